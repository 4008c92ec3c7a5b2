package com.cytaro.cytaro_app.intent_service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.db.BindBank;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.EdocResu;
import com.cytaro.cytaro_app.library.DaoProvider;
import com.cytaro.module.network.CryptoHelper;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old greenDAO store moves into the app's SQLite store, and the old table is emptied only then. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSQLiteIntentServiceTest {
    @Test
    public void oldRowsMoveToTheNewStore() throws Exception {
        DaoProvider old = DaoProvider.getInstance(RuntimeEnvironment.getApplication());
        old.getEdocResuDao().insert(new com.cytaro.cytaro_app.greendao.gen.EdocResu(null, "R01", "T-1", "300"));
        // Keys are set for the same member ID the migration is later given.
        CryptoHelper.INSTANCE.initKeys("M01");
        UpdateSQLiteIntentService service = Robolectric.buildService(UpdateSQLiteIntentService.class).create().get();

        // With an empty member ID nothing moves, and the old row is left in place.
        service.onHandleWork(new Intent().putExtra("MEMBER_ID", ""));
        assertEquals(1, old.getEdocResuDao().count());

        service.onHandleWork(new Intent().putExtra("MEMBER_ID", "M01"));
        // Rows are deleted from the old table after the call returns, so the count is polled.
        MemberSession.waitFor(() -> old.getEdocResuDao().count() == 0);
        assertEquals(0, old.getEdocResuDao().count());
        AtomicReference<EdocResu> moved = new AtomicReference<>();
        // Read back through the new store; the answer comes in a callback.
        service.sqlit.getEdocResu("R01", new DbCallback2() {
            @Override
            public void onEdocResult(EdocResu edocResu) {
                moved.set(edocResu);
            }
        });
        MemberSession.waitFor(() -> moved.get() != null);
        assertEquals("R01", moved.get().getRegId());
    }

    @Test
    public void oldBankAccountsMoveWithTheirUseType() throws Exception {
        DaoProvider old = DaoProvider.getInstance(RuntimeEnvironment.getApplication());
        old.getBindBankDao().insert(new com.cytaro.cytaro_app.greendao.gen.BindBank(null, "1", "Bank", "", "Amy", "0001", "", "1",
                "", "", "", "", "", "", "", "", ""));
        CryptoHelper.INSTANCE.initKeys("M01");
        UpdateSQLiteIntentService service = Robolectric.buildService(UpdateSQLiteIntentService.class).create().get();

        service.onHandleWork(new Intent().putExtra("MEMBER_ID", "M01"));
        MemberSession.waitFor(() -> old.getBindBankDao().count() == 0);
        assertEquals(0, old.getBindBankDao().count());
        AtomicReference<BindBank[]> moved = new AtomicReference<>();
        service.sqlit.getBindBankArray(new DbCallback2() {
            @Override
            public void onItemsWrappers(BindBank[] array) {
                moved.set(array);
            }
        });
        MemberSession.waitFor(() -> moved.get() != null);
        assertEquals(1, moved.get().length);
        // The use type, held as text in the old row, comes back as the number 1.
        assertEquals(1, moved.get()[0].getUseType());
    }
}
