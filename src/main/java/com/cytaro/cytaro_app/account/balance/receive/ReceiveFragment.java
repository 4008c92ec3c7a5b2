/*
 * A balance fragment whose presenter is a ReceiveContract.Presenter: getPresenter() hands that
 * presenter to the base class, and _$_findCachedViewById keeps a per-id cache of views looked up
 * in this fragment's view. The cache is filled lazily as views are looked up and is emptied in
 * onDestroyView, so lookups after the view is recreated search the new hierarchy instead of
 * returning views from the destroyed one.
 */
package com.cytaro.cytaro_app.account.balance.receive;

import android.view.View;

import com.cytaro.cytaro_app.account.balance.BalanceContract;
import com.cytaro.cytaro_app.account.balance.BaseBalanceFragment;

import java.util.HashMap;

public final class ReceiveFragment extends BaseBalanceFragment {

    /**
     * Filled from outside, by ReceiveFragmentInjector.injectPresenter; it must be set before
     * getPresenter() is first called.
     */
    public ReceiveContract.Presenter presenter;

    @Override
    public BalanceContract.BalancePresenter getPresenter() {
        ReceiveContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            // Throws UninitializedPropertyAccessException naming mPresenter when no presenter has
            // been injected yet.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return (BalanceContract.BalancePresenter) presenter;
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before the fragment has a view, nothing is cached, so a later call repeats the
            // lookup.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // A null result from findViewById is stored too, but a stored null reads back as a
            // miss, so that id is searched again on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Created on first use; its keys are view ids boxed to Integer.
     */
    private HashMap viewCache;
}
