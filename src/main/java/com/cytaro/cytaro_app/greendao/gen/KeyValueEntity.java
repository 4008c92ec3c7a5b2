package com.cytaro.cytaro_app.greendao.gen;

/**
 * Withdraw bank row of the old greenDAO table WITHDRAW_BANK.
 */
public class KeyValueEntity {
    /**
     * Null until WithdrawBankDao.updateKeyAfterInsert writes the new row id back.
     */
    private Long id;
    private String name;
    private String value;

    public KeyValueEntity() {
    }

    public KeyValueEntity(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
