package com.cytaro.cytaro_app.greendao.gen;

/**
 * Cash feedback row of the old greenDAO table CASH_FEEDBACK.
 */
public class CashFeedback {
    /**
     * The id is boxed, so it can be null for a row that has no key yet.
     */
    private Long id;
    private String activityId;
    private String memberId;
    private String processId;
    private String serialPass;
    /**
     * The setters and the constructor keep the caller's Date object itself, so changing that
     * object later changes this row.
     */
    private java.util.Date expireDt;
    private java.util.Date exchangeDt;
    private String serialStatus;
    /**
     * serialNo, serialPass and serialPassword are three separate values. Keep them apart when
     * mapping columns.
     */
    private String serialNo;
    private String serialPassword;
    private String amount;

    /**
     * The no-argument constructor leaves every field null until it is set.
     */
    public CashFeedback() {
    }

    /**
     * The arguments follow the field order. Many are Strings, so swapping two still compiles and
     * stores the values in the wrong fields.
     */
    public CashFeedback(Long id, String activityId, String memberId, String processId, String serialPass, java.util.Date expireDt, java.util.Date exchangeDt, String serialStatus, String serialNo, String serialPassword, String amount) {
        this.id = id;
        this.activityId = activityId;
        this.memberId = memberId;
        this.processId = processId;
        this.serialPass = serialPass;
        this.expireDt = expireDt;
        this.exchangeDt = exchangeDt;
        this.serialStatus = serialStatus;
        this.serialNo = serialNo;
        this.serialPassword = serialPassword;
        this.amount = amount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getSerialPass() {
        return serialPass;
    }

    public void setSerialPass(String serialPass) {
        this.serialPass = serialPass;
    }

    public java.util.Date getExpireDt() {
        return expireDt;
    }

    public void setExpireDt(java.util.Date expireDt) {
        this.expireDt = expireDt;
    }

    public java.util.Date getExchangeDt() {
        return exchangeDt;
    }

    public void setExchangeDt(java.util.Date exchangeDt) {
        this.exchangeDt = exchangeDt;
    }

    public String getSerialStatus() {
        return serialStatus;
    }

    public void setSerialStatus(String serialStatus) {
        this.serialStatus = serialStatus;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSerialPassword() {
        return serialPassword;
    }

    public void setSerialPassword(String serialPassword) {
        this.serialPassword = serialPassword;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


}
