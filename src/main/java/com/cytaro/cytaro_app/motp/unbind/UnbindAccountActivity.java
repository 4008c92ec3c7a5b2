/*
 * Screen where the user enters an account and password and asks the presenter to unbind them. The
 * presenter is attached in onResume and detached in onPause, so its callbacks reach this activity
 * only while it is in the foreground. The click listeners are set and cleared in step with that.
 * On success the presenter calls showUnbindSuccess, which shows a dialog built with a 2000 dismiss
 * delay. That dialog's onCancel callback hands the activity to Navigator.ActivityLocker.lock.
 * Views are found through an id-to-view cache that is built on the first lookup.
 */
package com.cytaro.cytaro_app.motp.unbind;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.Navigator;

import java.util.HashMap;

public final class UnbindAccountActivity extends BaseToolbarActivity implements UnbindContract.UnbindView {
   public UnbindContract.UnbindPresenter presenter;
   /**
    * Maps view ids to views. It stays null until findCachedView first runs.
    */
   private HashMap viewCache;

   public final UnbindContract.UnbindPresenter getPresenter() {
      return this.presenter;
   }

   /**
    * Checks the cache first and calls findViewById only on a miss. A null result is stored too,
    * but get then returns null, so an id missing from the layout is searched again on every call.
    */
   @Override
   public View findCachedView(int id) {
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

   /**
    * The injected presenter must also implement StatefulCallbacks, or this cast throws
    * ClassCastException.
    */
   @Override
   public StatefulCallbacks getBasePresenter() {
      return (StatefulCallbacks)this.presenter;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
      // The layout from getLayoutId must hold a LinearLayout with id rootView, or the cast fails.
      this.setupHideKeyboard((LinearLayout)this.findCachedView(R.id.rootView), this);
      this.setToolbarTitle("\u89e3\u9664\u624b\u6a5f\u7d81\u5b9a");
      this.setProgressMessage("\u89e3\u7d81\u4e2d...");
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's home arrow closes this screen instead of navigating up.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Listeners are removed before the presenter is detached, so a click after pause cannot start
    * an unbind while no view can receive its result.
    */
   @Override
   protected void onPause() {
      ((Button)this.findCachedView(R.id.btn_confirm)).setOnClickListener(null);
      ((ImageView)this.findCachedView(R.id.img_refresh)).setOnClickListener(null);
      // After this, presenter callbacks see a null view and skip their UI updates.
      this.presenter.detachView();
      super.onPause();
      // Uses the right-slide animation pair, the reverse of the left-slide pair set in onCreate.
      this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Attaching before the listeners are set lets the presenter replay a pending success at
      // once, through attachView.
      this.presenter.attachView(this);
      ((ImageView)this.findCachedView(R.id.img_refresh)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The refresh icon only shows a toast and never calls the presenter.
            UnbindAccountActivity.this.showToast(UnbindAccountActivity.this, "\u5df2\u7d93\u6821\u6b63\u5b8c\u6210\u3002");
         }
      });
      ((Button)this.findCachedView(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Both fields are read when the click happens, so the current text is sent. Empty
            // values are rejected by the presenter, not here.
            UnbindContract.UnbindPresenter presenter = UnbindAccountActivity.this.getPresenter();
            EditText accountEdit = (EditText)UnbindAccountActivity.this.findCachedView(R.id.edit_account);
            String account = accountEdit.getText().toString();
            EditText passwordEdit = (EditText)UnbindAccountActivity.this.findCachedView(R.id.edit_password);
            presenter.unbind(account, passwordEdit.getText().toString());
         }
      });
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_unbind_account;
   }

   @Override
   public void showUnbindSuccess() {
      // The presenter calls this from an API callback, so the dialog is built and shown on the UI
      // thread.
      this.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            PayDialog dialog = new PayDialog.PayDialogBuilder(UnbindAccountActivity.this).setType(97).setMessage("\u89e3\u9664\u6210\u529f\n\u5373\u5c07\u767b\u51fa\u60a8\u7684\u5e33\u865f").setDismissDelay(2000).setCallback(new DatePickListenerAdapter() {
               @Override
               public void onCancel() {
                  // Only onCancel of the adapter is overridden, so locking happens only when the
                  // dialog reports a cancel.
                  Navigator.ActivityLocker.lock(UnbindAccountActivity.this);
               }
            }).build();
            dialog.getDialog().show();
         }
      });
   }
}
