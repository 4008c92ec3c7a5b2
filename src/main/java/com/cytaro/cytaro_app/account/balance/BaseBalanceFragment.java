/*
 * Base class for the balance list tabs. Subclasses supply the presenter, and this class ties it to
 * the fragment lifecycle: it attaches the view on resume, detaches it on pause, and saves and
 * restores presenter state. TradeProcessRecord lists are rendered through an AccountBalanceAdapter
 * created on the first showItems call. View lookups go through a per-fragment cache. The cache and
 * the adapter are both dropped in onDestroyView, so a recreated view gets fresh lookups and a new
 * adapter.
 */
package com.cytaro.cytaro_app.account.balance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.module.data.TradeProcessRecord;
import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter.AccountBalanceAdapter;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;
import java.util.List;

public abstract class BaseBalanceFragment extends BaseFragment implements HasSupportFragmentInjector,
        BalanceContract.BalanceView {
    /**
     * Null until the first showItems call and again after onDestroyView, so every use below checks
     * for null.
     */
    private AccountBalanceAdapter adapter;


    /**
     * Filled in by BalanceFragmentInjector and returned as the injector for this fragment's child
     * fragments.
     */
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.childFragmentInjector;
    }

    @Override
    public void onResume() {
        super.onResume();
        BalanceContract.BalancePresenter presenter = this.getPresenter();
        if (presenter != null) {
            // Attaching on resume and detaching on pause means the presenter only talks to this
            // view while it is in the foreground.
            presenter.attachView(this);
        }

        AccountBalanceAdapter tmp = this.adapter;
        if (tmp != null) {
            // Redraws all rows on return, since results may have changed the data while the view
            // was detached.
            tmp.notifyDataSetChanged();
        }

    }

    @Override
    public void onPause() {
        BalanceContract.BalancePresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }

        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_balance_receive, container, false);
        View tmp = view.findViewById(R.id.recyclerview);
        RecyclerView recyclerView = (RecyclerView) tmp;
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), 1, false));
        tmp = view.findViewById(R.id.recyclerview);
        recyclerView = (RecyclerView) tmp;
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    public abstract BalanceContract.BalancePresenter getPresenter();

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        AccountBalanceAdapter tmp = this.adapter;
        if (tmp != null) {
            // For positionStart 10 and itemCount 5, row 9 (the previous last row) is redrawn and
            // rows 10 to 14 are announced as inserted.
            tmp.notifyItemChanged(positionStart - 1);
        }

        tmp = this.adapter;
        if (tmp != null) {
            tmp.notifyItemRangeInserted(positionStart, itemCount);
        }

    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected members such as the presenter are
        // ready before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void showItems(List<TradeProcessRecord> list) {
        if (this.adapter == null) {
            // The list is handed over only when the adapter is created. Later calls ignore the
            // argument and just notify, so updates must be made to the list the adapter already
            // holds.
            this.adapter = new AccountBalanceAdapter(this);
            AccountBalanceAdapter created = this.adapter;

            created.setItems(list);
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerview);
            recyclerView.setAdapter(this.adapter);
        }

        AccountBalanceAdapter tmp = this.adapter;
        if (tmp != null) {
            tmp.notifyDataSetChanged();
        }

    }

    /**
     * Maps view ids to views found under this fragment's root view.
     */
    private HashMap viewCache5;

    @Override
    public void clearViewCache() {
        if (viewCache5 != null) {
            viewCache5.clear();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        if (savedState != null) {
            BalanceContract.BalancePresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.restoreState(savedState);
            }
        }

    }

    public void setToolbarTitle(String title) {
        // Intentionally empty
    }


    @Override
    public View findCachedView(int id) {
        if (viewCache5 == null) {
            viewCache5 = new HashMap();
        }

        View view = (View) viewCache5.get(id);
        if (view == null) {
            View root = this.getView();
            // If the fragment has no view yet, or no longer has one, the method returns null and
            // caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache5.put(id, view);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (this.getPresenter() != null) {
            BalanceContract.BalancePresenter presenter = this.getPresenter();

            // The presenter may return a different bundle, and that bundle is what reaches super.
            outState = presenter.saveState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    public void showLoading() {
        FrameLayout loading = (FrameLayout) this.findCachedView(R.id.pb_loading);
        // 0 is View.VISIBLE.
        loading.setVisibility(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views and the adapter prevents the next view from reusing objects tied
        // to the destroyed layout.
        this.clearViewCache();
        this.adapter = null;
    }

    public void hideLoading() {
        FrameLayout loading = (FrameLayout) this.findCachedView(R.id.pb_loading);
        // 8 is View.GONE.
        loading.setVisibility(8);
    }


    @Override
    public void refresh() {
        BalanceContract.BalancePresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.refresh();
        }

    }
}
