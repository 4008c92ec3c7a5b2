package com.cytaro.cytaro_app.greendao.gen;

/**
 * Cash feedback row of the old greenDAO table CASH_FEEDBACK.
 */
public class CashFeedback {
    /**
     * Boxed so it can be null; greenDAO takes a null id for a row not stored yet.
     */
    private Long id;
    private String title;
    private String description;
    private String category;
    private String account;
    /**
     * Both dates may be null; nothing in this class fills them in.
     */
    private java.util.Date createdDate;
    private java.util.Date updatedDate;
    private String note;
    private String remark;
    private String reply;
    private String attachment;

    public CashFeedback() {
    }

    /**
     * Arguments follow field declaration order; the two Dates sit between Strings, so keep callers
     * in this order.
     */
    public CashFeedback(Long id, String title, String description, String category, String account, java.util.Date createdDate, java.util.Date updatedDate, String note, String remark, String reply, String attachment) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = category;
        this.account = account;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.note = note;
        this.remark = remark;
        this.reply = reply;
        this.attachment = attachment;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        this.createdDate = createdDate;
    }

    public java.util.Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(java.util.Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }


}
