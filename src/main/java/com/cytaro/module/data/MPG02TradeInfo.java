/*
 * Carries one trade result, read from JSON through the annotated keys and passed between Android
 * components as a Parcelable. Fields are final and are set only by the constructors. The Parcel
 * constructor reads them back in the exact order writeToParcel writes them, so the two must change
 * together. Getters turn missing strings into an empty string and missing numbers into -1, and the
 * is* methods turn flag strings into booleans.
 */
package com.cytaro.module.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MPG02TradeInfo implements Parcelable {

    /**
     * Holds no state or behaviour; its only use is the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates a null-filled array.
     */
    public static final Creator<MPG02TradeInfo> CREATOR = new Creator<MPG02TradeInfo>() {

        public MPG02TradeInfo createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new MPG02TradeInfo(source);
        }

        public MPG02TradeInfo[] newArray(int size) {
            return new MPG02TradeInfo[size];
        }
    };
    @SerializedName("BuyerMemID")
    private final String memberId;
    @SerializedName("BuyerMemName")
    private final String memberName;
    @SerializedName("BuyerAccCode")
    private final String eAccount;
    /**
     * The balance and amount fields are boxed, so an absent JSON key stays null rather than 0; the
     * getters map that null to -1.
     */
    @SerializedName("BuyerAccAft")
    private final Integer receiveBalance;
    @SerializedName("BuyerStoreAft")
    private final Integer depositBalance;
    @SerializedName("TradeDesc")
    private final String tradeDesc;
    @SerializedName("TradeNo")
    private final String tradeNo;
    @SerializedName("TradeAmt")
    private final Integer tradeAmount;
    /**
     * These flag strings are compared against "1", and for P2GEACC also against "2", by the is*
     * methods below.
     */
    @SerializedName("CREDIT")
    private final String credit;
    @SerializedName("CREDIT_INST")
    private final String creditIns;
    @SerializedName("VACC")
    private final String vacc;
    @SerializedName("CVS")
    private final String cvs;
    @SerializedName("P2GEACC")
    private final String p2gEAccount;
    @SerializedName("MEM_ACC_LINK")
    private final String accountLink;
    @SerializedName("CustodyDesc")
    private final String custodyDesc;

    /**
     * Stores every argument as given with no null checks, so any field may be null; callers read
     * the values through the defaulting getters.
     */
    public MPG02TradeInfo(String _memberId, String _memberName, String _eaccount, Integer _receiveBalance,
                          Integer _depositBalance, String _tradeDesc, String _tradeNo, Integer _tradeAmount,
                          String _credit, String _creditIns, String _vacc, String _cvs, String _p2gEAccount, String _accountLink, String _custodyDesc) {
        super();
        memberId = _memberId;
        memberName = _memberName;
        eAccount = _eaccount;
        receiveBalance = _receiveBalance;
        depositBalance = _depositBalance;
        tradeDesc = _tradeDesc;
        tradeNo = _tradeNo;
        tradeAmount = _tradeAmount;
        credit = _credit;
        creditIns = _creditIns;
        vacc = _vacc;
        cvs = _cvs;
        p2gEAccount = _p2gEAccount;
        accountLink = _accountLink;
        custodyDesc = _custodyDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order. Integer fields go through writeValue, which records a
     * type tag so null survives, while strings use writeString. Adding, removing or reordering a
     * line here needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeString(memberId);
        dest.writeString(memberName);
        dest.writeString(eAccount);
        dest.writeValue(receiveBalance);
        dest.writeValue(depositBalance);
        dest.writeString(tradeDesc);
        dest.writeString(tradeNo);
        dest.writeValue(tradeAmount);
        dest.writeString(credit);
        dest.writeString(creditIns);
        dest.writeString(vacc);
        dest.writeString(cvs);
        dest.writeString(p2gEAccount);
        dest.writeString(accountLink);
        dest.writeString(custodyDesc);
    }

    /**
     * Reads the fifteen values in the order writeToParcel wrote them: three strings, two Integers,
     * two strings, one Integer, then seven strings. Java evaluates arguments left to right, which
     * keeps the reads in sequence. checkSource sits inside the first argument because no statement
     * may precede this(...).
     */
    public MPG02TradeInfo(Parcel source) {
        this(checkSource(source).readString(), source.readString(), source.readString(), (Integer) source.readValue(Integer.TYPE.getClassLoader()),
                (Integer) source.readValue(Integer.TYPE.getClassLoader()), source.readString(), source.readString(),
                (Integer) source.readValue(Integer.TYPE.getClassLoader()), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
    }

    public final String getMemberId() {
        String str = memberId;
        return str != null ? str : "";
    }

    public final String getMemberName() {
        String str = memberName;
        return str != null ? str : "";
    }

    public final String getEAccount() {
        String str = eAccount;
        return str != null ? str : "";
    }

    /**
     * -1 stands for an absent value, so callers must treat -1 as missing rather than as a real
     * balance.
     */
    public final int getReceiveBalance() {
        Integer num = receiveBalance;
        return num != null ? num : -1;
    }

    public final int getDepositBalance() {
        Integer num = depositBalance;
        return num != null ? num : -1;
    }

    public final String getTradeNo() {
        String str = tradeNo;
        return str != null ? str : "";
    }

    /**
     * Uses the same -1 convention as the balances; for example, a TradeAmt absent from the JSON
     * yields -1, while a TradeAmt of 0 yields 0.
     */
    public final int getTradeAmount() {
        Integer num = tradeAmount;
        return num != null ? num : -1;
    }

    public final String getCustodyDesc() {
        String str = custodyDesc;
        return str != null ? str : "";
    }

    /**
     * Combines all fifteen fields in declaration order with multiplier 31, and a null field adds
     * 0; it uses the same fields as equals, so equal objects hash equally.
     */
    @Override
    public int hashCode() {
        String str = memberId;
        int hashCode = ((str != null ? str.hashCode() : 0) * 31);
        String str2 = memberName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = eAccount;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = receiveBalance;
        int hashCode4 = (hashCode3 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = depositBalance;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str4 = tradeDesc;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = tradeNo;
        int hashCode7 = (hashCode6 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num3 = tradeAmount;
        int hashCode8 = (hashCode7 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str6 = credit;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = creditIns;
        int hashCode10 = (hashCode9 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = vacc;
        int hashCode11 = (hashCode10 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = cvs;
        int hashCode12 = (hashCode11 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = p2gEAccount;
        int hashCode13 = (hashCode12 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = accountLink;
        int hashCode14 = (hashCode13 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = custodyDesc;
        return hashCode14 + (str12 != null ? str12.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MPG02TradeInfo) {
                MPG02TradeInfo mPG02TradeInfo = (MPG02TradeInfo) obj;
                if (Intrinsics.areEqual(memberId, mPG02TradeInfo.memberId) && Intrinsics.areEqual(memberName, mPG02TradeInfo.memberName) && Intrinsics.areEqual(eAccount, mPG02TradeInfo.eAccount) && Intrinsics.areEqual(receiveBalance, mPG02TradeInfo.receiveBalance) && Intrinsics.areEqual(depositBalance, mPG02TradeInfo.depositBalance) && Intrinsics.areEqual(tradeDesc, mPG02TradeInfo.tradeDesc) && Intrinsics.areEqual(tradeNo, mPG02TradeInfo.tradeNo) && Intrinsics.areEqual(tradeAmount, mPG02TradeInfo.tradeAmount) && Intrinsics.areEqual(credit, mPG02TradeInfo.credit) && Intrinsics.areEqual(creditIns, mPG02TradeInfo.creditIns) && Intrinsics.areEqual(vacc, mPG02TradeInfo.vacc) && Intrinsics.areEqual(cvs, mPG02TradeInfo.cvs) && Intrinsics.areEqual(p2gEAccount, mPG02TradeInfo.p2gEAccount) && Intrinsics.areEqual(accountLink, mPG02TradeInfo.accountLink) && Intrinsics.areEqual(custodyDesc, mPG02TradeInfo.custodyDesc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Only the exact string "1" gives true. Null is first replaced by an empty string, so a
     * missing flag reads as false, and values such as " 1" or "Y" also give false.
     */
    public final boolean isCredit() {
        String str = credit;
        if (str == null) {
            str = "";
        }
        return Intrinsics.areEqual(str, (Object) "1");
    }

    public final boolean isVacc() {
        String str = vacc;
        if (str == null) {
            str = "";
        }
        return Intrinsics.areEqual(str, (Object) "1");
    }

    public final boolean isCvs() {
        String str = cvs;
        if (str == null) {
            str = "";
        }
        return Intrinsics.areEqual(str, (Object) "1");
    }

    public final boolean isAccountLink() {
        String str = accountLink;
        if (str == null) {
            str = "";
        }
        return Intrinsics.areEqual(str, (Object) "1");
    }

    /**
     * True for "1" or "2", and false for null, empty or any other value; for example, "2" fails
     * the first comparison and then matches the second.
     */
    public final boolean isP2gEAccount() {
        String str = p2gEAccount;
        if (str == null) {
            str = "";
        }
        if (!Intrinsics.areEqual(str, (Object) "1")) {
            String str2 = p2gEAccount;
            if (str2 == null) {
                str2 = "";
            }
            if (!Intrinsics.areEqual(str2, (Object) "2")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prints the raw field values, so missing fields show as null, unlike the getters.
     */
    @Override
    public String toString() {
        return "MPG02TradeInfo(_memberId=" + memberId + ", _memberName=" + memberName +
                ", _eaccount=" + eAccount + ", _receiveBalance=" + receiveBalance + ", _depositBalance=" + depositBalance +
                ", _tradeDesc=" + tradeDesc + ", _tradeNo=" + tradeNo + ", _tradeAmount=" + tradeAmount +
                ", _credit=" + credit + ", _creditIns=" + creditIns + ", _vacc=" + vacc + ", _cvs=" + cvs +
                ", _p2gEAccount=" + p2gEAccount + ", _accountLink=" + accountLink + ", _custodyDesc=" + custodyDesc + ")";
    }

    /**
     * Throws if source is null and otherwise returns it unchanged, so the Parcel constructor can
     * check its argument inside the this(...) call.
     */
    private static Parcel checkSource(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return source;
    }
}
