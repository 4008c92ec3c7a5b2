/*
 * Hosts the verification flow. navigateToStep maps a step number to one of three injected
 * fragments: the main form, the e-mail check or the SMS check. For that step it sets the title
 * text and shows the fragment in layout_container under a fixed tag. onCreate injects, lays out
 * the screen, reuses fragments the fragment manager restored under those tags and opens step 0.
 * The presenter is attached as main view in onResume and detached in onPause. Every step change is
 * reported to it through setStep. Back navigation either returns to a step derived from the
 * fragments left or finishes the activity.
 */
package com.cytaro.cytaro_app.verify;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.chat.new_message.FragmentUtils;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;

import java.util.HashMap;

public final class VerifyMainActivity extends BaseActivity2 implements dagger.android.support.HasSupportFragmentInjector, VerifyContract.VerifyMainView {

    /**
     * Filled by AndroidInjection.inject in onCreate and handed out through
     * supportFragmentInjector, so fragments of this activity are injected from it.
     */
    public dagger.android.DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        dagger.android.DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = supportFragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return (StatefulCallbacks) verifyPresenter;
    }

    public VerifyContract.VerifyPresenter presenter;
    /**
     * Set by injection, then replaced in onCreate by any instance the fragment manager already
     * holds under the MAIN, EMAIL or SMS tag. A recreated activity therefore shows the restored
     * fragments instead of adding new ones.
     */
    public VerifyFragment mainFragment;
    public EmailCheckFragment verifyEmailFragment;
    public VerifySmsFragment verifySmsFragment;

    @Override
    public void navigateToStep(final int step) {
        androidx.fragment.app.FragmentManager supportFragmentManager;
        Fragment fragment;
        String tag;
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        verifyPresenter.setStep(step);
        switch (step) {
            case 0:
                TextView textView = (TextView) findCachedView(R.id.tv_title);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
                textView.setText((CharSequence) "重新驗證");
                supportFragmentManager = getSupportFragmentManager();
                fragment = this.mainFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainFragment");
                }
                tag = "MAIN";
                break;
            case 1:
                TextView textView2 = (TextView) findCachedView(R.id.tv_title);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_title");
                textView2.setText((CharSequence) "驗證電子信箱");
                supportFragmentManager = getSupportFragmentManager();
                fragment = this.verifyEmailFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("verifyEmailFragment");
                }
                tag = "EMAIL";
                break;
            case 2:
                // Before the SMS step is shown, the fragment tagged EMAIL is removed from the
                // fragment manager. The verifyEmailFragment field still refers to that instance.
                FragmentUtils.removeFragmentByTag(getSupportFragmentManager(), "EMAIL");
                TextView textView3 = (TextView) findCachedView(R.id.tv_title);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_title");
                textView3.setText((CharSequence) "驗證手機號碼");
                supportFragmentManager = getSupportFragmentManager();
                fragment = this.verifySmsFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("verifySmsFragment");
                }
                tag = "SMS";
                break;
            default:
                return;
        }
        // All three steps share this call. The tag passed here is what onCreate uses to find the
        // fragment again after recreation.
        FragmentUtils.showFragment(supportFragmentManager, fragment, (int) R.id.layout_container, tag);
    }

    private HashMap viewCache;

    /**
     * Unlike the fragment's version, this has no root check and searches the content view set in
     * onCreate. A null result is cached and searched again on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // With more than one back stack entry, the whole stack is cleared and the new step is the
        // number of fragments still in the manager minus one. For example, two fragments lead to
        // step 1, and none gives -1, which only reaches setStep. With one entry or none, the
        // activity finishes.
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        if (fragmentManager.getBackStackEntryCount() > 1) {
            FragmentUtils.clearBackStack(getSupportFragmentManager());
            androidx.fragment.app.FragmentManager fragmentManager2 = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "supportFragmentManager");
            navigateToStep(fragmentManager2.getFragments().size() - 1);
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Activity activity = this;
        dagger.android.AndroidInjection.inject(activity);
        super.onCreate(bundle);
        setContentView(R.layout.activity_verify_main);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar's own title is hidden because tv_title shows the step title.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Each tag lookup replaces the injected fragment only when one is found, so a first launch
        // keeps the injected instances.
        Fragment existingMain = getSupportFragmentManager().findFragmentByTag("MAIN");
        if (existingMain != null) {
            this.mainFragment = (VerifyFragment) existingMain;
        }
        Fragment existingEmail = getSupportFragmentManager().findFragmentByTag("EMAIL");
        if (existingEmail != null) {
            this.verifyEmailFragment = (EmailCheckFragment) existingEmail;
        }
        Fragment existingSms = getSupportFragmentManager().findFragmentByTag("SMS");
        if (existingSms != null) {
            this.verifySmsFragment = (VerifySmsFragment) existingSms;
        }
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.rootView);
        setupHideKeyboard(linearLayout, activity);
        // Every creation, including a recreation, starts at step 0 rather than at any saved step.
        navigateToStep(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // The toolbar's up button (android.R.id.home) follows the same path as the back key, and
        // other items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause, and attaching after super.onResume, keeps the presenter
        // linked to the activity only between resume and pause.
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        verifyPresenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        verifyPresenter.attachView(this);
    }
}
