/*
 * Shows the phone and e-mail entry form as one sub-view of the verification flow. It passes the
 * user's input to the injected VerifyPresenter and receives title, field-visibility and
 * field-error calls back from it. Injection in onAttach fills presenter and childFragmentInjector
 * before the later callbacks read them. The fragment attaches itself to the presenter in onStart
 * and when shown, and detaches in onStop and when hidden. The confirm button's listener follows
 * the same start/stop pairing. Views are found through a per-fragment id cache that onDestroyView
 * empties.
 */
package com.cytaro.cytaro_app.verify;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.register.RegisterField;

import java.util.HashMap;

/**
 * Form for entering the phone number and e-mail address to verify.
 */
public final class VerifyFragment extends BaseFragment implements dagger.android.support.HasSupportFragmentInjector, VerifyContract.VerifyView {
    /**
     * Filled by injection. Child fragments of this fragment receive it through
     * supportFragmentInjector, which throws UninitializedPropertyAccessException if it is read
     * before injection.
     */
    public dagger.android.DispatchingAndroidInjector<Fragment> childFragmentInjector;
    /**
     * Every read goes through a null check that throws UninitializedPropertyAccessException naming
     * mPresenter.
     */
    public VerifyContract.VerifyPresenter presenter;
    /**
     * Maps a view id to the View found for it. findCachedView creates it lazily, and
     * clearViewCache empties it when the view hierarchy is destroyed.
     */
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        if (bundle != null) {
            VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
            if (verifyPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }
            verifyPresenter.restoreState(bundle);
        }
        return layoutInflater.inflate(R.layout.fragment_verify_main, viewGroup, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // The presenter writes its state into the outgoing bundle first, and the bundle it returns
        // is what the superclass then saves.
        super.onSaveInstanceState(verifyPresenter.saveState(bundle));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy, so findCachedView looks them up again against
        // the next one.
        clearViewCache();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
            if (verifyPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }
            verifyPresenter.attachSubView(this);
            return;
        }
        VerifyContract.VerifyPresenter verifyPresenter2 = this.presenter;
        if (verifyPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        verifyPresenter2.detachView2();
    }

    /**
     * The click listener and the sub-view attachment are set here and undone in onStop, so each start
     * matches one stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.btn_confirm);
        // Each click reads both fields at that moment and passes their text to submitVerification,
        // phone first. An empty field is passed as an empty string.
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                VerifyContract.VerifyPresenter presenter = VerifyFragment.this.getPresenter();
                EditText editText = (EditText) VerifyFragment.this.findCachedView(R.id.edit_phone);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edit_phone");
                String string = editText.getText().toString();
                EditText editText2 = (EditText) VerifyFragment.this.findCachedView(R.id.edit_email);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "edit_email");
                presenter.submitVerification(string, editText2.getText().toString());
            }
        });
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        verifyPresenter.attachSubView(this);
    }

    @Override
    public void onStop() {
        // The listener is cleared before the presenter is detached, so no click can reach the
        // presenter after detachView2.
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.btn_confirm);
        relativeLayout.setOnClickListener(null);
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        verifyPresenter.detachView2();
        super.onStop();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        dagger.android.DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.childFragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("childFragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    /**
     * Used by the click listener. It throws instead of returning null when injection has not run.
     */
    public final VerifyContract.VerifyPresenter getPresenter() {
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return verifyPresenter;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach(context), while the fragment attaches.
        dagger.android.support.AndroidSupportInjection.inject((Fragment) this);
        super.onAttach(context);
    }

    @Override
    public void showTitle(String text) {
        // Meant for calls while the view exists. If findCachedView returns null, the Kotlin
        // expression check throws.
        Intrinsics.checkParameterIsNotNull(text, "text");
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
        textView.setText((CharSequence) text);
    }

    @Override
    public void setFieldVisible(RegisterField registerField, boolean visible) {
        Intrinsics.checkParameterIsNotNull(registerField, "type");
        int i = 0;
        switch (registerField) {
            case EMAIL:
                EditText editText = (EditText) findCachedView(R.id.edit_email);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edit_email");
                if (!visible) {
                    i = 8;
                }
                editText.setVisibility(i);
                return;
            case PHONE:
                EditText editText2 = (EditText) findCachedView(R.id.edit_phone);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "edit_phone");
                if (!visible) {
                    i = 8;
                }
                editText2.setVisibility(i);
                return;
            default:
                return;
        }
    }

    @Override
    public void showFieldError(RegisterField registerField, boolean valid, String str) {
        int i;
        Intrinsics.checkParameterIsNotNull(registerField, "type");
        if (valid) {
            i = R.drawable.shape_corner_8dp_grey;
        } else {
            i = R.drawable.shape_corner_8dp_grey_error;
        }
        switch (registerField) {
            case EMAIL:
                ((EditText) findCachedView(R.id.edit_email)).setBackgroundResource(i);
                break;
            case PHONE:
                ((EditText) findCachedView(R.id.edit_phone)).setBackgroundResource(i);
                break;
        }
        // The toast needs a Context. While the fragment is detached, getContext() is null and the
        // message is dropped.
        if (str != null) {
            Context context = getContext();
            if (context != null) {
                showCenteredToast(context, str);
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        // Looks the id up in the cache first, then falls back to findViewById on the fragment's
        // root. Before the view exists or after it is gone, getView() is null, and null is
        // returned without caching. A missing id caches null, so that id is searched again on the
        // next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
