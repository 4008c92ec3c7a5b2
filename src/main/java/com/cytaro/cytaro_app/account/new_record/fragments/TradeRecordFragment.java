/*
 * Shows one paged list of trade records in a RecyclerView and forwards user actions to a presenter
 * supplied by the subclass. onCreateView binds the views, attaches itself, passes the store id and
 * starts the first page. The presenter answers with showRecords, which builds a fresh adapter, and
 * with onRecordsInserted for later pages. Tapping a row asks the presenter for the trade detail,
 * which opens in NewTradeDetailActivity, and a RESULT_OK from that screen reloads the first page.
 * firstLoad decides whether loading uses the fragment's own progress layout or the hosting
 * activity.
 */
package com.cytaro.cytaro_app.account.new_record.fragments;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.BaseFragment;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.new_record.NewRecordContract;
import com.cytaro.cytaro_app.account.new_record.TradeRecordAdapter;
import com.cytaro.cytaro_app.adapter2.OnItemClickListener;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;

import java.util.List;

public abstract class TradeRecordFragment extends BaseFragment
        implements TradeRecordContract.TradeRecordView, HasSupportFragmentInjector, OnItemClickListener {
    /**
     * Request code for the detail screen. onActivityResult matches it to decide whether to reload.
     */
    private static final int REQUEST_CODE_REFUND = 149;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;

    private TradeRecordAdapter adapter;

    private Unbinder unbinder;
    /**
     * Stays true until the first hideLoading, and is set back to true before a reload after a
     * RESULT_OK.
     */
    private boolean firstLoad = true;

    /**
     * Filled by FragmentInjection.inject and returned by supportFragmentInjector.
     */
    DispatchingAndroidInjector<Fragment> childFragmentInjector;


    @Override
    public void refresh() {
        if (getPresenter() != null) {
            getPresenter().loadNextRecords();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(
                new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // The view is attached first because loadFirstPage returns at once while it has no view.
        // The store id is set next because the request parses it.
        if (getPresenter() != null) {
            getPresenter().attachView(this);
            getPresenter().setStoreId(getStoreId());
            getPresenter().loadFirstPage();
        }

        return view;
    }

    protected abstract String getStoreId();

    public abstract TradeRecordContract.TradeRecordPresenter getPresenter();

    @Override
    public void showRecords(List<TradeRecord> records) {
        // Skips the update when isAdded() is false, so a late network reply does not touch views that
        // are gone.
        if (isAdded()) {
            // A new adapter is built on the presenter's list each time. onRecordsInserted then
            // notifies this adapter while the presenter keeps appending to that same list.
            adapter = new TradeRecordAdapter(getStoreId(), this, records);
            adapter.setItemClickListener(TradeRecordFragment.this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onRecordsInserted(int startPositionStart, int size) {
        if (isAdded()) {
            // The position that held the removed LOADING marker now holds the first new row, so it
            // is refreshed before the new range is reported as inserted from it.
            adapter.notifyItemChanged(startPositionStart);
            adapter.notifyItemRangeInserted(startPositionStart, size);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the detail screen returns RESULT_OK, the full-screen progress is shown again and
        // the list restarts from the first page.
        if (requestCode == REQUEST_CODE_REFUND && resultCode == Activity.RESULT_OK) {
            firstLoad = true;
            if (getPresenter() != null) {
                getPresenter().loadFirstPage();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before the rest of
        // attach.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's records, which include marker rows. The trade number
        // comes from the fee field, which the presenter fills from each transaction's getValue(),
        // and a row where it is null is ignored.
        TradeRecord record = adapter.getRecords().get(position);

        if (record != null) {
            String tradeNO = record.getFee();
            if (tradeNO != null && getPresenter() != null) {
                getPresenter().onTradeClick(tradeNO, record);
            }
        }
    }

    @Override
    public void showTradeDetail(TradeDetail detail, TradeRecord record, TradeFrom tradeFrom) {
        // getActivity() can be null once the fragment is detached; no screen is started then.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), NewTradeDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TRADE_FROM_ENUM", tradeFrom);
            bundle.putParcelable("INTENT_TRADE_DETAIL", detail);
            bundle.putParcelable("INTENT_TRADE_RECORD", record);
            intent.putExtras(bundle);

            // Started for a result under REQUEST_CODE_REFUND, so the list can reload when this
            // screen finishes with RESULT_OK.
            startActivityForResult(intent, REQUEST_CODE_REFUND);
        }
    }

    @Override
    public void showPaymentStatus(String description, String remark) {

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trade_payment_status, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(true)
                .create();
        // The window background is set to transparent, so only the inflated layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        TextView tvStatus = dialogView.findViewById(R.id.tv_status);
        TextView tvAmtStatus = dialogView.findViewById(R.id.tv_amt_status);
        ImageView imgCancel = dialogView.findViewById(R.id.img_cancel);

        tvStatus.setText(description);
        // An empty remark or "-" hides the amount line. Any other remark is wrapped, so "paid" is
        // shown as "(paid)".
        if (remark.isEmpty() || remark.equals("-")) {
            tvAmtStatus.setVisibility(View.GONE);
        } else {
            remark = "(" + remark + ")";
            tvAmtStatus.setText(remark);
        }

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            if (firstLoad) {
                layoutProgress.setVisibility(View.VISIBLE);
            } else {
                ((NewRecordContract.View2) getActivity()).hideProgress3();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (isAdded()) {
            // Clearing firstLoad here means only the first completed load uses the overlay, until
            // a reload after RESULT_OK sets it again.
            if (firstLoad) {
                layoutProgress.setVisibility(View.GONE);
                firstLoad = false;
            } else {
                ((NewRecordContract.View2) getActivity()).showProgress2();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView(); the bound view fields are null after this and must not be used.
        unbinder.unbind();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }
}
