/*
 * Holds the card-payment details that Gson reads from a JSON object, with each field bound to an
 * upper-case key through @SerializedName. A field stays null when its key is absent. Every getter
 * turns that null into a default: "" for text and -1 for the amount, so no getter returns null.
 * equals, hashCode and toString work on the raw fields instead. As a result, an absent key and an
 * empty string read the same through the getters but still make two instances unequal.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * There is no explicit constructor and no setter, and nothing in the class writes its fields.
 * Values therefore come only from deserialization. An instance made with new keeps every field
 * null, so every getter returns its default.
 */
public final class CreditInfo {
    /**
     * The field cardNo reads the key PAY_NO. The annotation, not the Java name, decides which key
     * fills it, so renaming the field is harmless but editing the annotation changes the data
     * read.
     */
    @SerializedName("PAY_NO")
    private String cardNo;

    @SerializedName("PAY_BANK_NAME")
    private String payBankName;

    @SerializedName("ACQUIRER_BANK_NAME")
    private String acquirerBankName;

    /**
     * The field is a boxed Integer, so a missing key stays null inside the object and is not
     * confused with 0. Only getBillAmount maps that null to -1.
     */
    @SerializedName("BILL_AMT")
    private Integer billAmount;

    @SerializedName("INSTALLMENT")
    private String installment;
    @SerializedName("INSTALLMENT_FIRST")
    private String installmentFirst;
    @SerializedName("INSTALLMENT_IN")
    private String installmentIn;
    @SerializedName("CLOSE_DAYS")
    private String closeDays;

    /**
     * respondMessage is filled from AUTH_STATUS, another case where the field name and the key
     * differ.
     */
    @SerializedName("AUTH_STATUS")
    private String respondMessage;

    @SerializedName("PAY_3D")
    private String pay3D;

    @SerializedName("RESPOND_DT")
    private String respondDatetime;

    public final String getCardNo() {
        String value = this.cardNo;
        return value == null ? "" : value;
    }

    public final String getPayBankName() {
        String value = this.payBankName;
        return value == null ? "" : value;
    }

    public final String getAcquirerBankName() {
        String value = this.acquirerBankName;
        return value == null ? "" : value;
    }

    /**
     * Returns -1 when BILL_AMT was absent or null. For example, a missing key gives -1 while
     * {"BILL_AMT":0} gives 0. Callers test for -1 rather than for null.
     */
    public final int getBillAmount() {
        Integer value = this.billAmount;
        return value != null ? value : -1;
    }

    public final String getInstallment() {
        String value = this.installment;
        return value == null ? "" : value;
    }

    public final String getInstallmentFirst() {
        String value = this.installmentFirst;
        return value == null ? "" : value;
    }

    public final String getInstallmentIn() {
        String value = this.installmentIn;
        return value == null ? "" : value;
    }

    public final String getCloseDays() {
        String value = this.closeDays;
        return value == null ? "" : value;
    }

    public final String getRespondMessage() {
        String value = this.respondMessage;
        return value == null ? "" : value;
    }

    public final String getPay3D() {
        String value = this.pay3D;
        return value == null ? "" : value;
    }

    public final String getRespondDatetime() {
        String value = this.respondDatetime;
        return value == null ? "" : value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreditInfo) {
                CreditInfo that = (CreditInfo) other;
                // Compares all eleven fields with Objects.equals, which counts two nulls as equal.
                // The field set must stay the same as in hashCode, or equal objects could hash
                // differently.
                if (Objects.equals(this.billAmount, that.billAmount) && Objects.equals(this.cardNo, that.cardNo) && Objects.equals(this.payBankName, that.payBankName) && Objects.equals(this.acquirerBankName, that.acquirerBankName) && Objects.equals(this.respondMessage, that.respondMessage) && Objects.equals(this.closeDays, that.closeDays) && Objects.equals(this.pay3D, that.pay3D) && Objects.equals(this.installmentIn, that.installmentIn) && Objects.equals(this.installmentFirst, that.installmentFirst) && Objects.equals(this.installment, that.installment) && Objects.equals(this.respondDatetime, that.respondDatetime)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Integer amount = this.billAmount;
        // Chains the same eleven fields with a multiplier of 31, and a null adds 0. If only
        // billAmount is set, to 5, the chain starts at 5 and the ten later steps each multiply by
        // 31, giving 5 * 31^10 wrapped to int range.
        int result = amount != null ? amount.hashCode() : 0;
        String value = this.cardNo;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.payBankName;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.acquirerBankName;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.respondMessage;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.closeDays;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.pay3D;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.installmentIn;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.installmentFirst;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.installment;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.respondDatetime;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the raw fields, so absent values show as "null" rather than the getter defaults.
        // The label printed for billAmount is _authAmount.
        return "EXC14Credit(_authAmount=" + this.billAmount + ", _cardNo=" + this.cardNo + ", _payBankName=" + this.payBankName + ", _acquirerBankName=" + this.acquirerBankName + ", _respondMessage=" + this.respondMessage + ", _closeDays=" + this.closeDays + ", _pay3D=" + this.pay3D + ", _installmentIn=" + this.installmentIn + ", _installmentFirst=" + this.installmentFirst + ", _installment=" + this.installment + ", _respondDatetime=" + this.respondDatetime + ")";
    }

}
