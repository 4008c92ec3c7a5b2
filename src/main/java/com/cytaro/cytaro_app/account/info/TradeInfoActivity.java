/*
 * Shows a swipe-refreshable list of trade records, driven by an injected presenter, and opens a
 * detail screen for a tapped record. onCreate binds the views, sets up the list and creates the
 * adapter. It then attaches itself to the presenter and asks for the first load. The presenter
 * answers through showRecords, setPageInfo, setLoadingMore and the progress methods. A
 * pull-to-refresh, or RESULT_OK from the detail screen, reloads the list. Tapping a row hands its
 * fee string and record to the presenter, which may answer with openDetail.
 */
package com.cytaro.cytaro_app.account.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity;
import com.cytaro.cytaro_app.adapter.TradeInfoListAdapter;
import com.cytaro.cytaro_app.adapter2.OnItemClickListener;
import com.cytaro.cytaro_app.adapter2.Refreshable;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;

import java.util.List;

public class TradeInfoActivity extends BaseActivity3 implements SwipeRefreshLayout.OnRefreshListener, Refreshable, OnItemClickListener, TradeInfoContract.View2 {
    /**
     * This field is package-visible so TradeInfoInjector can assign it. It has to be set before
     * onCreate runs, because onCreate calls it.
     */
    TradeInfoContract.Presenter presenter;
    private TradeInfoListAdapter adapter;
    @BindView(R.id.rv_trade_info)
    RecyclerView rvTradeInfo;
    @BindView(R.id.srl_trade_info)
    SwipeRefreshLayout srlTradeInfo;
    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;

    @Override
    public void setPageInfo(int current, int total) {
        // The row at current (the old end marker) changed and total new rows follow from it.
        adapter.notifyItemChanged(current);
        adapter.notifyItemRangeInserted(current, total);
    }

    @Override
    public void onItemClick(View view, int position) {
        TradeRecord item = adapter.getItems().get(position);
        // Rows with no record or no fee are ignored, so the presenter never receives a null fee.
        if (item == null || item.getFee() == null) return;
        String fee = item.getFee();
        if (fee != null) {
            // The fee string is passed in the position where the presenter expects a URL.
            presenter.openRecord(fee, item);
        }
    }

    @Override
    public void openDetail(TradeDetail htmlData, TradeRecord record, TradeFrom info) {
        Intent intent = new Intent(this, TradeDetailActivity.class);
        Bundle data = new Bundle();
        data.putSerializable(TradeFrom.TAG, info);
        // The record and detail go under fixed string keys and the source kind under
        // TradeFrom.TAG, and the detail screen has to read them back under those same keys.
        data.putParcelable("INTENT_TRADE_RECORD", record);
        data.putParcelable("INTENT_TRADE_DETAIL", htmlData);
        intent.putExtras(data);
        // Request code 149 is matched in onActivityResult, which reloads the list when the detail
        // screen finishes with RESULT_OK.
        startActivityForResult(intent, 149);
    }

    @Override
    public void showRecords(List<TradeRecord> list) {
        // Stops the pull-to-refresh spinner started in onRefresh before the new list is shown.
        srlTradeInfo.setRefreshing(false);
        adapter.setItems(list);
        // The adapter is attached here rather than in onCreate, so the list has no adapter until
        // the first result arrives.
        rvTradeInfo.setAdapter(adapter);
    }

    @Override
    public void setLoadingMore(boolean b) {
        // Guarded because the adapter only exists once onCreate has run.
        if (adapter != null) {
            adapter.setShowDetail(b);
        }
    }

    @Override
    public void onRefresh() {
        srlTradeInfo.setRefreshing(true);
        presenter.loadTrades();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void refresh() {
        // Here refresh unbinds the presenter's view instead of reloading, and reloading is done by
        // onRefresh.
        presenter.unbindView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list when the detail screen reports a change
        if (requestCode == 149 && resultCode == Activity.RESULT_OK) {
            presenter.loadTrades();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife binds the annotated fields, because
        // each required lookup fails if its view is not found.
        setContentView(R.layout.activity_trade_info);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        ButterKnife.bind(this);

        setupHideKeyboard(findViewById(R.id.rootView), this);
        rvTradeInfo.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTradeInfo.setItemAnimator(new DefaultItemAnimator());
        rvTradeInfo.setHasFixedSize(true);
        // This activity is the refresh listener, so a pull gesture calls onRefresh, which reloads
        // the trades.
        srlTradeInfo.setOnRefreshListener(this);
        srlTradeInfo.setEnabled(true);

        // The adapter is created before attachView and loadTrades because presenter callbacks such
        // as showRecords and setPageInfo use it.
        adapter = new TradeInfoListAdapter(this);
        adapter.setClickListenerExtra(this);

        // Attaching comes before the first load so that results have a view to go to.
        presenter.attachView(this);
        presenter.loadTrades();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the reverse slide when the activity leaves the foreground, matching the slide-in
        // set in onCreate.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void showProgress() {
        layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress2() {
        layoutProgress.setVisibility(View.GONE);
    }
}
