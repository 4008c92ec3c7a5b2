/*
 * Shows the cash-balance screen and, on creation, refreshes the locally stored serial records from
 * the server. onCreate asks PaymentApi for the user's serial records. It converts each record into
 * a CashFeedback row, replaces the stored rows (delete, then insert) and posts a DataUpdateEvent
 * once the insert completes. The two image buttons open the exchange and exclusive screens. Their
 * click listeners are attached in onResume and removed in onPause. The api, user and database
 * fields must be set (see CashMainActivityInjector) before onCreate runs, or it throws when it
 * reads them.
 */
package com.cytaro.cytaro_app.cash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.SerialInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity;
import com.cytaro.cytaro_app.db.CashFeedback;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.event.DataUpdateEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class CashMainActivity extends BaseToolbarActivity {
    /**
     * Set from outside by CashMainActivityInjector; onCreate reads it for the token and throws if
     * it is still null.
     */
    public UserData userData;

    public PaymentApi apiModule;

    public SQLite sqlite;

    /**
     * Lazily created map from view id to the view found for it, so repeated lookups skip
     * findViewById.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Looks the id up in the cache first and only calls findViewById on a miss, storing the
     * result. A null result is stored too, so a missing view is searched for again on the next
     * call.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * This screen has no presenter, so it always returns null.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return null;
    }

    /**
     * Used from the database callbacks; it throws an uninitialized-property exception naming
     * mSQLite when the field was never injected.
     */
    public final SQLite getSqlite() {
        SQLite runner = this.sqlite;
        if (runner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSQLite");
        }

        return runner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHideKeyboard((LinearLayout)this.findCachedView(R.id.rootView), (Activity)this);
        this.setTitle("賞金寶");
        PaymentApi api = this.apiModule;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApiModule");
        }

        UserData user = this.userData;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserData");
        }

        // The handler is given this activity as its view; the success callback receives the
        // records as a SerialInfo array.
        api.getSerialRecords(user.getToken(), (ApiCallback)(new ApiResponseHandler((AsyncView)this, 0, (String)null, 6, (DefaultConstructorMarker)null) {
            // A single formatter owned by this handler and reused for every record; the pattern
            // must match the server's date strings exactly.
            private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

            @Override
            public void onSuccess(SerialInfo[] array) throws ParseException {
                Intrinsics.checkParameterIsNotNull(array, "array");
                final CashFeedback[] cashFeedbacks = new CashFeedback[array.length];
                int i = 0;

                for(int length = cashFeedbacks.length; i < length; ++i) {
                    // An empty date string is kept as 0L instead of being parsed, and the same
                    // rule applies to the success date below.
                    boolean hasValue = array[i].getExpireDatetime().length() > 0;
                    long expireTime = 0L;
                    if (hasValue) {
                        Date expireDate = dateFormat.parse(array[i].getExpireDatetime());
                        Intrinsics.checkExpressionValueIsNotNull(expireDate, "sdf.parse(array[i].expireDatetime)");
                        expireTime = expireDate.getTime();
                    }

                    hasValue = array[i].getSuccessDatetime().length() > 0;
                    long successTime = 0L;
                    if (hasValue) {
                        Date successDate = dateFormat.parse(array[i].getSuccessDatetime());
                        Intrinsics.checkExpressionValueIsNotNull(successDate, "sdf.parse(array[i].successDatetime)");
                        successTime = successDate.getTime();
                    }

                    // The last argument is true only when the serial pass value equals "1"; any
                    // other value stores false.
                    cashFeedbacks[i] = new CashFeedback(array[i].getSerialNumber(), array[i].getActivityId(), array[i].getMemberId(), array[i].getProcessId(), expireTime, successTime, array[i].getSerialStatus(), array[i].getSerialPassword(), array[i].getSerialAmount(), Intrinsics.areEqual(array[i].getSerialPass(), (Object)"1"));
                }

                // The insert starts only from the delete's completion callback, so old rows are
                // cleared before new ones are written instead of being mixed with them. The event
                // goes out only after the insert finishes, so listeners read the new rows.
                CashMainActivity.this.getSqlite().deleteCashFeedbackArray((DbCallback.Callback)(new DbCallback2() {
                    @Override
                    public void onComplete() {
                        CashMainActivity.this.getSqlite().insertCashFeedbackArray(cashFeedbacks, (DbCallback.Callback)(new DbCallback2() {
                            @Override
                            public void onComplete() {
                                EventBus.getDefault().post(new DataUpdateEvent());
                            }
                        }));
                    }
                }));
            }

            // A failed request leaves the stored records as they were.
            @Override
            public void onFailure(ApiResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item throws a NullPointerException before the id check.
        if (item == null) {
            Intrinsics.throwNpe();
        }

        boolean handled;
        // The toolbar home button closes this screen and reports the item as handled; every other
        // item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Clearing the listeners here pairs with onResume re-adding them, so the buttons only react
     * while the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        ((ImageView)this.findCachedView(R.id.img_cash_1)).setOnClickListener((View.OnClickListener)null);
        ((ImageView)this.findCachedView(R.id.img_cash_2)).setOnClickListener((View.OnClickListener)null);
        super.onPause();
    }

    /**
     * New listeners are created on every resume; each one starts its target screen from this
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ImageView)this.findCachedView(R.id.img_cash_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CashMainActivity.this.startActivity(new Intent((Context)CashMainActivity.this, CashExchangeActivity.class));
            }
        });
        ((ImageView)this.findCachedView(R.id.img_cash_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CashMainActivity.this.startActivity(new Intent((Context)CashMainActivity.this, CashExclusiveActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_balance;
    }
}
