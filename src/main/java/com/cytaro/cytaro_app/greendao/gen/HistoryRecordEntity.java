package com.cytaro.cytaro_app.greendao.gen;

/**
 * System setting row of the old greenDAO table SYSTEM_CONFIG.
 */
public class HistoryRecordEntity {
    private Long id;
    private String name;
    private String value;
    private String description;
    /**
     * May be null; nothing in this class sets it.
     */
    private java.util.Date modifyDate;
    private String remark;

    public HistoryRecordEntity() {
    }

    /**
     * Arguments follow field declaration order, with four Strings around the Date; swapped Strings
     * still compile.
     */
    public HistoryRecordEntity(Long id, String name, String value, String description, java.util.Date modifyDate, String remark) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.description = description;
        this.modifyDate = modifyDate;
        this.remark = remark;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public java.util.Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(java.util.Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
