/*
 * Hub screen that refreshes the locally stored item list and links to the store and list screens.
 * On create it asks the payment API for the "Store" list. On success it deletes the stored items,
 * rebuilds them from the response and inserts them, then posts a DataUpdateEvent on the default
 * EventBus for any subscribers. The delete, the insert and the event are chained through
 * completion callbacks, so each step starts only after the previous one finishes. Views are found
 * through an id cache that is built on the first lookup.
 */
package com.cytaro.cytaro_app.mycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.PaymentItem;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BaseActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.db.MyCardItem2;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.event.DataUpdateEvent;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity;
import com.cytaro.cytaro_app.mycard.stored.MyCardStoreActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class MyCardMainActivity extends BaseActivity implements AsyncView {
   public PaymentApi apiModule;
   public SQLite sqlite;
   private HashMap viewCache;

   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public final SQLite getSqlite() {
      return this.sqlite;
   }

   /**
    * No presenter backs this screen, so the base class receives null.
    */
   @Override
   public StatefulCallbacks getBasePresenter() {
      return null;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The fields MyCard's injector sets are ready before the screen is built.
      dagger.android.AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_card_main);
      this.setupHideKeyboard((LinearLayout)this.findCachedViewById(R.id.rootView), this);
      this.setSupportActionBar((Toolbar)this.findCachedViewById(R.id.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
      }

      // Runs on every creation, including when Android recreates the activity after a
      // configuration change. This activity is the handler's AsyncView.
      this.apiModule.requestList("Store", new ApiResponseHandler(this, 0, null, 6, null) {
         @Override
         public void onSuccess(final PaymentItem[] data) {
            MyCardMainActivity.this.getSqlite().deleteMyCardItemArray(new DbCallback2() {
               @Override
               public void onComplete() {
                  // Builds one MyCardItem2 per PaymentItem, in response order, with 0 as the first
                  // argument of each. For example, 3 payment items give an array of 3. An empty
                  // response leaves the table empty after the delete.
                  MyCardItem2[] items = new MyCardItem2[data.length];
                  int length = items.length;

                  for (int i = 0; i < length; i++) {
                     items[i] = new MyCardItem2(0, data[i].getItemName(), data[i].getItemCode(), data[i].getItemStatus(), data[i].getItemAmount(), data[i].getItemTel(), data[i].getItemFax());
                  }

                  // The insert is nested in the delete's completion, so the delete cannot remove
                  // the new rows.
                  MyCardMainActivity.this.getSqlite().insertMyCardItemArray(items, new DbCallback2() {
                     @Override
                     public void onComplete() {
                        // Posted only after the insert completes, so subscribers read the new
                        // rows.
                        EventBus.getDefault().post(new DataUpdateEvent());
                     }
                  });
               }
            });
         }
      });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      // Only the home arrow is handled here. It finishes the activity, and every other item goes
      // to the base class.
      if (item.getItemId() != android.R.id.home) {
         handled = super.onOptionsItemSelected(item);
      } else {
         this.finish();
         handled = true;
      }

      return handled;
   }

   /**
    * The listeners are set again on each resume, each replacing the previous one.
    */
   @Override
   protected void onResume() {
      super.onResume();
      ((LinearLayout)this.findCachedViewById(R.id.layout_mycard_store)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MyCardMainActivity.this.startActivity(new Intent(MyCardMainActivity.this, MyCardStoreActivity.class));
         }
      });
      ((LinearLayout)this.findCachedViewById(R.id.layout_mycard_list)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MyCardMainActivity.this.startActivity(new Intent(MyCardMainActivity.this, MyCardListActivity.class));
         }
      });
   }
}
