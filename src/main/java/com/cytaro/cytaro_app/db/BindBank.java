package com.cytaro.cytaro_app.db;

/**
 * Holds one bound bank account with sixteen fields; equals, hashCode and toString cover every
 * field, so a new field must be added to all three or equal objects may hash differently.
 */
public final class BindBank {
    private String account;
    private int useType;
    private String bankName;
    private String subBankName;
    private String name;
    private String status;
    private int authStatus;
    private String value;
    private String pauseValue;
    private String deleteValue;
    private String refundValue;
    private String changeValue;
    private String enableValue;
    private String fundValue;
    private String withdrawReFundValue;
    private String cancelValue;

    /**
     * Every String argument is passed to c.c.b.f_2.b with its own name, the only step before
     * assignment; useType and authStatus are ints and get no such call.
     */
    public BindBank(String account, int useType, String bankName, String subBankName, String name, String status, int authStatus, String value, String pauseValue, String deleteValue, String refundValue, String changeValue, String enableValue, String fundValue, String withdrawReFundValue, String cancelValue) {
        c.c.b.f_2.b(account, "account");
        c.c.b.f_2.b(bankName, "bankName");
        c.c.b.f_2.b(subBankName, "subBankName");
        c.c.b.f_2.b(name, "name");
        c.c.b.f_2.b(status, "status");
        c.c.b.f_2.b(value, "value");
        c.c.b.f_2.b(pauseValue, "pauseValue");
        c.c.b.f_2.b(deleteValue, "deleteValue");
        c.c.b.f_2.b(refundValue, "refundValue");
        c.c.b.f_2.b(changeValue, "changeValue");
        c.c.b.f_2.b(enableValue, "enableValue");
        c.c.b.f_2.b(fundValue, "fundValue");
        c.c.b.f_2.b(withdrawReFundValue, "withdrawReFundValue");
        c.c.b.f_2.b(cancelValue, "cancelValue");
        // Assignments run only after every c.c.b.f_2.b call has returned, so an argument that
        // fails one of those calls leaves no object built.
        this.account = account;
        this.useType = useType;
        this.bankName = bankName;
        this.subBankName = subBankName;
        this.name = name;
        this.status = status;
        this.authStatus = authStatus;
        this.value = value;
        this.pauseValue = pauseValue;
        this.deleteValue = deleteValue;
        this.refundValue = refundValue;
        this.changeValue = changeValue;
        this.enableValue = enableValue;
        this.fundValue = fundValue;
        this.withdrawReFundValue = withdrawReFundValue;
        this.cancelValue = cancelValue;
    }

    public final String getAccount() {
        return this.account;
    }

    public final void setAccount(String account) {
        // Each setter passes its argument to c.c.b.f_2.b with the label "<set-?>" before the field
        // is overwritten.
        c.c.b.f_2.b(account, "<set-?>");
        this.account = account;
    }

    public final int getUseType() {
        return this.useType;
    }


