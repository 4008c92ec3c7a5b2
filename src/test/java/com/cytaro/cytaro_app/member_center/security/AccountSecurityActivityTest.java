package com.cytaro.cytaro_app.member_center.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import com.cytaro.cytaro_app.pref.PrefStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account security screen opens the password pages with the type each one changes. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    private ResetTypeEnum opened(int button) throws Exception {
        MemberScreens.startServer();
        AccountSecurityActivity activity = Robolectric.setupActivity(AccountSecurityActivity.class);
        activity.findViewById(button).performClick();
        // Read without waiting; the click starts the page synchronously.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        // A missing extra reads as -1.
        return ResetTypeEnum.fromInt(next.getIntExtra(ResetTypeEnum.TAG, -1));
    }

    @Test
    public void loginPasswordButtonOpensTheLoginPasswordPage() throws Exception {
        assertEquals(ResetTypeEnum.PASSWORD, opened(R.id.btn_reset_login_pwd));
    }

    @Test
    public void payPasswordButtonOpensThePayPasswordPage() throws Exception {
        assertEquals(ResetTypeEnum.PAY, opened(R.id.btn_reset_pay_pwd));
    }

    /** Switching the gesture lock off leaves the payment password as the login method. */
    @Test
    public void gestureSwitchedOffFallsBackToThePayPassword() throws Exception {
        MemberScreens.startServer();
        PrefStore.INSTANCE.bindContext(RuntimeEnvironment.getApplication());
        // The stored login method is set before the screen is built, because the screen reads it
        // when it is created.
        PrefStore.INSTANCE.setLoginMethod(1);
        try {
            AccountSecurityActivity activity = Robolectric.setupActivity(AccountSecurityActivity.class);
            activity.findViewById(R.id.switch_gesture).performClick();
            assertTrue(((RadioButton) activity.findViewById(R.id.rb_pay_password)).isChecked());
        } finally {
            // These preferences are process-wide; clearing them lets later tests start signed out.
            PrefStore.INSTANCE.clearUserData();
        }
    }
}
