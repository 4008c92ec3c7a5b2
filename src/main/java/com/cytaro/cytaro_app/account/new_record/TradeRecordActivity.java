package com.cytaro.cytaro_app.account.new_record;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.new_record.fragments.TradeRecordFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * 交易紀錄: the trades of one kind (TRADE_FROM_ENUM) over the last week, month or three months
 * (PERIOD_TIME "2", "1", "3"), one record page per period.
 */
public class TradeRecordActivity extends BaseToolbarActivity implements TradeRecordContract.View,
        NewRecordContract.View2, HasSupportFragmentInjector {

    /**
     * This field and the ones below are injected before onCreate, which reads all three pages.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    TradeRecordContract.Presenter presenter;

    com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragment monthFragment;

    com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragment seasonFragment;

    com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragment weekFragment;

    private String period;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TradeFrom tradeFrom = (TradeFrom) getIntent().getSerializableExtra(TradeFrom.TAG);
        // Every page gets the trade kind before any is shown, so a period picked later already has
        // it.
        for (TradeRecordFragment page : new TradeRecordFragment[]{monthFragment, weekFragment, seasonFragment}) {
            page.getPresenter().setTradeType(tradeFrom);
        }
        // Any value other than "1" or "2", including a missing extra, checks the season button.
        period = (String) getIntent().getSerializableExtra("PERIOD_TIME");
        ((RadioGroup) findCachedView(R.id.rg_period)).check(
                "1".equals(period) ? R.id.rb_month : "2".equals(period) ? R.id.rb_week : R.id.rb_season);
        // The presenter sets the view up (listeners) once the period button is checked.
        presenter.restoreState(savedInstanceState);
        // Loaded explicitly, because the check above ran before setupView added the change
        // listener.
        loadRecords(period);
    }

    @Override
    public void setupView() {
        ((SwipeRefreshLayout) findCachedView(R.id.srl_trade_record)).setOnRefreshListener(this);
        ((RadioGroup) findCachedView(R.id.rg_period)).setOnCheckedChangeListener((group, checkedId) ->
                loadRecords(checkedId == R.id.rb_month ? "1" : checkedId == R.id.rb_week ? "2" : "3"));
    }

    /** Shows the period's page (added on first use, found by its tag later) and hides the others. */
    @Override
    public void loadRecords(String period) {
        this.period = period;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // This hides every fragment the manager holds, not only the three pages.
        for (Fragment fragment : fm.getFragments()) {
            transaction.hide(fragment);
        }
        // Tags are the period strings "1", "2" and "3", so each page is added once and shown again
        // later.
        Fragment page = fm.findFragmentByTag(period);
        if (page != null) {
            transaction.show(page);
        } else {
            transaction.add(R.id.layout_container, page(period), period);
        }
        // commit runs asynchronously, so a second call before it runs will not yet find the newly
        // added tag.
        transaction.commit();
    }

    private TradeRecordFragment page(String period) {
        // Any period other than "1" or "2" maps to the season page.
        return "1".equals(period) ? monthFragment : "2".equals(period) ? weekFragment : seasonFragment;
    }

    /** A pull reloads the shown period from its first page. */
    @Override
    public void onRefresh() {
        // The spinner stops at once, not when the page finishes loading.
        page(period).getPresenter().loadFirstPage();
        ((SwipeRefreshLayout) findCachedView(R.id.srl_trade_record)).setRefreshing(false);
    }

    @Override
    public void hideProgress3() {
        hideProgress();
    }

    @Override
    public void showProgress2() {
        refreshData();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_record;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