    public final void setBankName(String bankName) {
        c.c.b.f_2.b(bankName, "<set-?>");
        this.bankName = bankName;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setSubBankName(String subBankName) {
        c.c.b.f_2.b(subBankName, "<set-?>");
        this.subBankName = subBankName;
    }

    public final String getSubBankName() {
        return this.subBankName;
    }

    public final void setName(String name) {
        c.c.b.f_2.b(name, "<set-?>");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setStatus(String status) {
        c.c.b.f_2.b(status, "<set-?>");
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getAuthStatus() {
        return this.authStatus;
    }

    public final void setPauseValue(String pauseValue) {
        c.c.b.f_2.b(pauseValue, "<set-?>");
        this.pauseValue = pauseValue;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        c.c.b.f_2.b(value, "<set-?>");
        this.value = value;
    }


    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once; otherwise the other object must be a BindBank whose
        // sixteen fields all match.
        if (this != obj) {
            if (obj instanceof BindBank) {
                BindBank other = (BindBank) obj;
                // String fields go through c.c.b.f_2.a and the two int fields use ==; the chain
                // stops at the first mismatch.
                if (c.c.b.f_2.a(this.account, other.account)
                        && this.useType == other.useType
                        && c.c.b.f_2.a(this.bankName, other.bankName)
                        && c.c.b.f_2.a(this.subBankName, other.subBankName)
                        && c.c.b.f_2.a(this.name, other.name)
                        && c.c.b.f_2.a(this.status, other.status)
                        && this.authStatus == other.authStatus
                        && c.c.b.f_2.a(this.value, other.value)
                        && c.c.b.f_2.a(this.pauseValue, other.pauseValue)
                        && c.c.b.f_2.a(this.deleteValue, other.deleteValue)
                        && c.c.b.f_2.a(this.refundValue, other.refundValue)
                        && c.c.b.f_2.a(this.changeValue, other.changeValue)
                        && c.c.b.f_2.a(this.enableValue, other.enableValue)
                        && c.c.b.f_2.a(this.fundValue, other.fundValue)
                        && c.c.b.f_2.a(this.withdrawReFundValue, other.withdrawReFundValue)
                        && c.c.b.f_2.a(this.cancelValue, other.cancelValue)) {
                    return true;
                }
            }

            // Reached for any object that is not a BindBank, including null, and for any BindBank
            // differing in one field.
            return false;
        } else {
            return true;
        }
    }

    public final String getPauseValue() {
        return this.pauseValue;
    }

    public final void setRefundValue(String refundValue) {
        c.c.b.f_2.b(refundValue, "<set-?>");
        this.refundValue = refundValue;
    }


    public final String getDeleteValue() {
        return this.deleteValue;
    }

    public final void setDeleteValue(String deleteValue) {
        c.c.b.f_2.b(deleteValue, "<set-?>");
        this.deleteValue = deleteValue;
    }


    public final String getRefundValue() {
        return this.refundValue;
    }

    public final void setChangeValue(String changeValue) {
        c.c.b.f_2.b(changeValue, "<set-?>");
        this.changeValue = changeValue;
    }


    public final String getChangeValue() {
        return this.changeValue;
    }

    public final void setEnableValue(String enableValue) {
        c.c.b.f_2.b(enableValue, "<set-?>");
        this.enableValue = enableValue;
    }


    public final String getEnableValue() {
        return this.enableValue;
    }

    public final void setFundValue(String fundValue) {
        c.c.b.f_2.b(fundValue, "<set-?>");
        this.fundValue = fundValue;
    }


    public final String getFundValue() {
        return this.fundValue;
    }

    public final void setWithdrawReFundValue(String withdrawReFundValue) {
        c.c.b.f_2.b(withdrawReFundValue, "<set-?>");
        this.withdrawReFundValue = withdrawReFundValue;
    }


    public final String getWithdrawReFundValue() {
        return this.withdrawReFundValue;
    }

    public final void setCancelValue(String cancelValue) {
        c.c.b.f_2.b(cancelValue, "<set-?>");
        this.cancelValue = cancelValue;
    }

    public final String getCancelValue() {
        return this.cancelValue;
    }

    /**
     * Folds the fields in the same order as the constructor, multiplying by 31 between steps, so
     * reordering fields changes every stored hash.
     */
    @Override
    public int hashCode() {
        String field = this.account;
        int lastHash =0;
        // The two int fields, useType and authStatus, are added directly without a null check,
        // since an int has no null.
        int result = (field != null ? field.hashCode() : 0) * 31 + this.useType;
        field = this.bankName;
        result = (result * 31 + (field != null ? field.hashCode() : 0)) * 31;
        field = this.subBankName;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.name;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.status;
        // With account "a" and all other fields null or 0, the hash is "a".hashCode() multiplied
        // by 31 once for every later field.
        result = (result + (field != null ? field.hashCode() : 0)) * 31 + this.authStatus;
        field = this.value;
        result = (result * 31 + (field != null ? field.hashCode() : 0)) * 31;
        field = this.pauseValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.deleteValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.refundValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.changeValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.enableValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.fundValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.withdrawReFundValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.cancelValue;
        // The last field is added without a further multiply by 31, which matches the pattern
        // applied to the fields before it.
        lastHash = field != null ? field.hashCode() : 0;
        return result + lastHash;
    }

    @Override
    public String toString() {
        // Prints every field, so the account string and all value fields appear in full wherever
        // this text is logged.
        return "BindBank(account=" + this.account + ", useType=" + this.useType + ", bankName=" + this.bankName
                + ", subBankName=" + this.subBankName + ", name=" + this.name + ", status=" + this.status
                + ", authStatus=" + this.authStatus + ", value=" + this.value + ", pauseValue=" + this.pauseValue
                + ", deleteValue=" + this.deleteValue + ", refundValue=" + this.refundValue + ", changeValue="
                + this.changeValue + ", enableValue=" + this.enableValue + ", fundValue=" + this.fundValue
                + ", withdrawReFundValue=" + this.withdrawReFundValue + ", cancelValue=" + this.cancelValue + ")";
    }
}
