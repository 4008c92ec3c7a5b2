/*
 * Sets out both sides of the trade-handling screen. TradeOtherActivity implements TradeOtherView
 * and receives calls to show options, status, dialogs and authentication prompts. The presenter
 * receives the user's pay type, reason code, reason text, credential results and the final
 * confirm.
 */
package com.cytaro.cytaro_app.account.other;

import com.cytaro.module.objects.RecordFlag;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface TradeOtherContract {
    interface TradeOtherView extends AsyncView {

        void showStatus(String message);

        void showMessageAndClose(String message);

        void showSuccessDialog(String message);

        void showWarningDialog(String message);
        void showPasswordDialog();

        void showFingerprintDialog();

        void showPayEarlyOption();

        void showPayLateOption();

        void showPayPauseOption();

        void showPayStopToEarlyOption();

        void showPayNormalOption();

        /**
         * showProgress3 locks the activity through Navigator, and hideProgress4 hides the gesture
         * sheet. The names do not describe what the activity does.
         */
        void showProgress3();

        void showVerifyDialog();

        void hideProgress4();
    }

    /**
     * The activity calls selectPayType and selectReasonType as soon as a radio changes,
     * submitReason only when an "other" reason has text, and confirm last, from the next button.
     */
    interface TradeOtherPresenter extends MvpPresenter<TradeOtherView> {

        void start();

        void verifyPassword(String result);

        void onFingerprintVerified();

        void retry();

        void showError(String message);

        void confirm();

        void selectPayType(RecordFlag flag);

        /**
         * Gets codes 1 to 5 from the activity, where 5 is the free-text option in either reason
         * group.
         */
        void selectReasonType(int i);

        void submitReason(String reason);
    }

}
