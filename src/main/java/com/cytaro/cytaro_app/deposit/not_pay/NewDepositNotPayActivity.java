/*
 * Screen that lists unpaid payment records in a RecyclerView with pull-to-refresh and a progress
 * overlay, acting as the view for the injected presenter. onResume attaches to the presenter and
 * installs the refresh listener, and onPause removes both, so presenter results reach the screen
 * only while it is resumed. Each showTrades call gives the list a new DepositAdapter over the
 * given array, whose rows are detail items or a footer, chosen by each record's type.
 */
package com.cytaro.cytaro_app.deposit.not_pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.data.PaymentRecord;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.HashMap;

public final class NewDepositNotPayActivity extends BaseToolbarActivity
        implements DepositNotPayContract.DepositView {

    /**
     * Assigned by DepositPresenterBinder; every read below throws an uninitialized-property
     * exception while it is still null.
     */
    public DepositNotPayContract.DepositPresenter presenter;
    /**
     * Maps view resource IDs to views already found; findCachedView creates it on first use.
     */
    private HashMap _$_findViewCache;
    private DepositAdapter adapter;

    /**
     * Guarded accessor that throws instead of returning null when no presenter has been assigned.
     */
    public final DepositNotPayContract.DepositPresenter getPresenter() {
        DepositNotPayContract.DepositPresenter depositPresenter = this.presenter;
        if (depositPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return depositPresenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        setupHideKeyboard((LinearLayout)findCachedView(R.id.root_view), (Activity)this);
        setToolbarTitle("儲值待付款項");
        RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.rv_trade_info);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_trade_info");
        // Vertical, non-reversed list; the adapter is set only later, when the presenter calls
        // showTrades.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager((Context)this, 1, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // The toolbar's up arrow closes the screen; all other items go to the base class.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        DepositNotPayContract.DepositPresenter depositPresenter = this.presenter;
        if (depositPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // Detaching first means a load still running only updates the presenter's cache, and
        // clearing the refresh listener stops pulls from starting loads while paused.
        depositPresenter.detachView();
        ((SwipeRefreshLayout)findCachedView(R.id.srl_trade_info)).setOnRefreshListener(null);
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DepositNotPayContract.DepositPresenter depositPresenter = this.presenter;
        if (depositPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // Attaching either shows the presenter's cached records or, when only the footer is
        // cached, starts a load that shows the progress overlay.
        depositPresenter.attachView(this);
        ((SwipeRefreshLayout)findCachedView(R.id.srl_trade_info))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        // The presenter is read when the refresh happens; the load's success or
                        // failure ends the spinner through hideProgress.
                        getPresenter().loadTrades();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_not_pay;
    }

    /**
     * Holds the array it was given and never changes it, so new data needs a new adapter, which
     * showTrades creates on each call.
     */
    public static final class DepositAdapter extends RecyclerView.Adapter<DepositAdapter.DepositViewHolder> {
        private final PaymentRecord[] items;

        public DepositAdapter(PaymentRecord[] tradeInfos) {
            Intrinsics.checkParameterIsNotNull(tradeInfos, "array");
            items = tradeInfos;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public int getItemViewType(int position) { return items[position].getType(); }

        @Override
        public void onBindViewHolder(DepositViewHolder holder, int i) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            holder.bind(items[i]);
        }

        public static final class DepositViewHolder extends RecyclerView.ViewHolder {
            private final View itemView;

            public DepositViewHolder(View view) {
                super(view);
                Intrinsics.checkParameterIsNotNull(view, "view");
                this.itemView = view;
            }

            /**
             * Fills the detail views of a type 0 row from one record; any other type is a footer
             * with nothing to fill, so it returns at once.
             */
            public final void bind(PaymentRecord tradeInfo) {
                Intrinsics.checkParameterIsNotNull(tradeInfo, "data");

                if (!(tradeInfo.getType() == 0))
                    return;

                TextView textView = (TextView) itemView.findViewById(R.id.tv_handle_no);
                Intrinsics.checkExpressionValueIsNotNull(textView, "view.findViewById<TextView>(R.id.tv_handle_no)");
                textView.setText(tradeInfo.getHandleNo());

                TextView textView2 = (TextView) itemView.findViewById(R.id.tv_bank_code);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "view.findViewById<TextView>(R.id.tv_bank_code)");
                textView2.setText(tradeInfo.getBankCode());

                TextView textView3 = (TextView) itemView.findViewById(R.id.tv_payment_status);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "view.findViewById<TextVi…>(R.id.tv_payment_status)");
                textView3.setText(tradeInfo.getPaymentStatus());

                // put a space after every group of four characters
                StringBuffer buffer = new StringBuffer(tradeInfo.getTransferAccount());
                // count_4 counts the spaces inserted, so i - count_4 is the position in the
                // original text. The inner i++ skips the character just pushed right by the space,
                // which would otherwise pass the test again and get a second space. Example:
                // 12345678 gets a space at index 4 and becomes 1234 5678, and the loop then stops
                // at length 9 with no trailing space.
                for (int i=0,count_4 = 0;i<buffer.length();i++) {
                    if ((i - count_4) % 4 == 0 && i != 0){
                        buffer.insert(i, " ");
                        i++;
                        count_4++;
                    }
                }


                TextView textView4 = (TextView) itemView.findViewById(R.id.tv_pay_no);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "view.findViewById<TextView>(R.id.tv_pay_no)");
                textView4.setText(buffer.toString());

                TextView textView5 = (TextView) itemView.findViewById(R.id.tv_amount);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "view.findViewById<TextView>(R.id.tv_amount)");
                StringBuilder sb = new StringBuilder();
                sb.append("NT$");
                sb.append(AmountFormatter.formatWithCommas(tradeInfo.getAmount()));
                textView5.setText(sb.toString());

                TextView textView6 = (TextView) itemView.findViewById(R.id.tv_expire_date);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "view.findViewById<TextView>(R.id.tv_expire_date)");
                textView6.setText(tradeInfo.getExpireDatetime());
            }
        }

        @Override
        public DepositViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            // Type 0 gets the detail row layout; 1 and every other value get the footer layout.
            switch (type) {
                case 0:
                    View inflate = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.item_deposit_not_pay, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…t_not_pay, parent, false)");
                    return new DepositViewHolder(inflate);
                case 1:
                    default:
                    View inflate2 = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.item_footer, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate2, "LayoutInflater.from(pare…em_footer, parent, false)");
                    return new DepositViewHolder(inflate2);
            }
        }

    }

    @Override
    public View findCachedView(int resId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(resId));
        if (view == null) {
            view = findViewById(resId);
            this._$_findViewCache.put(Integer.valueOf(resId), view);
        }
        return view;
    }


    @Override
    public void showTrades(PaymentRecord[] array) {
        Intrinsics.checkParameterIsNotNull(array, "array");
        this.adapter = new DepositAdapter(array);
        RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.rv_trade_info);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_trade_info");
        recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
    }

    @Override
    public void showProgress() {
        FrameLayout frameLayout = (FrameLayout)findCachedView(R.id.layout_progress);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "layout_progress");
        // Shows the full overlay (0 is View.VISIBLE); a pull-to-refresh shows the layout's own
        // spinner instead, and hideProgress clears both.
        frameLayout.setVisibility(0);
    }

    @Override
    public void hideProgress() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findCachedView(R.id.srl_trade_info);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "srl_trade_info");
        // Clears both indicators, since a load may have been started either by an attach or by a
        // pull; 8 is View.GONE.
        swipeRefreshLayout.setRefreshing(false);
        FrameLayout frameLayout = (FrameLayout)findCachedView(R.id.layout_progress);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "layout_progress");
        frameLayout.setVisibility(8);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        DepositNotPayContract.DepositPresenter depositPresenter = this.presenter;
        if (depositPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // The cast throws ClassCastException unless the injected presenter also implements
        // StatefulCallbacks.
        return (StatefulCallbacks) depositPresenter;
    }
}
