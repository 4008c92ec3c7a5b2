/*
 * Hosts the account income and expenditure screen, which has two tabs. A segmented control
 * switches between the deposit and receive list fragments, both of which are set on public fields
 * from outside. showFragment hides all attached fragments and then shows the chosen one, adding it
 * under a tag the first time, so each tab is added once and afterwards only shown or hidden.
 * Pull-to-refresh reloads the presenters of both tabs, whichever one is visible. The receive tab
 * is shown on start.
 */
package com.cytaro.cytaro_app.account.balance;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragment;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * 帳戶收支明細
 */
public final class IncomeAndExpenditureActivity extends BaseToolbarActivity implements HasSupportFragmentInjector,
        SwipeRefreshLayout.OnRefreshListener {
    public UserData accountInfo;

    /**
     * Not assigned in this class, so it and depositFragment must be set before onCreate calls
     * showFragment or a refresh runs.
     */
    public ReceiveFragment receiveFragment;

    public BalanceFragment depositFragment;

    /**
     * Returned by supportFragmentInjector so the tab fragments can be injected when they attach.
     */
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    private final RadioGroup.OnCheckedChangeListener checkedChangeListener =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_deposit:
                            showFragment(TransactionType.DEPOSIT);
                            break;
                        case R.id.rb_receive:
                            showFragment(TransactionType.RECEIVE);
                            break;
                        // Any other checked id leaves the current tab showing.
                        default:
                            break;
                    }
                }
            };


    // Hides every attached fragment, then shows the selected tab's fragment (adding it on first use)
    private final void showFragment(TransactionType tab) {
        FragmentManager fm = this.getSupportFragmentManager();
        if (fm.getFragments() != null) {
            for (Fragment fragment : fm.getFragments()) {
                // Each fragment is hidden in its own transaction, committed separately, before the
                // chosen tab is shown.
                FragmentTransaction hideTransaction = fm.beginTransaction().hide(fragment);
                hideTransaction.commit();
            }
        }

        String tag;
        FragmentTransaction transaction;
        switch (tab) {
            case DEPOSIT:
                tag = "DEPOSIT";
                break;
            case RECEIVE:
                tag = "RECEIVE";
                break;
            default:
                // Reached only for a TransactionType other than DEPOSIT or RECEIVE.
                throw new NoWhenBranchMatchedException();
        }

        // Looking up by tag first reuses a fragment the manager already holds, so selecting a tab
        // twice never adds a second copy.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction = fm.beginTransaction().show(fragment);
        } else {
            BaseBalanceFragment tabFragment;
            switch (tab) {
                case DEPOSIT:
                    tabFragment = depositFragment;
                    break;
                case RECEIVE:
                    tabFragment = receiveFragment;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // For example, choosing DEPOSIT the first time adds depositFragment to
            // layout_container under the tag "DEPOSIT". Choosing it again finds that tag and only
            // shows the fragment.
            transaction = fm.beginTransaction().add(R.id.layout_container, tabFragment, tag);
        }

        transaction.commit();
    }

    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            // Lookups search the activity's whole layout, and a missing id is cached as null and
            // looked up again on the next call.
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.supportFragmentInjector;
    }

    @Override
    public void onRefresh() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedView(R.id.srl_trade_info);
        // Both tabs reload, not just the visible one, so each tab is current when the user
        // switches.
        refreshLayout.setRefreshing(true);

        BalanceContract.BalancePresenter receivePresenter = receiveFragment.getPresenter();
        if (receivePresenter != null) {
            receivePresenter.reload();
        }

        BalanceContract.BalancePresenter depositPresenter = depositFragment.getPresenter();
        if (depositPresenter != null) {
            depositPresenter.reload();
        }

        refreshLayout = (SwipeRefreshLayout) this.findCachedView(R.id.srl_trade_info);
        // The spinner is turned off as soon as both reload calls return.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // The activity has no presenter of its own; each tab fragment supplies its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // The rootView id must refer to a LinearLayout, or this cast fails.
        this.setupHideKeyboard((View) (LinearLayout) this.findCachedView(R.id.rootView), (Activity) this);
        this.setToolbarTitle("帳戶收支明細");
        ((SwipeRefreshLayout) this.findCachedView(R.id.srl_trade_info)).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        ((SegmentedGroup) this.findCachedView(R.id.seg_group)).setOnCheckedChangeListener(this.checkedChangeListener);
        this.showFragment(TransactionType.RECEIVE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only this item id closes the screen; every other item goes to the superclass.
        if (item.getItemId() == 16908332) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the right-hand slide when leaving, mirroring the left-hand slide used on entry.
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public int getLayoutId() {
        // The base toolbar activity uses this layout, and the view lookups in onCreate depend on
        // it.
        return R.layout.activity_account_balance;
    }

}
