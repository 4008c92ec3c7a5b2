/*
 * Declares lookups by regId or systemId, single and batch inserts, an update and a delete by regId
 * for TalkMessage records.
 */
package com.cytaro.cytaro_app.db;

public interface TalkMessageDao {

    TalkMessage[] findByRegId(String regId);

    TalkMessage findBySystemId(String systemId);

    void insert(TalkMessage it);

    void insertAll(TalkMessage[] it);

    void update(TalkMessage it);

    void deleteByRegId(String regId);
}
