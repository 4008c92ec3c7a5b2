package com.cytaro.cytaro_app.greendao.gen;

/**
 * Deposit ATM row of the old greenDAO table DEPOSIT_ATM.
 */
public class SmallRecordEntity {
    private Long id;
    private String systemId;
    /**
     * Held as text, so leading zeros in the code are kept.
     */
    private String bankCode;
    private String name;
    private String englishName;

    public SmallRecordEntity() {
    }

    /**
     * Arguments follow field declaration order; four Strings in a row still compile when swapped.
     */
    public SmallRecordEntity(Long id, String systemId, String bankCode, String name, String englishName) {
        this.id = id;
        this.systemId = systemId;
        this.bankCode = bankCode;
        this.name = name;
        this.englishName = englishName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }


}
