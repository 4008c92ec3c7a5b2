package com.cytaro.cytaro_app.greendao.gen;

/**
 * Message row of the old greenDAO table NEW_MESSAGE.
 */
public class NewMessage {
    private Long id;
    private String msgSysId;
    private String sender;
    private String receiver;
    private String body;
    private String link;
    private java.util.Date date;
    /**
     * Primitive, so it reads 0 when unset; it is set separately from date, and nothing here keeps
     * the two in step.
     */
    private long timestamp;
    /**
     * Defaults to false on a new message.
     */
    private boolean isRead;
    private String tag;
    /**
     * priority and count are primitives and read 0 when unset.
     */
    private int priority;
    private int count;

    public NewMessage() {
    }

    /**
     * Arguments follow field declaration order, including five Strings in a row, so a swap still
     * compiles; keep callers in this order.
     */
    public NewMessage(Long id, String msgSysId, String sender, String receiver, String body, String link, java.util.Date date, long timestamp, boolean isRead, String tag, int priority, int count) {
        this.id = id;
        this.msgSysId = msgSysId;
        this.sender = sender;
        this.receiver = receiver;
        this.body = body;
        this.link = link;
        this.date = date;
        this.timestamp = timestamp;
        this.isRead = isRead;
        this.tag = tag;
        this.priority = priority;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgSysId() {
        return msgSysId;
    }

    public void setMsgSysId(String msgSysId) {
        this.msgSysId = msgSysId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * The getter is isRead() and the setter setRead(), after the field isRead.
     */
    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
