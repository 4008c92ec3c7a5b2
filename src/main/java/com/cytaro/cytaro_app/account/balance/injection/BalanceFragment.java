/*
 * Balance list fragment that hands its injected presenter to the base class and caches
 * findViewById results by view id. The cache fills lazily from the current root view and is
 * emptied in onDestroyView, so lookups after the view is recreated reach the new hierarchy.
 */
package com.cytaro.cytaro_app.account.balance.injection;

import android.view.View;

import com.cytaro.cytaro_app.account.balance.BalanceContract;
import com.cytaro.cytaro_app.account.balance.BaseBalanceFragment;
import com.cytaro.cytaro_app.account.balance.injection.BalanceViewContract.BalanceViewPresenterContract;

import java.util.HashMap;

public final class BalanceFragment extends BaseBalanceFragment {
    public BalanceViewPresenterContract presenter;
    private HashMap viewCache;

    @Override
    public BalanceContract.BalancePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View findCachedView(final int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // An absent entry or a cached null both lead to a fresh findViewById.
        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = this.getView();
            // With no root view yet, or after it is destroyed, the method returns null and caches
            // nothing.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
