package com.cytaro.cytaro_app.motp;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.otp.OtpCallbacks;
import com.cytaro.cytaro_app.otp.OtpGenerator;

public class MotpPresenterImpl extends BasePresenter implements MotpContract.MotpPresenter {

    private final OtpGenerator codeSource;
    private final MotpContract.MotpView view;
    private final MotpMode mode;

    public MotpPresenterImpl(MotpMode mode, UserData data, OtpGenerator source, MotpContract.MotpView view) {
        super(data);
        this.codeSource = source;
        this.view = view;
        this.mode = mode;
    }

    // The bar runs to its end over the time left in the 30-second code period.
    private void displayCode(String code, int second) {
        // second is the time the code has left (OtpCallback); each elapsed second advances the bar
        // by 40 units. For example, 20 seconds left gives 400 of a 1200-unit span and 20000 ms of
        // animation.
        int progress = (30 - second) * 40;
        int duration = second * 1000;
        view.showCode(code, progress, duration);
    }

    @Override
    public void refresh() {
        // The refreshing label stays visible until a valid code arrives; after an error it stays
        // shown.
        view.hideProgress();
        codeSource.generate(new OtpCallbacks.OtpCallback() {
            @Override
            public void onOtp(String code, int second) {
                // The generator reports failure as the literal code "ERROR" instead of through a
                // separate callback.
                if (code.equals("ERROR")) {
                    view.showMessage("操作失敗，請稍候再試。");
                } else {
                    view.refreshData();
                    displayCode(code, second);
                }
            }
        });
    }

    @Override
    public void release() {
        // With a null mode, neither button's visibility is changed.
        if (mode != null) {
            switch (mode) {
                case LOGIN:
                    view.showLoginButton();
                    break;
                case CENTER:
                    view.showUnbindButton();
                    break;
            }
        }
    }

    @Override
    public void updateCode() {
        codeSource.generate(new OtpCallbacks.OtpCallback() {
            @Override
            public void onOtp(String code, int second) {
                // Unlike refresh, this path does not touch the refreshing label.
                if (code.equals("ERROR")) {
                    view.showMessage("操作失敗，請稍候再試。");
                } else {
                    displayCode(code, second);
                }
            }
        });
    }
}
