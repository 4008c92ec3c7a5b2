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

import app.collect.f_2;

import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.ViewIds;
import com.cytaro.cytaro_app.register.RegisterField;

import java.util.HashMap;

/**
 * Form for entering the phone number and e-mail address to verify.
 */
public final class VerifyFragment extends BaseFragment implements a.a.a.b_2, VerifyContract.VerifyView {
    public a.a.e_2<Fragment> childFragmentInjector;
    public VerifyContract.VerifyPresenter presenter;
    private HashMap viewCache;

    /**
     * Presenter state is restored before the layout is inflated, so the state is ready once the
     * view attaches.
     */
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, final Bundle bundle) {
        f_2.b(layoutInflater, "inflater");
        if (bundle != null) {
            VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
            if (verifyPresenter == null) {
                f_2.b("mPresenter");
            }
            verifyPresenter.restoreState(bundle);
        }
        return layoutInflater.inflate(R.layout.fragment_verify_main, viewGroup, false);
    }

    /**
     * The bundle the presenter returns, not the original, goes to super.
     */
    @Override
    public void e(Bundle bundle) {
        f_2.b(bundle, "outState");
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            f_2.b("mPresenter");
        }
        super.e(verifyPresenter.saveState(bundle));
    }

    /**
     * Cached views belong to the old view hierarchy and are cleared once it is destroyed.
     */
    @Override
    public void i() {
        super.i();
        clearViewCache();
    }

    /**
     * While the fragment is hidden under another step, the presenter must not hold it as the
     * sub-view.
     */
    @Override
    public void d(final boolean hidden) {
        super.d(hidden);
        if (!hidden) {
            VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
            if (verifyPresenter == null) {
                f_2.b("mPresenter");
            }
            verifyPresenter.attachSubView(this);
            return;
        }
        VerifyContract.VerifyPresenter verifyPresenter2 = this.presenter;
        if (verifyPresenter2 == null) {
            f_2.b("mPresenter");
        }
        verifyPresenter2.detachView2();
    }

    /**
     * The click listener and the sub-view attachment are set here and undone in D, so each start
     * matches one stop.
     */
    @Override
    public void C() {
        super.C();
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.Id.btn_confirm);
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Reads both fields at click time, so a field hidden by setFieldVisible is still
                // sent as whatever text it holds.
                VerifyContract.VerifyPresenter presenter = VerifyFragment.this.getPresenter();
                EditText editText = (EditText) VerifyFragment.this.findCachedView(ViewIds.Id.edit_phone);
                f_2.a(editText, "edit_phone");
                String string = editText.getText().toString();
                EditText editText2 = (EditText) VerifyFragment.this.findCachedView(ViewIds.Id.edit_email);
                f_2.a(editText2, "edit_email");
                presenter.submitVerification(string, editText2.getText().toString());
            }
        });
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            f_2.b("mPresenter");
        }
        verifyPresenter.attachSubView(this);
    }

    @Override
    public void D() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.Id.btn_confirm);
        relativeLayout.setOnClickListener(null);
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            f_2.b("mPresenter");
        }
        verifyPresenter.detachView2();
        super.D();
    }

    @Override
    public a.a.b_2<Fragment> j_() {
        a.a.e_2<Fragment> dispatchingAndroidInjector = this.childFragmentInjector;
        if (dispatchingAndroidInjector == null) {
            f_2.b("childFragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    public final VerifyContract.VerifyPresenter getPresenter() {
        VerifyContract.VerifyPresenter verifyPresenter = this.presenter;
        if (verifyPresenter == null) {
            f_2.b("mPresenter");
        }
        return verifyPresenter;
    }

    @Override
    public void a(Context context) {
        // Injection runs before super.a(context), while the fragment attaches.
        a.a.a.a_2.a((Fragment) this);
        super.a(context);
    }

    @Override
    public void showTitle(String text) {
        f_2.b(text, "text");
        TextView textView = (TextView) findCachedView(ViewIds.Id.tv_title);
        f_2.a(textView, "tv_title");
        textView.setText((CharSequence) text);
    }

    @Override
    public void setFieldVisible(RegisterField registerField, boolean visible) {
        f_2.b(registerField, "type");
        int i = 0;
        switch (registerField) {
            case EMAIL:
                EditText editText = (EditText) findCachedView(ViewIds.Id.edit_email);
                f_2.a(editText, "edit_email");
                // 8 is View.GONE and 0 is View.VISIBLE. A hidden field takes up no layout space.
                if (!visible) {
                    i = 8;
                }
                editText.setVisibility(i);
                return;
            case PHONE:
                EditText editText2 = (EditText) findCachedView(ViewIds.Id.edit_phone);
                f_2.a(editText2, "edit_phone");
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
        f_2.b(registerField, "type");
        if (valid) {
            i = R.drawable.shape_corner_8dp_grey;
        } else {
            i = R.drawable.shape_corner_8dp_grey_error;
        }
        switch (registerField) {
            case EMAIL:
                ((EditText) findCachedView(ViewIds.Id.edit_email)).setBackgroundResource(i);
                break;
            case PHONE:
                ((EditText) findCachedView(ViewIds.Id.edit_phone)).setBackgroundResource(i);
                break;
        }
        // The toast needs a context, so no message is shown once the fragment has detached.
        if (str != null) {
            Context context = p();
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

    /**
     * Returns null without caching when the fragment has no root view, so a later call after the
     * view exists still finds it.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = B();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
