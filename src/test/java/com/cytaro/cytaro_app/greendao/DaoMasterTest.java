package com.cytaro.cytaro_app.greendao;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.cytaro.cytaro_app.greendao.gen.BindBank;
import com.cytaro.cytaro_app.greendao.gen.ChatRecord;
import com.cytaro.cytaro_app.greendao.gen.UpgradeOpenHelper;
import com.cytaro.cytaro_app.greendao.gen.User;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old greenDAO store that UpdateSQLiteIntentService reads through DbRepository's queries. */
@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {
    /**
     * The store is opened through UpgradeOpenHelper, so the test reads the schema that helper
     * creates.
     */
    private final DaoSession session = new DaoMaster(
            new UpgradeOpenHelper(RuntimeEnvironment.getApplication(), "DB_CYTARO", null).getWritableDatabase()).newSession();

    @Test
    public void rowsComeBackThroughTheRepositoryQueries() {
        // A null id lets greenDAO assign the key.
        session.getBindBankDao().insert(new BindBank(null, "1", "bank", "sub", "name", "0123", "1", "2", "v",
                null, null, null, null, null, null, null, null));
        session.getChatRecordDao().insert(new ChatRecord(null, 7L, new Date(5L)));
        session.getUserDao().insert(new User(null, "reg", "name", null, null, 3, null, null, User.Relationship.UNKNOW,
                null, null, 2, new Date(9L)));

        // detachAll clears greenDAO's cached entities, so the query below reads the row back from
        // the database.
        session.getBindBankDao().detachAll();
        List<BindBank> banks = session.getBindBankDao().queryBuilder().list();
        assertEquals("0123", banks.get(0).getBankAccount());
        List<ChatRecord> records = session.getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.userId.eq(7L)).build().list();
        assertEquals(new Date(5L), records.get(0).getCreatedAt());
        User user = session.getUserDao().queryBuilder().list().get(0);
        assertEquals(User.Relationship.UNKNOW, user.getRelation());
        // Dates come back as the same milliseconds that were stored.
        assertEquals(9L, user.getModifyDate().getTime());

        session.getBindBankDao().deleteAll();
        assertEquals(0, session.getBindBankDao().count());
    }
}
