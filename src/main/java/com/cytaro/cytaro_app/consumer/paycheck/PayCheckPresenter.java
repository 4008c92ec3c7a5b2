/*
 * Drives a payment confirmation against a deadline. startCountdown measures the time from now to
 * the PayCheck's timestamp, shows the check and ticks the view once a second; when time runs out,
 * or the deadline has already passed, it reports expiry. Confirm, cancel and expire each send a
 * status update through PaymentApi, choosing the code-based or order-based call by the check's
 * quantity. Successful confirm and expire ask the view to refresh, and their onRetry passes the
 * retry runnable to the view. detachView clears the view and stops the timer, and each timer and
 * handler callback checks for a cleared view.
 */
package com.cytaro.cytaro_app.consumer.paycheck;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.timer.CountdownControllerImpl;
import com.cytaro.cytaro_app.objects.PayCheck;

public class PayCheckPresenter extends BasePresenter implements PayCheckContract.Presenter {

    private PayCheckContract.View2 view;
    private final PaymentApi apiModule;
    /**
     * One timer per presenter. It is cancelled before each start and in confirm, expire and
     * detach, so at most one countdown runs.
     */
    private final CountdownControllerImpl countdownTimer;
    private final PayCheck payCheck;

    PayCheckPresenter(UserData userData, PaymentApi apiModule, PayCheck payCheck) {
        super(userData);
        this.apiModule = apiModule;
        this.countdownTimer = new CountdownControllerImpl();
        this.payCheck = payCheck;
    }

    @Override
    public void attachView(PayCheckContract.View2 view) {
        this.view = view;
    }

    @Override
    public void startCountdown() {
        // Cancelling first keeps a second startCountdown call from leaving two timers ticking.
        countdownTimer.cancel();
        // Milliseconds left; a timestamp 30000 ms ahead gives 30000, and a past timestamp gives a
        // value of zero or below, which takes the else branch.
        long leftTime = payCheck.getTimestamp() - System.currentTimeMillis();

        if (leftTime > 0L) {
            countdownTimer.start(
                    leftTime,
                    1000,
                    new CountdownController.CountdownListener() {
                        @Override
                        public void onFinish() {
                            if (view != null) {
                                view.showProgress();
                            }
                            // onFinish only fires on an uncancelled timer, so expiry is not sent
                            // after confirm, expire or detach has stopped the countdown.
                            expirePayment(payCheck.getOrderNo(), payCheck.getPayType());
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (view != null) {
                                // Integer division truncates, so 29400 ms shows as "29".
                                view.showCountdown(String.valueOf(millisUntilFinished / 1000));
                            }
                        }
                    });

            if (view != null) {
                // The check is shown only after the timer has started, so the dialog exists before
                // ticks try to relabel it.
                view.showPayCheck(payCheck);
            }
        } else {
            // This call has no null check, so the view must already be attached when the deadline
            // has passed.
            view.showMessage("已超過付款期限。");
            expirePayment(payCheck.getOrderNo(), payCheck.getPayType());
        }
    }

    @Override
    public void confirmPayment(String orderNo, String payStatus) {
        // Stopping the timer first keeps onFinish from expiring a payment that is being confirmed.
        countdownTimer.cancel();
        if (view != null) {
            view.hideProgress();
        }

        // The handler is built with the view as it is now, while the overrides below read the
        // current field, so a detach before the response is respected.
        ApiResponseHandler handler = new ApiResponseHandler(view, 0, "") {
            @Override
            public void onSuccess(ApiResponse output) {
                super.onSuccess(output);
                if (PayCheckPresenter.this.view != null) {
                    PayCheckPresenter.this.view.refreshData();
                }
            }

            @Override
            public void onRetry(String message, Runnable runnable) {
                if (PayCheckPresenter.this.view != null) {
                    PayCheckPresenter.this.view.runInBackground(runnable);
                }
            }
        };

        // Quantity 72 selects the code-based call, which takes only the pay type and no order
        // number; confirm sends "1" on both paths.
        if (payCheck.getQuantity() == 72) {
            apiModule.updatePayCheckByCode(payStatus, "1", handler);
        } else {
            apiModule.updatePayCheck(orderNo, payStatus, "1", handler);
        }
    }

    /**
     * Uses the same codes as expiry ("2" code-based, "4" order-based), but leaves the countdown
     * untouched and adds no success or retry handling beyond the base handler.
     */
    @Override
    public void cancelPayment(String orderNo, String payStatus) {
        ApiResponseHandler handler = new ApiResponseHandler(view, 0, "") {
        };

        if (payCheck.getQuantity() == 72) {
            apiModule.updatePayCheckByCode(payStatus, "2", handler);
        } else {
            apiModule.updatePayCheck(orderNo, payStatus, "4", handler);
        }
    }

    @Override
    public void detachView() {
        // Clearing the view makes every pending callback skip its view call; cancelling the timer
        // stops further ticks and the onFinish expiry.
        this.view = null;
        countdownTimer.cancel();
    }

    @Override
    public void expirePayment(String orderNo, String payStatus) {
        // Cancelled here too, so an expiry triggered by the user's cancel button cannot be
        // followed by a second one from onFinish.
        countdownTimer.cancel();

        ApiResponseHandler handler = new ApiResponseHandler(view, 0, "") {
            @Override
            public void onSuccess(ApiResponse output) {
                super.onSuccess(output);
                if (PayCheckPresenter.this.view != null) {
                    PayCheckPresenter.this.view.refreshData();
                }
            }

            @Override
            public void onRetry(String message, Runnable runnable) {
                if (PayCheckPresenter.this.view != null) {
                    PayCheckPresenter.this.view.runInBackground(runnable);
                }
            }
        };

        // Same branch as cancelPayment: "2" for the code-based call when quantity is 72, otherwise
        // "4" with the order number.
        if (payCheck.getQuantity() == 72) {
            apiModule.updatePayCheckByCode(payStatus, "2", handler);
        } else {
            apiModule.updatePayCheck(orderNo, payStatus, "4", handler);
        }
    }
}
