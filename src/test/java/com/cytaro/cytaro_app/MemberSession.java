package com.cytaro.cytaro_app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.module.network.CryptoHelper;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.objects.UserProfile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import standin.server.Member;
import standin.server.StandInServer;

/** Test helpers: the signed-in member as a login leaves it, and waiting for replies from the stand-in. */
public final class MemberSession {
    private MemberSession() {
    }

    /**
     * Polls at most 400 times, 25 ms apart, which is about 10 s, and runs queued main-looper work
     * between checks. On timeout it returns silently, so the caller's next assertion is what
     * fails.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Replies are posted to the main looper and run only when the test idles it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fills the app's one UserData (read from a presenter's userData field) for the member. */
    public static void signIn(StandInServer server, Object presenter, Member m) throws Exception {
        // Reflection by field name: the presenter must declare a field called userData.
        Field f = presenter.getClass().getDeclaredField("userData");
        f.setAccessible(true);
        UserData u = (UserData) f.get(presenter);
        u.setToken(server.store.newToken(m));
        u.setMemId(m.regId);
        u.setName(m.name);
        u.setAccCode(m.accountCode);
        ArrayList<UserProfile> chat = new ArrayList<>();
        chat.add(new UserProfile(m.fmiRegId, m.nickname, "1", ""));
        u.setTalkData(new TalkData(m.fmiKey, m.fmiIv, chat));
        // The home screen keys the local store to the member on arrival (SQLite.recordText).
        CryptoHelper.INSTANCE.initKeys(m.regId);
        // The amounts are cast to int, so values above Integer.MAX_VALUE would wrap.
        u.setManager(new AccountBalance((int) m.storeAmt, (int) m.accountAmt, 0, 50000, 0, 50000, 0, 50000, 0, 50000));
    }

    /** Types the payment password into the payment-password sheet last shown (PaymentAuthDialog's PasswordDialog). */
    public static void typePayPassword(String digits) throws Exception {
        // The sheet is read through its private loginView field, so that name must match.
        Field f = com.cytaro.cytaro_app.widget.PasswordDialog.class.getDeclaredField("loginView");
        f.setAccessible(true);
        com.cytaro.cytaro_app.widget.PayLoginView view = (com.cytaro.cytaro_app.widget.PayLoginView) f.get(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // c - '0' turns each digit character into 0–9. A non-digit character gives a value outside
        // that range.
        for (char c : digits.toCharArray()) view.addDigit(c - '0');
    }
}
