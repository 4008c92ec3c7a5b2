/*
 * Registration is driven end to end under Robolectric against an in-process StandInServer, with
 * every view and callback replaced by a dynamic proxy that records each call as a string in one
 * shared list. Tests act through the presenters or the API client, then poll that list while
 * draining the main looper until an expected call appears. Verification codes are read from the
 * server's outbox, and the shared VerifyData carries verification results from the e-mail and SMS
 * steps into the payment-password call.
 */
package com.cytaro.cytaro_app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.api.ApiClientImpl;
import com.cytaro.cytaro_app.timer.CountdownControllerImpl;
import com.cytaro.cytaro_app.verify.VerifyData;
import com.cytaro.cytaro_app.verify.VerifyType;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckPresenter;
import com.cytaro.cytaro_app.verify.sms.SmsVerifyPresenter;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.CytaRoApiClient;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/**
 * Registration through the presenters of its steps (form checks MEM1/MEM2, cities MEM29, submit MEM3,
 * e-mail code MEM14/MEM5, phone code MEM15/MEM7), the payment password (MEM9), then login (MEM16).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPresenterTest {
    /**
     * Started before and stopped after each test; its store holds members and the outbox of sent
     * messages.
     */
    private final StandInServer server = new StandInServer();
    /** Every view call as "method arg0 arg1 ...". */
    private final List<String> calls = new ArrayList<>();
    private CytaRoApiClient api;
    private RegisterPresenter presenter;
    private final VerifyData verifyData = new VerifyData();

    /**
     * Builds a recording proxy for any listener interface; every recorded method returns null.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            // Object methods are answered here and not recorded, so hashing or comparing a proxy
            // leaves the call list untouched.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("hashCode") ? 0 : m.getName().equals("equals") ? false : "view";
            StringBuilder call = new StringBuilder(m.getName());
            // Arguments are appended through string concatenation, so a null argument appears as
            // "null".
            if (a != null) for (Object arg : a) call.append(' ').append(arg);
            calls.add(call.toString());
            return null;
        });
    }

    @Before
    public void start() throws Exception {
        server.start();
        api = new CytaRoApiClient(RuntimeEnvironment.getApplication());
        presenter = new RegisterPresenter(api, new RegisterData(new String[] {"北市"}, new String[] {"63000"}), verifyData,
                new Gson(), new ApiClientImpl(RuntimeEnvironment.getApplication()));
        RegisterContract.RegisterView registerView = view(RegisterContract.RegisterView.class);
        presenter.attachView(registerView);
        presenter.attachView(registerView);
        // The callbacks are installed only after the view's refreshData arrives, and the list is
        // cleared afterwards, so each test sees only its own calls.
        waitUntil(() -> calls.contains("refreshData"));
        presenter.setResultCallback(view(RegisterContract.RegisterResultCallback.class));
        presenter.setCheckCallback(view(RegisterContract.RegisterCheckCallback.class));
        calls.clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 1500 times at 20 ms, about 30 seconds, idling the main looper each round so
     * posted callbacks run; on timeout it returns quietly and the test's assertions report the
     * failure.
     */
    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes the final six characters of the newest outbox message as the code, e.g. a message
     * ending in "…482913" yields "482913".
     */
    private String lastCode() {
        String sent = server.store.outbox.get(server.store.outbox.size() - 1);
        return sent.substring(sent.length() - 6);
    }

    private void fillForm(String account) throws InterruptedException {
        presenter.submitRegister(null, account, "pass1234", "pass1234", "王小明", "0912345678", "ming@example.com");
        // Either outcome ends the wait, so tests of both accepted and rejected accounts return
        // promptly.
        waitUntil(() -> calls.contains("showStep 1") || calls.stream().anyMatch(c -> c.startsWith("onResult ACCOUNT false")));
    }

    @Test
    public void aRegisteredMemberCanLogIn() throws Exception {
        fillForm("newmember1");
        assertTrue(calls.contains("showStep 1"));
        presenter.saveMemberData("A123456789", true, "北市", "初領", "108", "3", "1", "臺北市", "大安區", "復興南路1號",
                "臺灣", "1990", "5", "20");
        waitUntil(() -> calls.contains("showStep 2"));
        // The same VerifyData is given to both verify presenters and later read by setPayPassword.
        EmailCheckPresenter email = new EmailCheckPresenter(api, new CountdownControllerImpl(), VerifyType.BOTH, 0, verifyData);
        email.attachView(view(com.cytaro.cytaro_app.verify.presenter.VerifyContract.VerifyView.class));
        email.verifyCode(lastCode());
        waitUntil(() -> calls.contains("showLoading"));
        SmsVerifyPresenter sms = new SmsVerifyPresenter(api, new CountdownControllerImpl(), 0, verifyData);
        sms.attachView(view(com.cytaro.cytaro_app.verify.sms.VerifyContract.View2.class));
        // Waiting for the send notice makes the newest outbox message the SMS code rather than the
        // earlier e-mail code.
        waitUntil(() -> calls.contains("showNotice 發送成功，請確認您的簡訊"));
        sms.verifyCode(lastCode());
        waitUntil(() -> calls.stream().anyMatch(c -> c.startsWith("showSmsToken")));
        ApiCallback done = view(ApiCallback.class);
        // All proxies share one list, so clearing here keeps an earlier onSuccess from satisfying
        // the next wait.
        calls.clear();
        api.setPayPassword(0, "135790", verifyData.getData(), "device-1", done);
        waitUntil(() -> calls.stream().anyMatch(c -> c.startsWith("onSuccess")));
        calls.clear();
        api.login("newmember1", "pass1234", "device-1", done);
        // A login success is recognised by the VMS_LOGIN_ACC text in the callback's arguments.
        waitUntil(() -> calls.stream().anyMatch(c -> c.startsWith("onSuccess") && c.contains("VMS_LOGIN_ACC")));
        // The stored member must keep the submitted e-mail and mobile, with both check flags set
        // to 1 after the two verifications.
        assertEquals("ming@example.com 0912345678 1 1", server.store.members.get("newmember1").email + " "
                + server.store.members.get("newmember1").mobile + " " + server.store.members.get("newmember1").emailCheck
                + " " + server.store.members.get("newmember1").mobileCheck);
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("onSuccess") && c.contains("VMS_LOGIN_ACC")));
    }

    @Test
    public void aTakenAccountIsMarkedOnItsField() throws Exception {
        // Pre-seeding the account makes the form's account check report it as taken.
        server.store.addMember("takenacct1", "pass1234");
        fillForm("takenacct1");
        assertTrue(calls.contains("onResult ACCOUNT false 此帳號已被使用"));
        assertFalse(calls.contains("showStep 1"));
    }

    @Test
    public void aSixCharacterAccountPassesItsLengthRule() throws Exception {
        fillForm("amy123");
        assertTrue(calls.contains("showStep 1"));
    }

    @Test
    public void aDifferentRepeatedPasswordStopsTheForm() throws Exception {
        presenter.submitRegister(null, "newmember2", "pass1234", "pass12345", "王小明", "0912345678", "ming@example.com");
        // Waits on refreshData rather than a step change, since this path is not expected to
        // advance to step 1.
        waitUntil(() -> calls.contains("refreshData"));
        assertTrue(calls.contains("onResult PASSWORD2 false 再次密碼不同"));
        assertFalse(calls.contains("showStep 1"));
    }
}
