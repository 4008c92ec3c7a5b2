/*
 * Declares both sides of the screen: the view operations the presenter calls, and a presenter that
 * adds live message delivery to MvpPresenter's attach and detach.
 */
package com.cytaro.cytaro_app.chat.official_message;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.db.TalkMessage;

import java.util.ArrayList;

public interface OfficialMessageContract {

    interface MessageView extends AsyncView {
        /**
         * The adapter receives the user type on first display.
         */
        void showMessages(ArrayList<TalkMessage> messages, int userType);

        /**
         * position is an index into the list last passed to showMessages.
         */
        void onMessageInserted(int position);

        void cancelNotification(int notificationId);

        void onTitleChanged(String title);

        void showEmptyAlert();

        void closeScreen();
    }

    interface OfficialMessagePresenter extends MvpPresenter<MessageView> {
        void onMessageReceived(TalkMessage talkMessage);
    }
}
