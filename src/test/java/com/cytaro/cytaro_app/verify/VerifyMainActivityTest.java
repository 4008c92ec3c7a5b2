package com.cytaro.cytaro_app.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** A logged-in member re-verifies the e-mail: MEM1 check, MEM14 sends the code, MEM5 checks it. */
@RunWith(RobolectricTestRunner.class)
public class VerifyMainActivityTest {
    private final StandInServer server = new StandInServer();
    private Member member;
    private VerifyMainActivity activity;

    @Before
    public void start() throws Exception {
        server.start();
        member = server.store.addMember("tester01", "pass1234");
        // Unchecked at start, so a successful check shows as emailCheck becoming 1.
        member.emailCheck = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyMainActivity.class)
                .putExtra("TOKEN", server.store.newToken(member)).putExtra("VERIFY_TYPE", VerifyType.EMAIL.getValue());
        activity = Robolectric.buildActivity(VerifyMainActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 900 × 20 ms = 18 s; it returns silently on timeout.
        for (int i = 0; i < 900 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sends the e-mail from the form and types the code into the e-mail step; answers that step's view. */
    private View enterCode(boolean right) throws InterruptedException {
        ((EditText) activity.mainFragment.getView().findViewById(R.id.edit_email)).setText("new@example.com");
        activity.mainFragment.getView().findViewById(R.id.btn_confirm).performClick();
        // Waits for both the sent message and the e-mail step being resumed before typing into it.
        waitUntil(() -> !server.store.outbox.isEmpty() && activity.verifyEmailFragment.isResumed());
        // Index 0 is the only message here, since each test uses a new server.
        String sent = server.store.outbox.get(0);
        String code = sent.substring(sent.length() - 6);
        View step = activity.verifyEmailFragment.getView();
        ((EditText) step.findViewById(R.id.edit_check_code)).setText(right ? code : code.equals("000000") ? "111111" : "000000");
        step.findViewById(R.id.btn_confirm).performClick();
        return step;
    }

    @Test
    public void theCodeSentToTheNewEmailVerifiesIt() throws Exception {
        enterCode(true);
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, member.emailCheck);
        assertEquals("new@example.com", member.email);
    }

    @Test
    public void aWrongCodeIsCountedAndTheEmailStaysUnchecked() throws Exception {
        TextView time = enterCode(false).findViewById(R.id.tv_time);
        // The error count appears in tv_time after the server rejects the code.
        waitUntil(() -> time.getText().toString().contains("已錯誤1次"));
        assertTrue(time.getText().toString().contains("已錯誤1次"));
        assertFalse(activity.isFinishing());
        assertEquals(0, member.emailCheck);
    }

    @Test
    public void theCodeTextedToTheNewPhoneVerifiesIt() throws Exception {
        // RECEIVE_SMS is needed only by the SMS path, so it is granted just in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS");
        member.mobileCheck = 0;
        VerifyMainActivity sms = Robolectric.buildActivity(VerifyMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VerifyMainActivity.class).putExtra("TOKEN", server.store.newToken(member)).putExtra("VERIFY_TYPE", VerifyType.SMS.getValue()))
                .setup().get();
        ((EditText) sms.mainFragment.getView().findViewById(R.id.edit_phone)).setText("0987654321");
        sms.mainFragment.getView().findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "發送成功，請確認您的簡訊".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS code is the only message sent in this test.
        String sent = server.store.outbox.get(0);
        ((EditText) sms.verifySmsFragment.getView().findViewById(R.id.edit_check_code)).setText(sent.substring(sent.length() - 6));
        sms.verifySmsFragment.getView().findViewById(R.id.btn_confirm).performClick();
        waitUntil(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        assertEquals("0987654321 1", member.mobile + " " + member.mobileCheck);
    }

    @Test
    public void anEmptyEmailIsRefusedWithoutAsking() throws Exception {
        // Clicked with the field left empty; the refusal needs no request, so one idle is enough
        // and the outbox stays empty.
        activity.mainFragment.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未填", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.outbox.isEmpty());
    }
}
