/*
 * Writes each dependency of RegisterMemberActivity straight into its public fields, one static
 * setter per field. The presenter and the fragment injector are used as set. The four step
 * fragments can later be replaced in onCreate by instances the fragment manager restored under the
 * STEP1 to STEP4 tags. Every setter must run before the activity uses the field it fills.
 */
package com.cytaro.cytaro_app.register;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.register.part1.RegisterPart1Fragment;
import com.cytaro.cytaro_app.register.part1.RegisterPart2Fragment;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;

import dagger.android.DispatchingAndroidInjector;

public final class RegisterMemberInjector {

    public static void injectSupportFragmentInjector(RegisterMemberActivity activity,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        activity.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectStepFragment1(RegisterMemberActivity activity, RegisterPart1Fragment stepFragment1) {
        activity.stepFragment1 = stepFragment1;
    }

    public static void injectStepFragment2(RegisterMemberActivity activity, RegisterPart2Fragment stepFragment2) {
        activity.stepFragment2 = stepFragment2;
    }

    /**
     * The presenter set here is what showStep, onResume and onPause call, so a missing presenter
     * makes the first showStep in onCreate throw.
     */
    public static void injectMPresenter(RegisterMemberActivity activity,
            RegisterContract.RegisterPresenter mPresenter) {
        activity.mPresenter = mPresenter;
    }

    public static void injectVerifyEmailFragment(RegisterMemberActivity activity,
            EmailCheckFragment verifyEmailFragment) {
        activity.verifyEmailFragment = verifyEmailFragment;
    }

    public static void injectVerifySmsFragment(RegisterMemberActivity activity, VerifySmsFragment verifySmsFragment) {
        activity.verifySmsFragment = verifySmsFragment;
    }
}
