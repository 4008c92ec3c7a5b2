package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member-to-member transfer as the transfer screens fill it in (the EXC_01 fields) and pass it on
 * under the INTENT_TRANSFER_INFO extra.
 */
public final class TransferInfo implements Parcelable {
    private String payType;
    private String payDay;
    private String payerName;
    private String serviceCode;
    private String regId;
    private String accCode;
    private String fee;
    private String payAmt;
    private String recMemName;
    private String recMemAcc3No;
    private String recMemAccNo;
    private String transferType;
    private String transferData;
    private String memo;
    /** The receiving member's talk RegID, when the transfer starts from a chat. */
    private String payeeRegId;

    /**
     * Every field starts null, so isComplete is false until the required ones are set.
     */
    public TransferInfo() {
    }

    /**
     * The read order must match writeToParcel exactly, fifteen strings in the same positions. A
     * field added in one place only shifts every later value.
     */
    private TransferInfo(Parcel in) {
        payType = in.readString();
        payDay = in.readString();
        payerName = in.readString();
        serviceCode = in.readString();
        regId = in.readString();
        accCode = in.readString();
        fee = in.readString();
        payAmt = in.readString();
        recMemName = in.readString();
        recMemAcc3No = in.readString();
        recMemAccNo = in.readString();
        transferType = in.readString();
        transferData = in.readString();
        memo = in.readString();
        payeeRegId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // null fields round-trip, since Parcel.writeString accepts null and readString gives it
        // back.
        for (String s : new String[]{payType, payDay, payerName, serviceCode, regId, accCode, fee, payAmt, recMemName,
                recMemAcc3No, recMemAccNo, transferType, transferData, memo, payeeRegId}) {
            dest.writeString(s);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    /**
     * Android finds this by the name CREATOR when rebuilding the object from the
     * INTENT_TRANSFER_INFO extra.
     */
    public static final Creator<TransferInfo> CREATOR = new Creator<TransferInfo>() {
        @Override
        public TransferInfo createFromParcel(Parcel in) {
            return new TransferInfo(in);
        }

        @Override
        public TransferInfo[] newArray(int size) {
            return new TransferInfo[size];
        }
    };

    /** Everything the transfer request sends is filled in. */
    public boolean isComplete() {
        // serviceCode, fee, transferData, memo and payeeRegId may stay empty. A whitespace-only
        // value counts as filled.
        for (String s : new String[]{payType, payDay, payerName, regId, accCode, payAmt, recMemName, recMemAcc3No,
                recMemAccNo, transferType}) {
            // null and "" both count as missing.
            if (s == null || s.isEmpty()) return false;
        }
        return true;
    }

    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
    public String getPayDay() { return payDay; }
    public void setPayDay(String payDay) { this.payDay = payDay; }
    public String getPayerName() { return payerName; }
    public void setPayerName(String payerName) { this.payerName = payerName; }
    public String getServiceCode() { return serviceCode; }
    public void setServiceCode(String serviceCode) { this.serviceCode = serviceCode; }
    public String getRegId() { return regId; }
    public void setRegId(String regId) { this.regId = regId; }
    public String getAccCode() { return accCode; }
    public void setAccCode(String accCode) { this.accCode = accCode; }
    public String getFee() { return fee; }
    public void setFee(String fee) { this.fee = fee; }
    public String getPayAmt() { return payAmt; }
    public void setPayAmt(String payAmt) { this.payAmt = payAmt; }
    public String getRecMemName() { return recMemName; }
    public void setRecMemName(String recMemName) { this.recMemName = recMemName; }
    public String getRecMemAcc3No() { return recMemAcc3No; }
    public void setRecMemAcc3No(String recMemAcc3No) { this.recMemAcc3No = recMemAcc3No; }
    public String getRecMemAccNo() { return recMemAccNo; }
    public void setRecMemAccNo(String recMemAccNo) { this.recMemAccNo = recMemAccNo; }
    public String getTransferType() { return transferType; }
    public void setTransferType(String transferType) { this.transferType = transferType; }
    public String getTransferData() { return transferData; }
    public void setTransferData(String transferData) { this.transferData = transferData; }
    public String getMemo() { return memo; }
    public String getPayeeRegId() { return payeeRegId; }
    public void setPayeeRegId(String payeeRegId) { this.payeeRegId = payeeRegId; }
}
