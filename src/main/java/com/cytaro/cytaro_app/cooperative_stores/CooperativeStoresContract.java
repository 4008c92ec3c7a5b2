/*
 * Defines the two sides of the cooperative stores screen: the view renders pages, store lists,
 * names, counts, errors and progress, and the presenter reacts to store selection, location,
 * filter and page changes.
 */
package com.cytaro.cytaro_app.cooperative_stores;

import android.location.Location;

import com.cytaro.module.data.MerchantInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.ArrayList;

public interface CooperativeStoresContract {

    interface View extends AsyncView {
        void showStores(int page, int totalPage);

        void showStoreList(ArrayList<MerchantInfo> list, int curPage);

        void showStoreNames(String[] strings);

        void showCount(int page);

        void showError(String response);

        void showProgress();
    }

    interface Presenter extends MvpPresenter<View> {
        void onStoreSelected(int index);

        void onLocationChanged(Location location);

        void onFilterChanged(int id);

        void onPageChanged(int curPage);
    }
}
