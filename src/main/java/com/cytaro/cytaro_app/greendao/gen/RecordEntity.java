package com.cytaro.cytaro_app.greendao.gen;

/**
 * Credit card row of the old greenDAO table CREDIT_CARD.
 */
public class RecordEntity {
    private Long id;
    private String useStatus;
    private String authStatus;
    private String memberId;
    /**
     * Expiry and last four digits are text, so a value such as "0042" keeps its leading zeros.
     */
    private String expiryDate;
    private String lastFour;
    private String bankName;
    private String bankEnName;
    private String updateData;
    private String deleteData;

    public RecordEntity() {
    }

    /**
     * Ten arguments and nine of them Strings, so a swap compiles without error; callers must
     * follow the field declaration order.
     */
    public RecordEntity(Long id, String useStatus, String authStatus, String memberId, String expiryDate, String lastFour, String bankName, String bankEnName, String updateData, String deleteData) {
        this.id = id;
        this.useStatus = useStatus;
        this.authStatus = authStatus;
        this.memberId = memberId;
        this.expiryDate = expiryDate;
        this.lastFour = lastFour;
        this.bankName = bankName;
        this.bankEnName = bankEnName;
        this.updateData = updateData;
        this.deleteData = deleteData;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankEnName() {
        return bankEnName;
    }

    public void setBankEnName(String bankEnName) {
        this.bankEnName = bankEnName;
    }

    public String getUpdateData() {
        return updateData;
    }

    public void setUpdateData(String updateData) {
        this.updateData = updateData;
    }

    public String getDeleteData() {
        return deleteData;
    }

    public void setDeleteData(String deleteData) {
        this.deleteData = deleteData;
    }


}
