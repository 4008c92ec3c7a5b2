package com.cytaro.cytaro_app.login.must_change;

import android.os.Bundle;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;

/** Sends the new login password (MEM30) with the PostData the login answer carried. */
public final class MustChangePwdPresenter implements MustChangePwdContract.Presenter {
    private final PaymentApi apiModule;
    /**
     * This is passed unchanged with every MEM30 request.
     */
    private final String data;
    private MustChangePwdContract.View view;

    public MustChangePwdPresenter(PaymentApi apiModule, String data) {
        this.apiModule = apiModule;
        this.data = data;
    }

    @Override
    public void changePassword(String password, String confirm) {
        // Blanks are checked before the match test, so two empty fields are reported as missing
        // and never sent as equal passwords.
        if (password.isEmpty() || confirm.isEmpty()) {
            view.showMessage("請確實填寫");
        } else if (!password.equals(confirm)) {
            view.showMessage("密碼不同");
        } else {
            // view is used directly here, so this must only be called while a view is attached.
            view.showProgress("修改密碼中...");
            apiModule.submitPasswordUpdate(data, password, confirm, new ApiResponseHandler(view) {
                @Override
                public void onSuccess(ApiResponse response) {
                    // The answer may come after detachView. The result is then dropped.
                    if (view == null) {
                        return;
                    }
                    view.refreshData();
                    view.onPasswordChanged();
                }

                @Override
                public void onFailure(ApiResponse response) {
                    if (view == null) {
                        return;
                    }
                    view.refreshData();
                    view.showMessage(response.getMessage());
                }
            });
        }
    }

    @Override
    public void attachView(MustChangePwdContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public Bundle saveState(Bundle outState) {
        // Nothing is saved. data comes in again through the constructor.
        return outState;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void release() {
    }
}
