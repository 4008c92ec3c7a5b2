package com.cytaro.cytaro_app.greendao.gen;

import com.cytaro.cytaro_app.greendao.ChatRecordDao;
import com.cytaro.cytaro_app.greendao.DaoSession;

/**
 * Chat record row of the old greenDAO table CHAT_RECORD: the member id with a chat and when it changed.
 */
public class ChatRecord {
    private Long id;
    /**
     * Primitive, so it reads 0 when never set and can never be null.
     */
    private long sequence;
    private java.util.Date createdAt;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ChatRecordDao myDao;

    public ChatRecord() {
    }

    public ChatRecord(Long id, long sequence, java.util.Date createdAt) {
        this.id = id;
        this.sequence = sequence;
        this.createdAt = createdAt;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachSession(DaoSession daoSession) {
        // A null session clears myDao as well, which detaches the entity from any DAO.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChatRecordDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }
}
