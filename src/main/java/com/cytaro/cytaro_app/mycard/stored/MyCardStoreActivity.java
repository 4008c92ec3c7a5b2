/*
 * Lists stored MyCard items and starts their purchase. Injection in onCreate sets the presenter;
 * onResume attaches this view to it and registers for EventBus updates, and onPause undoes both.
 * The presenter drives showItems and the progress overlay. A tapped item opens a bottom sheet
 * holding the presenter, and the presenter's openPaymentScreen call launches the payment activity,
 * whose result code 99 closes this screen too. Views are looked up through a per-activity id
 * cache.
 */
package com.cytaro.cytaro_app.mycard.stored;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.cytaro_app.BaseActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.adapter.MyCardItemAdapter;
import com.cytaro.cytaro_app.db.MyCardItem2;
import com.cytaro.cytaro_app.event.DataUpdateEvent;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;
import com.cytaro.cytaro_app.mycard.MyCardBottomSheet;
import com.cytaro.cytaro_app.mycard.payment.MyCardPaymentActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyCardStoreActivity extends BaseActivity implements MyCardItemAdapter.CardSelectListener, MyCardStoreContract.View {

    /**
     * Assigned from outside, for example by PresenterBinder; onResume, onPause and onUpdateEvent
     * dereference it, so it must be set once onCreate has run.
     */
    public MyCardStoreContract.Presenter presenter;

    private MyCardBottomSheet bottomSheet;
    /**
     * Raw map from view id to the View found for it, created on the first lookup.
     */
    private HashMap viewCache;

    public MyCardStoreActivity() {
    }

    @Override
    public void onCardSelected(MyCardItem2 item) {
        // A null item only shows a toast asking the user to choose an item; a non-null one
        // replaces any earlier bottom sheet reference with a new sheet.
        if (item != null) {
            this.bottomSheet = new MyCardBottomSheet((Activity) this, this.presenter, item);
            this.bottomSheet.show(this.getSupportFragmentManager(), "MyCard_BottomSheet");
        } else {
            this.showToast(this, "請選擇商品。");
        }
    }

    @Override
    public void openPaymentScreen(String name, MPG02MerInfo merchantInfo, MPG02TradeInfo tradeInfo, MPG02Credit[] creditArray) {
        Bundle bundle = new Bundle();
        bundle.putString("ITEM_NAME", name);
        // These casts require the MPG02 objects to be Parcelable at run time; otherwise they throw
        // ClassCastException.
        bundle.putParcelable("MERCHANT_INFO", (Parcelable) merchantInfo);
        bundle.putParcelable("TRADE_INFO", (Parcelable) tradeInfo);
        bundle.putParcelableArray("CREDIT_ARRAY", (Parcelable[]) creditArray);
        Intent paymentIntent = new Intent((Context) this, MyCardPaymentActivity.class);
        paymentIntent.putExtras(bundle);
        // 326 is the request code that onActivityResult matches to recognise this payment screen's
        // result.
        this.startActivityForResult(paymentIntent, 326);
    }

    @Override
    public void showItems(MyCardItem2[] array) {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rv_my_card);
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) (new WrapContentLinearLayoutManager((Context) this, 1, false));
        recyclerView.setLayoutManager(layoutManager);
        ((RecyclerView) this.findCachedView(R.id.rv_my_card)).setItemAnimator((RecyclerView.ItemAnimator) (new DefaultItemAnimator()));
        ((RecyclerView) this.findCachedView(R.id.rv_my_card)).setHasFixedSize(true);
        RecyclerView itemList = (RecyclerView) this.findCachedView(R.id.rv_my_card);
        // A new adapter is created on each call, so every showItems replaces the whole list.
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) (new MyCardItemAdapter(array, (MyCardItemAdapter.CardSelectListener) this));
        itemList.setAdapter(adapter);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        // A null from findViewById is stored too, but since get then returns null again, a missing
        // view is looked up afresh on each call.
        if (cached == null) {
            View found = this.findViewById(id);
            this.viewCache.put(id, found);
            return found;
        } else {
            return cached;
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // The presenter must also implement StatefulCallbacks, or this cast throws.
        return (StatefulCallbacks) this.presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the payment screen ending with result 99 for request 326 closes this screen as
        // well; any other result keeps it open.
        if (requestCode == 326 && resultCode == 99) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fields MyCard's injector sets are ready before the screen is built.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_card_stored);
        // Sets the slide-in animation for entering this screen; onPause sets the matching
        // slide-out pair.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        this.setupHideKeyboard((LinearLayout) this.findCachedView(R.id.rootView), (Activity) this);

        Toolbar toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Unregistering before detaching keeps a late DataUpdateEvent from re-attaching this view
        // through onUpdateEvent after the pause.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        this.presenter.detachView();
        super.onPause();
        // bottomSheet stays null until the first card is selected.
        if (this.bottomSheet != null) {
            this.bottomSheet.dismiss();
        }

        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching makes the presenter show cached items or load them, so the list is refreshed
        // on every resume.
        this.presenter.attachView((MyCardStoreContract.View) this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateEvent(DataUpdateEvent event) {
        // An update event re-runs attachView, which shows the cached items or reloads them when
        // none are cached.
        this.presenter.attachView((MyCardStoreContract.View) this);
    }

    @Override
    public void showProgress() {
        FrameLayout progressLayout = (FrameLayout) this.findCachedView(R.id.layout_progress);
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        FrameLayout progressLayout = (FrameLayout) this.findCachedView(R.id.layout_progress);
        // GONE also frees the overlay's layout space, unlike INVISIBLE.
        progressLayout.setVisibility(View.GONE);
    }
}
