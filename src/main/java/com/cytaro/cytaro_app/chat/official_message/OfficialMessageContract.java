package com.cytaro.cytaro_app.chat.official_message;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.db.TalkMessage;

import java.util.ArrayList;

/**
 * The presenter drives every display change through MessageView.
 */
public interface OfficialMessageContract {

    interface MessageView extends AsyncView {
        /**
         * The int is the user type, which the adapter receives on first display.
         */
        void showMessages(ArrayList<TalkMessage> arrayList, int i);

        void onMessageInserted(int i);

        void cancelNotification(int i);

        void onTitleChanged(String str);

        void showEmptyAlert();

        void closeScreen();
    }

    interface OfficialMessagePresenter extends MvpPresenter<MessageView> {
        void onMessageReceived(TalkMessage talkMessage);
    }
}
