package com.cytaro.cytaro_app.greendao.gen;

/**
 * Transfer receipt row of the old greenDAO table EDOC_RESU.
 */
public class EdocResu {
    private Long id;
    private String regId;
    /**
     * Held as text, so leading zeros in the number are kept.
     */
    private String transferNo;
    /**
     * The amount is text; parse it before any arithmetic.
     */
    private String transferAmount;

    public EdocResu() {
    }

    public EdocResu(Long id, String regId, String transferNo, String transferAmount) {
        this.id = id;
        this.regId = regId;
        this.transferNo = transferNo;
        this.transferAmount = transferAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }


}
