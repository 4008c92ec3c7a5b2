package com.cytaro.cytaro_app.home;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.listener.ApiListener;

import java.util.ArrayList;

/**
 * Contract for the home screen; the presenter also receives API results as an ApiListener.
 */
public interface HomeContract {
    /**
     * The view is an AsyncView as well.
     */
    interface HomeContractView extends AsyncView {
        void showPage(HomeSection page);

        void showPageTabs(ArrayList<HomeSection> list);

        void setSelectedTab(int position);

        void showBadgeCount(int count);

        void showEmptyState();
    }

    interface HomeContractPresenter extends ApiListener, StatefulCallbacks {
        void attachView(HomeContractView view);

        void detachView();

        void setPage(HomeSection page);

        HomeSection getSelectedItem();

        String getTitle();

        String getSubtitle();

        void logout();

        void loadBadgeCount();

        void syncFriends();

        void resetPrefFlag();
    }
}
