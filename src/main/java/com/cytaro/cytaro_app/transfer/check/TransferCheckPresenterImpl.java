/*
 * Sends one transfer through PaymentApi and forwards the outcome to whichever view is attached
 * when the response arrives. attachView sets the view field and detachView clears it. The response
 * callbacks read that field through the static getView accessor and record the outcome with
 * setState. Because state outlives detachment, attachView can replay the success or failure dialog
 * to a view that was paused when the response came in.
 */
package com.cytaro.cytaro_app.transfer.check;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.TransferInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;

public  final class TransferCheckPresenterImpl extends BasePresenter implements TransferCheckContract.TransferCheckPresenter {
    private final PaymentApi apiModule;

    private TransferCheckContract.TransferCheckView view;

    private final UserData userData;

    /**
     * Injected once and shown on every attach; its memo, reg id and transfer data form the
     * request.
     */
    private final TransferInfo transferInfo;

    // 1 = transfer succeeded, 2 = transfer failed; replayed when a view attaches again
    private int state;

    public TransferCheckPresenterImpl(PaymentApi mApiModule, UserData mUserData, TransferInfo mTransferInfo) {
        super(mUserData);
        this.apiModule = mApiModule;
        this.userData = mUserData;
        this.transferInfo = mTransferInfo;
    }


    @Override
    public void transfer() {
        TransferCheckContract.TransferCheckView currentView = this.view;
        if (currentView != null) {
            // This shows the progress dialog (hideProgress shows it) at the start of the call.
            currentView.hideProgress();
        }

        String memo = this.transferInfo.getMemo();
        // A null memo is sent as an empty string. The handler receives the view attached right
        // now, while the overrides below re-read the view, since it may have changed by the time
        // the response arrives.
        this.apiModule.transferMoney(this.userData.getToken(), this.transferInfo.getRegId(), memo == null ? "" : memo, this.transferInfo.getTransferData(),
                (ApiCallback) (new ApiResponseHandler((AsyncView) this.view, 0, (String) null, 6, (DefaultConstructorMarker) null) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        super.onSuccess(response);
                        TransferCheckContract.TransferCheckView currentView = getView(TransferCheckPresenterImpl.this);
                        if (currentView != null) {
                            currentView.refreshData();
                        }

                        currentView = getView(TransferCheckPresenterImpl.this);
                        if (currentView != null) {
                            currentView.showSuccessDialog();
                        }

                        // State is recorded even when no view is attached, so the next attachView
                        // replays the success dialog.
                        setState(TransferCheckPresenterImpl.this, 1);
                    }

                    @Override
                    public void onRetry(String api, Runnable task) {
                        TransferCheckContract.TransferCheckView currentView = getView(TransferCheckPresenterImpl.this);
                        if (currentView != null) {
                            currentView.refreshData();
                        }

                        currentView = getView(TransferCheckPresenterImpl.this);
                        if (currentView != null) {
                            currentView.showFailureDialog();
                        }

                        // The retry callback is handled as a failure: the failure dialog is shown
                        // and state 2 is kept for replay.
                        setState(TransferCheckPresenterImpl.this, 2);
                    }
                }));
    }

    @Override
    public void attachView(TransferCheckContract.TransferCheckView view) {
        this.view = view;
        TransferCheckContract.TransferCheckView currentView = this.view;
        if (currentView != null) {
            // Transfer details are pushed on every attach, before any replayed dialog.
            currentView.showTransferInfo(this.transferInfo);
        }

        // attachView does not clear state, so each attach after an outcome shows the dialog again;
        // the initial state 0 shows nothing.
        switch(this.state) {
            case 1:
                currentView = this.view;
                if (currentView != null) {
                    currentView.refreshData();
                }

                currentView = this.view;
                if (currentView != null) {
                    currentView.showSuccessDialog();
                    return;
                }
                break;
            // When no view is attached, case 2 falls through to the empty default.
            case 2:
                currentView = this.view;
                if (currentView != null) {
                    currentView.refreshData();
                }

                currentView = this.view;
                if (currentView != null) {
                    currentView.showFailureDialog();
                    return;
                }
            default:
        }

    }

    @Override
    public void detachView() {
        // Only the reference is dropped; a request already in flight still completes and updates
        // state.
        this.view = (TransferCheckContract.TransferCheckView) null;
    }

    /**
     * These static accessors let the anonymous callback in transfer() read the view and write
     * state.
     */
    public static final TransferCheckContract.TransferCheckView getView(TransferCheckPresenterImpl presenter) {
        return presenter.view;
    }

    public static final void setState(TransferCheckPresenterImpl presenter, int state) {
        presenter.state = state;
    }
}
