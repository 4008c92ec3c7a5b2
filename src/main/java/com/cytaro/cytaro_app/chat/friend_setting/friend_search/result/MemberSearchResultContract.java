/*
 * Pairs the result screen's presenter and view: the presenter handles the friend actions and
 * supplies the talk reg id, while View2 takes the name, photo, messages and the relationship code
 * used by updateButtons.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search.result;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface MemberSearchResultContract {

    public interface Presenter extends MvpPresenter<View2> {
        void addFriend();

        void acceptFriend();

        void unblockUser();

        String getTalkRegId();
    }

    public interface View2 extends AsyncView {
        void updateButtons(int i);

        void showMessage2(String str);

        void setName(String str);

        void loadPhoto(String str);
    }
}
