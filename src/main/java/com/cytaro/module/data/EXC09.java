/*
 * Holds one deposit or transfer record that Gson fills from JSON keys such as BM_NAME and PAY_NO,
 * and passes it between Android components as a Parcelable. Thirteen final fields are assigned in
 * the all-args constructor. The Parcel constructor feeds that constructor with values read in
 * exactly the order writeToParcel writes them, so the two must always change together. Integer
 * fields go through writeValue/readValue, so null stays distinct from zero, and the getters shown
 * replace null with an empty string or -1.
 */
package com.cytaro.module.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EXC09 implements Parcelable {
    /**
     * The only instance of the nested Companion class; its private constructor allows no other.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("BM_NAME")
    private final String bankName;

    @SerializedName("BM_CODE")
    private final String bankCode;

    @SerializedName("PAY_NO")
    private final String transferAccount;

    /**
     * Boxed rather than int so that a missing BILL_AMT key stays null instead of becoming 0, which
     * lets getTransferAmount tell the two apart.
     */
    @SerializedName("BILL_AMT")
    private final Integer transferAmount;

    @SerializedName("EXPIRE_DT")
    private final String expireDatetime;

    @SerializedName("QUOAT_BEF")
    private final Integer quoatDepositBefore;

    @SerializedName("QUOAT_AFT")
    private final Integer quoatDepositAfter;

    @SerializedName("NAME")
    private final String name;

    @SerializedName("ACCOUNT_CODE")
    private final String eaccount;

    @SerializedName("ACC_AFT")
    private final Integer receiveBalance;

    @SerializedName("STORE_AFT")
    private final Integer depositBalance;

    @SerializedName("PaymentType")
    private final String depositWay;

    @SerializedName("MODIFY_DT")
    private final String modifyDatetime;

    /**
     * 建構子.
     */
    public EXC09(Parcel source) {
        // Reads 8 strings with readString and 5 Integers with readValue in the same sequence
        // writeToParcel wrote them; adding, removing or swapping a field on only one side shifts
        // every later value into the wrong field. The loader passed is null, since primitive
        // classes have none, and Integer needs no custom loader.
        this(
                source.readString(),
                source.readString(),
                source.readString(),
                (Integer) source.readValue(int.class.getClassLoader()),
                source.readString(),
                (Integer) source.readValue(int.class.getClassLoader()),
                (Integer) source.readValue(int.class.getClassLoader()),
                source.readString(),
                source.readString(),
                (Integer) source.readValue(int.class.getClassLoader()),
                (Integer) source.readValue(int.class.getClassLoader()),
                source.readString(),
                source.readString()
        );
    }

    /**
     * Creator.
     */
    public static final Creator<EXC09> CREATOR = new Creator<EXC09>() {
        public EXC09 createFromParcelInternal(Parcel _in) {
            return new EXC09(_in);
        }

        public EXC09[] newArrayInternal(int size) {
            return new EXC09[size];
        }

        // Both Creator entry points only delegate to the helper methods above, so unparcelling
        // always goes through the Parcel constructor.
        @Override
        public EXC09 createFromParcel(Parcel source) {
            return this.createFromParcelInternal(source);
        }

        @Override
        public EXC09[] newArray(int size) {
            return this.newArrayInternal(size);
        }
    };

    /**
     * 建構子.
     *
     * @param _bankName             銀行名稱
     * @param _bankCode             銀行代碼
     * @param _transferAccount      匯款帳號
     * @param _transferAmount       金額
     * @param _expireDatetime       過期時間
     * @param _quoatDepositBefore   可用額度(交易前)
     * @param _quoatDepositAfter    可用額度(交易後)
     * @param _name                 NAME
     * @param _eaccount             ACCOUNT_CODE
     * @param _receiveBalance       實收金額(交易後)(ACC_AFT)
     * @param _depositBalance       總存款金額(交易後)(STORE_AFT)
     * @param _depositWay           付款途徑
     * @param _modifyDatetime       修改時間
     */
    public EXC09(
            String _bankName,
            String _bankCode,
            String _transferAccount,
            Integer _transferAmount,
            String _expireDatetime,
            Integer _quoatDepositBefore,
            Integer _quoatDepositAfter,
            String _name,
            String _eaccount,
            Integer _receiveBalance,
            Integer _depositBalance,
            String _depositWay,
            String _modifyDatetime
    ) {
        // Stores every argument as given, nulls included; nothing is validated or defaulted here,
        // and null handling is left to the getters.
        this.bankName = _bankName;
        this.bankCode = _bankCode;
        this.transferAccount = _transferAccount;
        this.transferAmount = _transferAmount;
        this.expireDatetime = _expireDatetime;
        this.quoatDepositBefore = _quoatDepositBefore;
        this.quoatDepositAfter = _quoatDepositAfter;
        this.name = _name;
        this.eaccount = _eaccount;
        this.receiveBalance = _receiveBalance;
        this.depositBalance = _depositBalance;
        this.depositWay = _depositWay;
        this.modifyDatetime = _modifyDatetime;
    }

    /**
     * 銀行代碼.
     */
    public String getBankCode() {
        // Null becomes an empty string, so callers see no difference between a missing BM_CODE and
        // an empty one.
        return this.bankCode != null ? this.bankCode : "";
    }

    /**
     * 匯款帳號.
     */
    public String getTransferAccount() {
        return this.transferAccount != null ? this.transferAccount : "";
    }

    /**
     * 金額.
     */
    public int getTransferAmount() {
        // A null amount is reported as -1, so -1 means absent. For example, JSON without BILL_AMT
        // gives -1, while BILL_AMT 0 gives 0.
        return this.transferAmount != null ? this.transferAmount : -1;
    }

    /**
     * 過期時間.
     */
    public String getExpireDatetime() {
        return this.expireDatetime != null ? this.expireDatetime : "";
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the argument must be an EXC09, and the
        // class is final, so no subclass can match. All thirteen fields must then match under
        // Objects.equals, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof EXC09) {
                EXC09 other = (EXC09) obj;
                if (Objects.equals(this.bankName, other.bankName)
                        && Objects.equals(this.bankCode, other.bankCode)
                        && Objects.equals(this.transferAccount, other.transferAccount)
                        && Objects.equals(this.transferAmount, other.transferAmount)
                        && Objects.equals(this.expireDatetime, other.expireDatetime)
                        && Objects.equals(this.quoatDepositBefore, other.quoatDepositBefore)
                        && Objects.equals(this.quoatDepositAfter, other.quoatDepositAfter)
                        && Objects.equals(this.name, other.name)
                        && Objects.equals(this.eaccount, other.eaccount)
                        && Objects.equals(this.receiveBalance, other.receiveBalance)
                        && Objects.equals(this.depositBalance, other.depositBalance)
                        && Objects.equals(this.depositWay, other.depositWay)
                        && Objects.equals(this.modifyDatetime, other.modifyDatetime)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with the 31-multiplier scheme, in the same order as equals and with
        // 0 for null, so equal objects hash equally. For example, if only bankName is "A" (hash
        // 65) and the other twelve fields are null, the result is 65 × 31^12 with int overflow
        // wrapping.
        int result = this.bankName != null ? this.bankName.hashCode() : 0;
        result = result * 31 + (this.bankCode != null ? this.bankCode.hashCode() : 0);
        result = result * 31 + (this.transferAccount != null ? this.transferAccount.hashCode() : 0);
        result = result * 31 + (this.transferAmount != null ? this.transferAmount.hashCode() : 0);
        result = result * 31 + (this.expireDatetime != null ? this.expireDatetime.hashCode() : 0);
        result = result * 31 + (this.quoatDepositBefore != null ? this.quoatDepositBefore.hashCode() : 0);
        result = result * 31 + (this.quoatDepositAfter != null ? this.quoatDepositAfter.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.eaccount != null ? this.eaccount.hashCode() : 0);
        result = result * 31 + (this.receiveBalance != null ? this.receiveBalance.hashCode() : 0);
        result = result * 31 + (this.depositBalance != null ? this.depositBalance.hashCode() : 0);
        result = result * 31 + (this.depositWay != null ? this.depositWay.hashCode() : 0);
        result = result * 31 + (this.modifyDatetime != null ? this.modifyDatetime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels each value with its constructor parameter name, and string concatenation prints
        // null fields as "null".
        return "EXC09(_bankName=" + this.bankName +
                ", _bankCode=" + this.bankCode +
                ", _transferAccount=" + this.transferAccount +
                ", _transferAmount=" + this.transferAmount +
                ", _expireDatetime=" + this.expireDatetime +
                ", _quoatDepositBefore=" + this.quoatDepositBefore +
                ", _quoatDepositAfter=" + this.quoatDepositAfter +
                ", _name=" + this.name +
                ", _eaccount=" + this.eaccount +
                ", _receiveBalance=" + this.receiveBalance +
                ", _depositBalance=" + this.depositBalance +
                ", _depositWay=" + this.depositWay +
                ", _modifyDatetime=" + this.modifyDatetime + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads. writeValue tags each Integer with its
        // type, so a null amount round-trips as null rather than 0, and flags are not consulted.
        dest.writeString(this.bankName);
        dest.writeString(this.bankCode);
        dest.writeString(this.transferAccount);
        dest.writeValue(this.transferAmount);
        dest.writeString(this.expireDatetime);
        dest.writeValue(this.quoatDepositBefore);
        dest.writeValue(this.quoatDepositAfter);
        dest.writeString(this.name);
        dest.writeString(this.eaccount);
        dest.writeValue(this.receiveBalance);
        dest.writeValue(this.depositBalance);
        dest.writeString(this.depositWay);
        dest.writeString(this.modifyDatetime);
    }


    public static final class Companion {
        private Companion() {
        }
    }
}
