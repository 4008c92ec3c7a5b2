package com.cytaro.cytaro_app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;
import com.cytaro.cytaro_app.motp.bind.BindMotpActivity;
import com.cytaro.cytaro_app.register.clause.ClauseCheckActivity;
import com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.CytaRoApiClient;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/**
 * Registration end to end: the four steps of RegisterMemberActivity, the payment password, RegisterFinishedActivity
 * binding a card (VerifyCreditCard2Activity) and the MOTP, then home; the new member can log in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterMemberActivityTest {
    /**
     * A new server per test instance; stop() after each test releases it even when the test fails.
     */
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Assumes the code is the last six characters of the newest outbox message, e.g. "...482913"
     * gives "482913"; an empty outbox throws.
     */
    private String lastCode() {
        String sent = server.store.outbox.get(server.store.outbox.size() - 1);
        return sent.substring(sent.length() - 6);
    }

    /** The screen `from` started for a result, opened; its request is handed back when it finishes. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        ShadowActivity shadow = shadowOf(from);
        // peek leaves the queued start in place; the get on the next line consumes it, so the
        // following call sees the start after it.
        MemberSession.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        // Fails at once if the screen started for a result is a different class than the step
        // expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's views exist before the test types
        // into them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Advances virtual time in 500 ms steps until `to` finishes, so its delayed work runs. Only
     * then is its result code set and handed to `from`.
     */
    private static void returnResult(Activity from, Activity to) throws Exception {
        MemberSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return to.isFinishing();
        });
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void registerBindACardAndTheMotpThenLogIn() throws Exception {
        // The server has to be running before any screen or client in this test sends a request.
        server.start();
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        // Granted before the first screen is built, so permission checks made during setup already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS);
        ActivityController<RegisterMemberActivity> screen = Robolectric.buildActivity(RegisterMemberActivity.class).setup();
        RegisterMemberActivity reg = screen.get();
        // Registration opens the clause screen for a result first; step 1's form is used only
        // after that result is delivered.
        ClauseCheckActivity clause = next(reg, ClauseCheckActivity.class);
        ((CheckBox) clause.findViewById(R.id.chk_agree)).setChecked(true);
        // The confirm button may enable only after the box's state is handled, so the click waits
        // for it.
        MemberSession.waitFor(() -> clause.findViewById(R.id.btn_confirm).isEnabled());
        clause.findViewById(R.id.btn_confirm).performClick();
        returnResult(reg, clause);
        // Cycles the registration screen after the result, as happens when returning from the
        // clause screen.
        screen.pause().resume();
        View form = reg.stepFragment1.requireView();
        // values[i] goes into fields[i]; both arrays must keep the same order and length.
        String[] values = {"newmember1", "pass1234", "pass1234", "王小明", "0912345678", "ming@example.com"};
        int[] fields = {R.id.editAccount, R.id.editPassword, R.id.editPassword2, R.id.editName, R.id.edit_phone, R.id.edit_email};
        for (int i = 0; i < fields.length; i++) type(form, fields[i], values[i]);
        form.findViewById(R.id.btn_confirm).performClick();
        // Step 2 appears only after step 1 is accepted, so its view is awaited before typing.
        MemberSession.waitFor(() -> reg.stepFragment2.getView() != null);
        View data = reg.stepFragment2.requireView();
        int[] ids = {R.id.edit_identity, R.id.tv_identity_place, R.id.tv_identity_type, R.id.tv_identity_year, R.id.tv_identity_month,
                R.id.tv_identity_date, R.id.tv_city, R.id.tv_town, R.id.edit_address, R.id.tv_country, R.id.tv_birth_year,
                R.id.tv_birth_month, R.id.tv_birth_date};
        // Paired by index with ids: 13 entries each, in the same order.
        String[] texts = {"A123456789", "北市", "初領", "108", "3", "1", "臺北市", "大安區", "復興南路1號", "臺灣", "1990", "5", "20"};
        for (int i = 0; i < ids.length; i++) type(data, ids[i], texts[i]);
        ((CheckBox) data.findViewById(R.id.chk_has_photo)).setChecked(true);
        data.findViewById(R.id.btn_confirm).performClick();
        // Exactly one sent message means the e-mail code is the newest outbox entry when lastCode
        // reads it.
        MemberSession.waitFor(() -> reg.verifyEmailFragment.getView() != null && server.store.outbox.size() == 1);
        type(reg.verifyEmailFragment.requireView(), R.id.edit_check_code, lastCode());
        reg.verifyEmailFragment.requireView().findViewById(R.id.btn_confirm).performClick();
        // This toast marks the SMS code as sent, so lastCode now returns the SMS code instead of
        // the e-mail code.
        MemberSession.waitFor(() -> "發送成功，請確認您的簡訊".equals(ShadowToast.getTextOfLatestToast()));
        type(reg.verifySmsFragment.requireView(), R.id.edit_check_code, lastCode());
        reg.verifySmsFragment.requireView().findViewById(R.id.btn_confirm).performClick();

        PayPasswordSettingActivity pay = next(reg, PayPasswordSettingActivity.class);
        type(pay.getWindow().getDecorView(), R.id.edit_pay_password, "135790");
        type(pay.getWindow().getDecorView(), R.id.edit_pay_password_2, "135790");
        pay.findViewById(R.id.btn_confirm).performClick();
        returnResult(reg, pay);

        RegisterFinishedActivity finished = next(reg, RegisterFinishedActivity.class);
        finished.findViewById(R.id.btn_confirm).performClick();
        VerifyCreditCard2Activity card = next(finished, VerifyCreditCard2Activity.class);
        String[] digits = {"4000", "1234", "5678", "9010"};
        int[] segments = {R.id.edit_card_num_1, R.id.edit_card_num_2, R.id.edit_card_num_3, R.id.edit_card_num_4};
        for (int i = 0; i < 4; i++) type(card.getWindow().getDecorView(), segments[i], digits[i]);
        card.findViewById(R.id.tv_month).performClick();
        // Items are picked by position: item 4 in the dialog tv_month opens, then item 2 in the
        // dialog that is latest after that click.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        type(card.getWindow().getDecorView(), R.id.edit_check, "123");
        ((CheckBox) card.findViewById(R.id.chk_clause)).setChecked(true);
        card.findViewById(R.id.tv_confirm).performClick();
        returnResult(finished, card);

        BindMotpActivity motp = next(finished, BindMotpActivity.class);
        motp.findViewById(R.id.btn_bind).performClick();
        returnResult(finished, motp);
        // After the MOTP result the finished screen closes and starts home.
        MemberSession.waitFor(() -> finished.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(finished).getNextStartedActivity().getComponent().getClassName());
        Member m = server.store.members.get("newmember1");
        assertEquals(1, m.creditCards.size());
        assertTrue(m.motpDevice != null);

        AtomicBoolean loggedIn = new AtomicBoolean();
        // Only onSuccess matters. hashCode and equals get answers so the proxy can be stored or
        // compared, and every other method returns null.
        ApiCallback callback = (ApiCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ApiCallback.class}, (p, method, a) -> {
            if (method.getName().equals("onSuccess")) loggedIn.set(true);
            return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? false : null;
        });
        // Logs in again as the new member with the password from step 1.
        new CytaRoApiClient(RuntimeEnvironment.getApplication()).login("newmember1", "pass1234", com.cytaro.cytaro_app.library.AmountFormatter.getDeviceId(finished), callback);
        // waitFor can return without the flag set, so the assertion below is what fails the test.
        MemberSession.waitFor(loggedIn::get);
        assertTrue(loggedIn.get());
    }
}
