package com.cytaro.cytaro_app.member_center.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account security screen opens the password pages with the type each one changes. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    private ResetTypeEnum opened(int button) throws Exception {
        MemberScreens.startServer();
        AccountSecurityActivity activity = Robolectric.setupActivity(AccountSecurityActivity.class);
        activity.findViewById(button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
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
}
