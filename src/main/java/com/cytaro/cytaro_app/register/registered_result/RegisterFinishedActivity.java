/*
 * Shows the registration-finished screen and leads the user through optional credit-card
 * verification, then MOTP binding, then the home screen. Button taps go to the injected presenter,
 * and its outcomes come back through the ResultView callbacks. onResume attaches the view and
 * installs the click listeners, and onPause detaches it and removes them, so the presenter holds
 * the activity only between those two calls. Activity results drive the flow: returning from card
 * verification opens MOTP binding, and a successful MOTP result starts the member-data sync that
 * ends in openHome.
 */
package com.cytaro.cytaro_app.register.registered_result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;
import com.cytaro.cytaro_app.motp.bind.BindMotpActivity;

import java.util.HashMap;

public final class RegisterFinishedActivity extends BaseToolbarActivity implements RegisterFinishedContract.ResultView {
    /**
     * Set through PresenterInjector. onResume, onPause and onActivityResult all dereference it, so
     * it must be assigned before onResume runs.
     */
    public RegisterFinishedContract.Presenter presenter;
    /**
     * Maps view ids to the views found by findCachedView, and is created lazily on the first
     * lookup.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if ((this.viewCache == null)) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(java.lang.Integer.valueOf(id));
        // A null from findViewById is stored as well, so a missing id is looked up again on every
        // call, because get keeps returning null for it.
        if ((view == null)) {
            view = this.findViewById(id);
            this.viewCache.put(java.lang.Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        RegisterFinishedContract.Presenter presenter = this.presenter;
        // The injected presenter must also implement StatefulCallbacks, or this cast throws
        // ClassCastException.
        return (StatefulCallbacks) presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result from card verification, including a cancel, continues to MOTP binding,
        // because resultCode is not checked on this branch.
        if ((requestCode == VerifyCreditCard2Activity.Companion.getREQUEST_CODE())) {
            this.openBindMotp();
        } else {
            // 648 is the request code openBindMotp uses. Member data is synced only when MOTP
            // binding returns RESULT_OK.
            if (((requestCode == 648) && (resultCode == RESULT_OK))) {
                this.showProgress();
                RegisterFinishedContract.Presenter presenter = this.presenter;
                presenter.syncMemberData();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTransparentStatusBar(true);
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onPause() {
        // Detaching first means that presenter callbacks arriving while the activity is paused
        // find no view and skip their UI steps.
        RegisterFinishedContract.Presenter presenter = this.presenter;
        presenter.detachView();
        ((TextView) this.findCachedView(R.id.tv_skip)).setOnClickListener(((View.OnClickListener) null));
        ((TextView) this.findCachedView(R.id.btn_confirm)).setOnClickListener(((View.OnClickListener) null));
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RegisterFinishedContract.Presenter presenter = this.presenter;
        presenter.attachView(this);
        ((TextView) this.findCachedView(R.id.btn_confirm)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                RegisterFinishedActivity.this.getPresenter().checkCardBinding();
            }
        }));
        ((TextView) this.findCachedView(R.id.tv_skip)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Skipping first asks for confirmation in a non-cancelable dialog. The positive
                // button still runs the card check, and the negative one goes straight to MOTP
                // binding without card verification.
                View dialogView = RegisterFinishedActivity.this.getLayoutInflater().inflate(R.layout.dialog_bind_credit_card_warn, null);
                (new MessageDialog.Builder(RegisterFinishedActivity.this)).setView(dialogView).setCancelable(false).setTitle("確定略過綁定?").setPositiveButton("我要綁!", (new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        RegisterFinishedActivity.this.getPresenter().checkCardBinding();
                    }
                })).setNegativeButton("略過", (new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        RegisterFinishedActivity.this.openBindMotp();
                    }
                })).build().show();
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_finished;
    }

    public final RegisterFinishedContract.Presenter getPresenter() {
        RegisterFinishedContract.Presenter presenter = this.presenter;
        return presenter;
    }

    @Override
    public void openCreditCardVerify() {
        // onActivityResult compares against this same request code to chain into openBindMotp.
        this.startActivityForResult(new Intent(((Context) this), VerifyCreditCard2Activity.class), VerifyCreditCard2Activity.Companion.getREQUEST_CODE());
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(((Context) this), HomeActivity.class);
        intent.putExtra("UPDATE_MEMBER_DATA", true);
        this.startActivity(intent);
        // RESULT_OK tells the caller that registration completed.
        this.setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Passes on the presenter's current token, which restoreState may have replaced after the
     * activity was recreated.
     */
    public void openBindMotp() {
        Intent intent = new Intent(((Context) this), BindMotpActivity.class);
        RegisterFinishedContract.Presenter presenter = this.presenter;
        intent.putExtra("TOKEN", presenter.getToken());
        this.startActivityForResult(intent, 648);
    }

    @Override
    public void showTokenExpired() {
        (new MessageDialog.Builder(this)).setMessage("已超過註冊時效，請重新登入。").setCancelable(false).setPositiveButton("好!", (new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The expiry dialog cannot be cancelled and has only this button, so it always
                // ends in Navigator.activityLocker.lock for this activity.
                Navigator.activityLocker.lock((Activity) RegisterFinishedActivity.this);
            }
        })).build().show();
    }
}
