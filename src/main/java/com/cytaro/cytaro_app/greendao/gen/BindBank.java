package com.cytaro.cytaro_app.greendao.gen;

/**
 * Bound bank account row of the old greenDAO table BIND_BANK.
 */
public class BindBank {
    /**
     * Boxed so it can be null; greenDAO takes a null id for a row not stored yet.
     */
    private Long id;
    private String useType;
    private String bankName;
    private String bankSubName;
    private String name;
    /**
     * Held as text, so leading zeros in the account number are kept.
     */
    private String bankAccount;
    private String status;
    private String authStatus;
    private String value;
    /**
     * The *Data fields are plain text; nothing in this class parses them.
     */
    private String pauseData;
    private String deleteData;
    private String refundData;
    private String changeData;
    private String enableData;
    private String fundData;
    private String refFundData;
    private String cancelData;

    /**
     * Leaves every field null, including id.
     */
    public BindBank() {
    }

    /**
     * Arguments follow the field declaration order and all but id are Strings, so two swapped
     * arguments still compile; callers must keep this exact order.
     */
    public BindBank(Long id, String useType, String bankName, String bankSubName, String name, String bankAccount, String status, String authStatus, String value, String pauseData, String deleteData, String refundData, String changeData, String enableData, String fundData, String refFundData, String cancelData) {
        this.id = id;
        this.useType = useType;
        this.bankName = bankName;
        this.bankSubName = bankSubName;
        this.name = name;
        this.bankAccount = bankAccount;
        this.status = status;
        this.authStatus = authStatus;
        this.value = value;
        this.pauseData = pauseData;
        this.deleteData = deleteData;
        this.refundData = refundData;
        this.changeData = changeData;
        this.enableData = enableData;
        this.fundData = fundData;
        this.refFundData = refFundData;
        this.cancelData = cancelData;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankSubName() {
        return bankSubName;
    }

    public void setBankSubName(String bankSubName) {
        this.bankSubName = bankSubName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPauseData() {
        return pauseData;
    }

    public void setPauseData(String pauseData) {
        this.pauseData = pauseData;
    }

    public String getDeleteData() {
        return deleteData;
    }

    public void setDeleteData(String deleteData) {
        this.deleteData = deleteData;
    }

    public String getRefundData() {
        return refundData;
    }

    public void setRefundData(String refundData) {
        this.refundData = refundData;
    }

    public String getChangeData() {
        return changeData;
    }

    public void setChangeData(String changeData) {
        this.changeData = changeData;
    }

    public String getEnableData() {
        return enableData;
    }

    public void setEnableData(String enableData) {
        this.enableData = enableData;
    }

    public String getFundData() {
        return fundData;
    }

    public void setFundData(String fundData) {
        this.fundData = fundData;
    }

    public String getRefFundData() {
        return refFundData;
    }

    public void setRefFundData(String refFundData) {
        this.refFundData = refFundData;
    }

    public String getCancelData() {
        return cancelData;
    }

    public void setCancelData(String cancelData) {
        this.cancelData = cancelData;
    }


}
