/*
 * Shows a rotating one-time passcode with a progress bar that fills over the code's remaining
 * lifetime, acting as the view for MotpContract.MotpPresenter. onStart asks the presenter which
 * bottom button to show, and onResume requests a code. Each showCode starts an animator whose end
 * requests the next code, so the code keeps refreshing while the screen is resumed. onPause and
 * showCode remove listeners before cancelling so that a cancelled animation cannot restart that
 * loop. View fields can be null after ButterKnife unbinds them, hence the null checks.
 */
package com.cytaro.cytaro_app.motp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.library.NetworkUtils;
import com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity;

public class MotpActivity extends BaseToolbarActivity implements MotpContract.MotpView {

    @BindView(R.id.btn_unbind_the_acc)
    Button btnUnbindTheAcc;
    @BindView(R.id.btn_back_to_login)
    Button btnBackToLogin;
    @BindView(R.id.pb_motp)
    ProgressBar pbMotp;
    @BindView(R.id.tv_motp_code)
    TextView tvMotpCode;
    @BindView(R.id.tv_refreshing)
    TextView tvRefreshing;

    /**
     * The current progress animation, replaced on every showCode; its end listener drives the next
     * updateCode call.
     */
    private ObjectAnimator progressAnimator;
    @Inject
    MotpContract.MotpPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_motp;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler; the later lifecycle callbacks
        // rely on these views being set.
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.motp_title2));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Through MotpPresenterImpl.release, this shows the login button in LOGIN mode or the
        // unbind button in CENTER mode.
        presenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.updateCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would call updateCode and keep refreshing while paused.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }

    @Override
    public void showUnbindButton(){
        if(btnUnbindTheAcc != null){
            btnUnbindTheAcc.setVisibility(View.VISIBLE);
        }
        if(btnBackToLogin != null){
            btnBackToLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoginButton(){
        if(btnUnbindTheAcc != null){
            btnUnbindTheAcc.setVisibility(View.GONE);
        }
        if(btnBackToLogin != null){
            btnBackToLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCode(final String code, int progress, long duration) {
        if (tvMotpCode != null) {
            tvMotpCode.setText(code);
        }

        // The previous animator's listener goes first so that cancelling it does not trigger a
        // second updateCode and start a parallel refresh loop.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        // Worked example from MotpPresenterImpl: 20 seconds left gives progress 400 and duration
        // 20000 ms, so the bar runs linearly from 400 to pbMotp's max in 20 s.
        pbMotp.setProgress(progress);
        progressAnimator = ObjectAnimator.ofInt(pbMotp, "progress", pbMotp.getMax());
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
        progressAnimator.setRepeatCount(0);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Requests the next code when the bar reaches its max, which closes the refresh
                // loop.
                presenter.updateCode();
            }
        });
    }

    @Override
    public void refreshData() {
        // Hides the refreshing label; MotpPresenterImpl.refresh calls this once a new code
        // arrives.
        if (tvRefreshing != null) {
            tvRefreshing.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        // Shows the refreshing label; refresh calls this before generating, and the label stays
        // visible if generation reports an error.
        if (tvRefreshing != null) {
            tvRefreshing.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({ R.id.btn_unbind_the_acc, R.id.btn_back_to_login, R.id.btn_refresh })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unbind_the_acc:
                Intent intent = new Intent(this, UnbindAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_back_to_login:
                // Going back to login only happens with a network connection; otherwise a fixed
                // warning toast is shown.
                if (NetworkUtils.isNetworkAvailable(this))
                    Navigator.INSTANCE.backToLogin(this);
                else
                    showWarningToast(this, "\u7121\u7db2\u8def\u72c0\u614b");
                break;
            case R.id.btn_refresh:
                // Unlike updateCode, refresh toggles the refreshing label around the request.
                presenter.refresh();
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
