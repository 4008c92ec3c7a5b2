/*
 * Pairs the list screen's presenter and view. The presenter supplies item names, takes stored-type
 * and top-up requests and reloads data, while the view shows items, progress, the selected type
 * and web pages.
 */
package com.cytaro.cytaro_app.mycard.mycard_list;

import com.cytaro.module.data.CardInvoiceInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public interface MyCardListContract {
    public static interface Presenter
    extends MvpPresenter<View> {
        public HashMap<String, String> getItemNames();

        public void setStoredType(int type);

        public void topUp(CardInvoiceInfo item);

        public void update();
    }

    public static interface View
    extends AsyncView {
        public void hideProgress();

        public void openWebPage(String url);

        public void selectStoredType(int type);

        public void showItems(ArrayList<CardInvoiceInfo> list);

        public void showProgress();
    }

}
