/*
 * Displays member and privacy clause texts with an agreement checkbox and forwards the confirm tap
 * to a ClauseContract presenter. The presenter field is set from outside, as
 * ClausePresenterInjector.bindPresenter does. It is attached in onResume and detached in onPause,
 * so presenter callbacks reach the screen only while it is resumed. The presenter drives the UI
 * through the view methods: showClauses fills the texts, showLoading and hideLoading toggle the
 * overlay and the confirm button, and finishAccepted closes the screen with RESULT_OK. ButterKnife
 * binds the views in onCreate, which must happen before any of them is touched.
 */
package com.cytaro.cytaro_app.register.clause;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.event.IndexRange;
import com.cytaro.cytaro_app.library.Navigator;

public class ClauseCheckActivity extends BaseActivity3 implements ClauseContract.ClauseView {

    ClauseContract.ClausePresenter presenter;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chk_agree)
    CheckBox chkAgree;
    @BindView(R.id.tv_member_rule)
    TextView tvMemberRule;
    @BindView(R.id.tv_privacy_rule)
    TextView tvPrivacyRule;
    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;
    @BindView(R.id.btn_confirm)
    ImageButton btnConfirm;
    @BindView(R.id.view2)
    View viewLine;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.tv_privacy_title)
    TextView tvPrivacyTitle;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Carried by the event posted in onDestroy; stays 0 unless finishAccepted ran.
     */
    private int resultCode = 0;
    @Override
    public void showClauses(String rule1, String rule2) {
        layoutContent.setVisibility(View.VISIBLE);

        if (rule1.isEmpty()) {
            tvMemberTitle.setVisibility(View.GONE);
            tvMemberRule.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        if (rule2.isEmpty()) {
            tvPrivacyTitle.setVisibility(View.GONE);
            tvPrivacyRule.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        tvMemberRule.setText(rule1);
        tvPrivacyRule.setText(rule2);
    }

    @Override
    public void showProgress() {
        new MessageDialog.Builder(this)
                .setMessage("請重新登入。")
                .setCancelable(false)
                .setPositiveButton("好!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.ActivityLocker.backToLogin(ClauseCheckActivity.this);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showLoading() {
        // The null checks let this run after the binding's unbind has cleared the fields.
        if (layoutProgress != null) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
        if (btnConfirm != null) {
            btnConfirm.setEnabled(false);
            // Disabled and greyed while loading; hideLoading re-enables the button and restores
            // its drawable background.
            btnConfirm.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public void hideLoading() {
        if (layoutProgress != null) {
            layoutProgress.setVisibility(View.GONE);
        }
        if (btnConfirm != null) {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.ic_button_background);
        }
    }

    @Override
    public void showMessage9(String msg) {
        showToast(this, msg);
    }

    @Override
    public void finishAccepted() {
        // Recorded so the onDestroy event reports acceptance as well as the activity result.
        resultCode = RESULT_OK;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        presenter.confirm(chkAgree.isChecked());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause_check);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        tvToolbarTitle.setText("個人同意聲明");
        viewLine.setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        // The checkbox label is HTML markup from a string resource, rendered by Html.fromHtml.
        chkAgree.setText(Html.fromHtml(getString(R.string.tv_clause_check)));
    }

    @Override
    protected void onDestroy() {

        // Only below Lollipop, posts an IndexRange carrying resultCode (0, or RESULT_OK after
        // acceptance) to the default EventBus before the activity is torn down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            EventBus.getDefault().post(new IndexRange(1158, resultCode));
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button finishes without setting a result.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Detaching before super means callbacks that arrive while paused find a null view and
        // skip their UI work.
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each attach either fetches the policies or renders the cached ones, so the clause texts
        // are redrawn on every resume.
        presenter.attachView(this);
    }
}
