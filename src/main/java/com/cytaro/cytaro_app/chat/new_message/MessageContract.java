package com.cytaro.cytaro_app.chat.new_message;

import com.cytaro.module.objects.TransferInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.db.TalkMessage;

import java.util.List;

/**
 * Contract between the new-message screen and its presenter.
 */
public interface MessageContract {

    interface MessagePresenter extends MvpPresenter<MessageView> {
        void onStart();
        /**
         * Amounts arrive as raw strings; parsing and validation are up to the presenter.
         */
        void onAmountEntered(String amount);
        void onPageSelected(int selectedPage);
        void onBottomAction(MessageAction action);
        void onMessageSelected(TalkMessage message);
        /**
         * Receives the typed amount from the transfer keypad's confirm button.
         */
        void onRecipientChanged(String amount);
        /**
         * Takes the error code last shown, so the presenter can repeat the step that failed.
         */
        void onRetry(int errorCode);
        void onMessageLongPressed(TalkMessage message);
        void onMessageDeleted(TalkMessage message);
        void onResume();
        void onPause();
        void onStop();
        void onDestroy();
        void loadMessages();
        void refreshMessages();
        void onBackPressed();
    }

    /**
     * Loading indicators are declared here besides those AsyncView may already declare.
     */
    interface MessageView extends AsyncView {
        void showTitle(String title);
        void showDescription(String description);
        void showMessages(List<TalkMessage> messages);
        void scrollToBottom();
        void showNotice(String message);
        void showEmptyState();
        void clearInput();
        void showMessageCount(int count);
        void showErrorCode(int errorCode);
        void showUnreadCount(int count);
        void showLoading();
        void hideLoading();

        void showBalance(String balance);
        void showTransferInfo(TransferInfo transfer);
        void showSelectedIndex(int index);
        /**
         * Takes a numeric code, unlike showNotice, which takes display text.
         */
        void showErrorMessage(int code);
        void dismiss();
    }
}
