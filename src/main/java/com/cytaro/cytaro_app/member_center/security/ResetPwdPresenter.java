/*
 * Validates a password change entered on screen and sends it to the payment API as a
 * login-password or pay-password change, chosen by the reset type fixed at construction. The view
 * is held only between attachView and detachView, and resetPassword uses it before any check, so
 * it must be called while a view is attached. On success the stored login state is cleared and the
 * view is told which reset finished. Failures are not overridden here, so ApiResponseHandler
 * handles them.
 */
package com.cytaro.cytaro_app.member_center.security;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class ResetPwdPresenter extends BasePresenter implements ResetPwdContract.Presenter  {

    private final PaymentApi apiModule;
    private final UserData userData;
    private final PrefsStore prefModel;
    private final ResetTypeEnum resetType;

    public ResetPwdPresenter(
            PaymentApi mApiModule,
    UserData mUserData,
    PrefsStore mPref,
    ResetTypeEnum mTypeEnum) {
        super(mUserData);

        this.apiModule = mApiModule;
        this.userData = mUserData;
        this.prefModel = mPref;
        this.resetType = mTypeEnum;
    }

    public final PrefsStore getPrefModel() {
        return this.prefModel;
    }

    private ResetPwdContract.View view;

    @Override
    public void attachView(ResetPwdContract.View view) {
        this.view = view;
    }

    @Override
    public void resetPassword(final String oldPwd, String newPwd, String confirmNewPwd) {
        view.hideProgress();
        String message;

        // Checks run in order and stop at the first failure, each with its own message: empty old
        // password, then either new field empty, then a mismatch. For example, old "a", new "b"
        // and confirm "c" pass the first two checks and fail the equality test.
        if (oldPwd.length() == 0) {
            message = "請輸入舊密碼";
            view.showMessage(message);
            return;
        }

        if (newPwd.length() == 0 || confirmNewPwd.length() == 0) {
            message = "請輸入新密碼";
            view.showMessage(message);
            return;
        }

        if(!newPwd.equals(confirmNewPwd))
        {
            message = "再次輸入新密碼錯誤";
            view.showMessage(message);
            return;
        }

        // If resetType is null, neither branch runs and no request is sent.
        if(resetType == ResetTypeEnum.PASSWORD)
        {
            apiModule.changePassword(userData.getToken(), oldPwd, newPwd, (ApiCallback) new ApiResponseHandler(view, 0, null, 6, null) {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);

                    // Clears the login state and blanks the saved password once the server accepts
                    // the change.
                    getPrefModel().setLoginState(false);
                    getPrefModel().setPassword("");

                    if (view != null) {
                        view.showResetSuccess();
                    }
                }
            });
        }
        else if(resetType == ResetTypeEnum.PAY) {
            apiModule.changePayPassword(userData.getToken(), oldPwd, newPwd, new ApiResponseHandler(view, 0, null, 6, null) {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);

                    if (view != null) {
                        view.refreshData();
                    }

                    // A pay-password change also clears the login state and resets the stored
                    // login method to 0, the value switchGesture falls back to.
                    getPrefModel().setLoginState(false);

                    getPrefModel().setLoginMethod(0);

                    if (view != null) {
                        view.showPayResetSuccess();
                    }

                }
            });
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
