package com.cytaro.cytaro_app.login.must_change;

import android.os.Bundle;
import android.widget.EditText;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import dagger.android.AndroidInjection;
import javax.inject.Inject;

/** The forced password change; NLoginActivity starts it with the login answer's PostData under "DATA". */
public final class MustChangePwdActivity extends BaseToolbarActivity implements MustChangePwdContract.View {
    @Inject
    public MustChangePwdContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_must_change_pwd;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter exists before the base class
        // sets the screen up.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setToolbarTitle("修改密碼");
        // The view is attached before the button can be pressed, so changePassword has a view;
        // onDestroy detaches it.
        presenter.attachView(this);
        findCachedView(R.id.btn_confirm).setOnClickListener(v -> presenter.changePassword(
                ((EditText) findCachedView(R.id.edit_password)).getText().toString(),
                ((EditText) findCachedView(R.id.edit_password2)).getText().toString()));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress(String message) {
        // The message is set first, so the progress shows with it.
        setProgressMessage(message);
        super.showProgress();
    }

    /** The member logs in again with the new password. */
    @Override
    public void onPasswordChanged() {
        showMessage("密碼修改成功，請重新登入。");
        finish();
    }
}
