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
        /**
         * Opens the main bottom sheet when the member is a friend.
         */
        void onStart();
        void onBottomAction(MessageAction action);
        /**
         * Receives the typed amount from the transfer keypad's confirm button.
         */
        void onRecipientChanged(String amount);
        /** Cancels the friend invitation sent. */
        void onRecipientChanged();
        /** Unblocks the member. */
        void onBackPressed();
        /** Invites the member as a friend. */
        void onOpenChat();
        /** Blocks the member. */
        void onStop();
        /** Ends the friendship. */
        void onDestroy();
        void onAcceptFriend();
        void closeBottomSheet();
        void sendMessage(String text);
        void resendMessage(TalkMessage message);
        void deleteMessage(TalkMessage message);
        void onNewMessage(TalkMessage message);
        void updateRelationship(int relationship);
        void onScrollPosition(int position);
    }

    interface MessageView extends AsyncView {
        void showNickname(String name);
        void showMessages(List<TalkMessage> messages);
        void onMessageInserted(int position);
        void onMessageRemoved(int position);
        void onMessageUpdated(int position);
        /**
         * Relationship states: -1 blocked, 0 stranger, 1 request sent, 2 friend, 11 request received.
         */
        void showFriendStatus(int relationship);
        void setFriendId(int friendId);
        void showDateTitle(String date);
        void showErrorDialog(String message);
        void showProgress(String text);
        void showTransferButton();
        void showTransferLoading();
        void hideTransferLoading();
        void hideTransferPanel();
        void showTransferDialog();
        void startTransfer(TransferInfo transfer);
        void showLoginRequired();
    }
}
