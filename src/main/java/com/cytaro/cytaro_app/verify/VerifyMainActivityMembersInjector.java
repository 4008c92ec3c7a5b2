/*
 * Assigns injected values directly into VerifyMainActivity's public fields: the fragment injector,
 * the presenter and the three step fragments. Each method sets exactly one field and checks
 * nothing. A null argument leaves that field null, and the activity then throws
 * UninitializedPropertyAccessException when it next reads it. onCreate may later replace the
 * fragment fields with instances found by tag.
 */
package com.cytaro.cytaro_app.verify;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;

public final class VerifyMainActivityMembersInjector {
    public static void injectSupportFragmentInjector(VerifyMainActivity verifyMainActivity, dagger.android.DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        verifyMainActivity.supportFragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectPresenter(VerifyMainActivity verifyMainActivity, VerifyContract.VerifyPresenter verifyPresenter) {
        verifyMainActivity.presenter = verifyPresenter;
    }

    public static void injectMainFragment(VerifyMainActivity verifyMainActivity, VerifyFragment verifyFragment) {
        verifyMainActivity.mainFragment = verifyFragment;
    }

    public static void injectVerifyEmailFragment(VerifyMainActivity verifyMainActivity, EmailCheckFragment emailCheckFragment) {
        verifyMainActivity.verifyEmailFragment = emailCheckFragment;
    }

    public static void injectVerifySmsFragment(VerifyMainActivity verifyMainActivity, VerifySmsFragment verifySmsFragment) {
        verifyMainActivity.verifySmsFragment = verifySmsFragment;
    }
}
