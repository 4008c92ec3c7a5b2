package com.cytaro.cytaro_app.intent_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.cytaro.module.objects.AccountBalance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;

/**
 * The balance refresh writes the server's store and account amounts into the UserData's
 * AccountBalance.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateBalanceIntentServiceTest {
    @Test
    public void balanceRefreshTakesTheServersBalances() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Member m = server.store.addMember("alice", "pw");
            m.storeAmt = 1200;
            m.accountAmt = 345;
            UpdateBalanceIntentService service = Robolectric.buildService(UpdateBalanceIntentService.class).create().get();
            service.userData.setMemId(m.regId);
            // Starts from all zeros, so a nonzero deposit balance marks the server's answer as
            // arrived.
            AccountBalance balance = new AccountBalance(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
            service.userData.setManager(balance);
            service.onHandleWork(new Intent());
            // Up to 200 × 25 ms, about 5 s. A store amount of 0 would make this wait run its full
            // length.
            for (int i = 0; i < 200 && balance.getDepositBalance() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1200, balance.getDepositBalance());
            assertEquals(345, balance.getReceiveBalance());
        } finally {
            server.stop();
        }
    }
}
