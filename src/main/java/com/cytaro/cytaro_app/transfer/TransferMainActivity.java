/*
 * Transfer home screen that attaches itself to the injected presenter on resume and wires the
 * refresh button and four tiles. On pause it removes those listeners and detaches, so presenter
 * callbacks only reach a screen in the foreground. The presenter fills in the date and the monthly
 * received and paid amounts through showTransferAmounts. It shows the loading bar through
 * hideProgress and hides it through refreshData. Two tiles only show a centered toast; the other
 * two open the payment page or the friend list.
 */
package com.cytaro.cytaro_app.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity;
import com.cytaro.cytaro_app.transfer.TransferContract.TransferPresenter;
import com.cytaro.cytaro_app.transfer.TransferContract.TransferView;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;

import java.util.HashMap;

public final class TransferMainActivity extends BaseToolbarActivity implements TransferView {
    /**
     * Assigned from outside by TransferMainInjector. It must be set before onResume, since
     * onResume and onPause use it without a null check.
     */
    public TransferPresenter presenter;
    /**
     * Called by the presenter with already formatted strings. It looks the three text views up
     * through the cache, so repeated refreshes skip findViewById.
     */
    @Override
    public void showTransferAmounts(String date,String income, String pay){
        TextView receive_amt = (TextView) findCachedView(R.id.tv_rec_tfr_amt);
        receive_amt.setText(income);
        TextView pay_amt = (TextView) findCachedView(R.id.tv_pay_tfr_amt);
        pay_amt.setText(pay);
        TextView tfrdate = (TextView) findCachedView(R.id.tv_tfr_date);
        tfrdate.setText(date);
    }
    /**
     * Returns the field as is, which is null if the injector has not run.
     */
    public final TransferPresenter requirePresenter() {
        TransferPresenter presenter = this.presenter;
        return presenter;
    }

    /**
     * The layout resource for the screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_main;
    }

    /**
     * Creates the id-to-view map on first use. A lookup that finds no view stores null, so the
     * next call for that id searches the layout again instead of returning a cached miss.
     */
    @Override
    public View findCachedView(int id){
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null)
        {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Makes the loading bar visible; loadData calls this before starting the request.
     */
    @Override
    public void hideProgress() {
        View pb_loading = findViewById(R.id.pb_loading);
        ((ProgressBar)pb_loading).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading bar again; the presenter calls this after a successful load.
     */
    @Override
    public void refreshData() {
        View pb_loading = findViewById(R.id.pb_loading);
        ((ProgressBar)pb_loading).setVisibility(View.INVISIBLE);
    }

    /**
     * Casts the presenter, so it must also implement StatefulCallbacks or this throws
     * ClassCastException.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return (StatefulCallbacks) requirePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("轉帳");
        // The rootView element must be a LinearLayout or the cast fails.
        setupHideKeyboard((LinearLayout)findCachedView(R.id.rootView),(Activity)this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's home arrow closes the screen; every other item goes to the base class.
        if (item.getItemId() != android.R.id.home) {
            result = super.onOptionsItemSelected(item);
        } else {
            finish();
            result = true;
        }
        return result;
    }

    /**
     * Listeners are cleared and the view is detached before super.onPause, so no click or
     * presenter push reaches the screen while it is paused.
     */
    @Override
    protected void onPause() {
        ((Button)findCachedView(R.id.btn_refresh)).setOnClickListener(null);
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_scaner)).setOnClickListener(null);
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_charge_friend)).setOnClickListener(null);
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_transfer_member)).setOnClickListener(null);
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_transfer_friend)).setOnClickListener(null);

        TransferPresenter presenter = this.presenter;
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TransferPresenter presenter = this.presenter;
        // Attaching can already start a load or show stored amounts before the listeners below
        // exist.
        presenter.attachView(this);
        ((Button)findCachedView(R.id.btn_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view)
            {
                // Reloads the monthly amounts; the loading bar stays visible until a successful
                // result arrives.
                TransferMainActivity.this.requirePresenter().loadData();
            }
        });
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_scaner)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Shows only a centered toast.
                TransferMainActivity.this.showCenteredToast((Activity)TransferMainActivity.this, "敬請期待。");
            }
        });
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_charge_friend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Shows only a centered toast.
                TransferMainActivity.this.showCenteredToast((Activity)TransferMainActivity.this, "敬請期待。");
            }
        });
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_transfer_member)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TransferMainActivity.this.openPaymentPage();
            }
        });
        ((FrameLayout)findCachedView(R.id.fl_fragment_tm_transfer_friend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TransferMainActivity.this.openFriendList();
            }
        });
    }

    public void openPaymentPage() {
        startActivity(new Intent((Context)this, TransferPaymentActivity.class));
    }

    /**
     * Sends the FROM_TRANSFER flag as true in the extras for FriendListActivity to read.
     */
    public void openFriendList() {
        Intent intent = new Intent((Context)this, FriendListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_TRANSFER", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Created lazily by findCachedView and maps Integer ids to views, including null for ids not
     * found.
     */
    private HashMap viewCache;
}
