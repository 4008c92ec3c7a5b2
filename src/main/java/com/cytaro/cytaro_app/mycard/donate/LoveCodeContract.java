/*
 * Defines the love-code screen's view and presenter: the view displays a list, and the presenter
 * loads, filters and returns love codes by list position.
 */
package com.cytaro.cytaro_app.mycard.donate;

import com.cytaro.module.objects.LoveCode;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.ArrayList;

public interface LoveCodeContract {
    interface View2 extends AsyncView {

        void showLoveCodes(ArrayList<LoveCode> loveCodes);
    }

    interface Presenter extends MvpPresenter<LoveCodeContract.View2> {

        void loadLoveCodes();

        void filterLoveCodes(String charSequence);

        LoveCode getLoveCode(int position);
    }
}
