/*
 * Base screen that ties every subclass into the app-wide idle and session handling. Each instance
 * is registered on the default EventBus from onCreate until onDestroy, and it answers logout,
 * pay-check and pay-result events on the main thread with blocking dialogs or new screens.
 * onResume and onPause set and clear the application's locked flag. Touches wired by
 * setupHideKeyboard, every resume and every startActivity reset the idle counter.
 * onSaveInstanceState records when the user was last active, and onCreate compares that record
 * with the clock when state is restored.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytaro.cytaro_app.consumer.O2OResultActivity;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.event.O2OResultEvent;
import com.cytaro.cytaro_app.event.PayCheckEvent;
import com.cytaro.cytaro_app.event.PushInfo;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.objects.O2OResult;
import com.cytaro.cytaro_app.objects.PayCheck;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BaseActivity2 implements AppView {
   /**
    * Lazily created map from view id to the view found for it. A null result is stored too, but
    * get then returns null again, so that id is searched afresh on every call.
    */
   private HashMap viewCache2;
   private MessageDialog timeOutDialog;
   /**
    * Shared by the three push dialogs. Each show replaces the reference, so only the newest dialog
    * built is held.
    */
   private MessageDialog pushDialog;

   /**
    * Walks the view tree depth-first from view and gives every node a touch listener. EditText
    * nodes get the shared listener that only resets the idle counter; all other nodes also hide
    * the keyboard. Both listeners return false, so the touch still reaches the view's own
    * handling. A null activity throws before anything is set, and a null view ends that branch.
    */
   @Override
   public void setupHideKeyboard(final View view, final Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      if(view != null) {
         View.OnTouchListener listener;
         if(!(view instanceof EditText)) {
            listener = (new View.OnTouchListener() {
               @Override
               public final boolean onTouch(View touchedView, MotionEvent event) {
                  AmountFormatter.hideKeyboard(activity);
                  CytaroApplication.Companion.resetIdleSeconds();
                  return false;
               }
            });
         } else {
            listener = NoOpTouchListener.instance;
         }

         view.setOnTouchListener(listener);
         if(view instanceof ViewGroup) {
            // The indices run from 0 until childCount, for example 0, 1 and 2 for three children.
            // The children are gathered first and then each is wired recursively, so nested groups
            // are covered at any depth.
            Iterable indices = (Iterable)RangesKt.until(0, ((ViewGroup)view).getChildCount());
            Collection children = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10)));
            Iterator iterator = indices.iterator();

            while(iterator.hasNext()) {
               int index = ((IntIterator)iterator).nextInt();
               children.add(((ViewGroup)view).getChildAt(index));
            }

            children = (List)children;
            iterator = children.iterator();

            while(iterator.hasNext()) {
               this.setupHideKeyboard((View)iterator.next(), activity);
            }
         }
      }

   }

   /**
    * Calls findViewById only on a cache miss. A cached view is returned even if it has since been
    * removed from the layout.
    */
   @Override
   public View findCachedView(int id) {
      if(this.viewCache2 == null) {
         this.viewCache2 = new HashMap();
      }

      View cached = (View)this.viewCache2.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache2.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * A finishing activity shows nothing. Otherwise this builds a non-cancelable dialog, so its
    * button is the only way out.
    */
   public void showTimeOutDialog(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      if(!this.isFinishing()) {
         this.timeOutDialog = (new MessageDialog.Builder(this)).setMessage(message).setCancelable(false).setPositiveButton("確認", new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               // Clearing the flag lets the idle timer post a fresh timeout later; the timer sets
               // the flag when it posts one.
               CytaroApplication.Companion.setTimedOut(false);
               Navigator.INSTANCE.restartLogin((Activity)BaseActivity.this);
            }
         }).build();
         MessageDialog dialog = this.timeOutDialog;
         if(dialog == null) {
            Intrinsics.throwNpe();
         }

         dialog.show();
      }

   }

   public void showPushOutDialog(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      if(!this.isFinishing()) {
         this.pushDialog = (new MessageDialog.Builder(this)).setMessage(msg).setCancelable(false).setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               Navigator.INSTANCE.handlePushOut((Activity)BaseActivity.this);
            }
         }).build();
         MessageDialog dialog = this.pushDialog;
         if(dialog == null) {
            Intrinsics.throwNpe();
         }

         dialog.show();
      }

   }

   public void showPushPwdOutDialog(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      if(!this.isFinishing()) {
         this.pushDialog = (new MessageDialog.Builder(this)).setMessage(msg).setCancelable(false).setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               Navigator.INSTANCE.handlePasswordChange((Activity)BaseActivity.this);
            }
         }).build();
         MessageDialog dialog = this.pushDialog;
         if(dialog == null) {
            Intrinsics.throwNpe();
         }

         dialog.show();
      }

   }

   /**
    * Same exit as the timeout dialog, but the timed-out flag is left as it is.
    */
   public void showPushPayPwdOutDialog(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      if(!this.isFinishing()) {
         this.pushDialog = (new MessageDialog.Builder(this)).setMessage(message).setCancelable(false).setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               Navigator.INSTANCE.restartLogin((Activity)BaseActivity.this);
            }
         }).build();
         MessageDialog dialog = this.pushDialog;
         if(dialog == null) {
            Intrinsics.throwNpe();
         }

         dialog.show();
      }

   }

   // Shows the action bar's up arrow; pressing it closes the screen.
   public void setBackEnabled(boolean enabled) {
      if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
   }

   @Override
   public boolean onSupportNavigateUp() {
      finish();
      return true;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Bound before the stored kill timestamp is read below.
      PrefStore.INSTANCE.bindContext((Context)this);
      // When restored after the process was killed, check how long the app has been idle.
      if(savedInstanceState != null) {
         long killedTiming = PrefStore.INSTANCE.getAppWasKilledTiming();
         // Zero means nothing was stored, and 1800000 ms is 30 minutes. Worked example: the state
         // is saved with 600 idle seconds and restored 25 minutes later, so 35 minutes have passed
         // and the dialog shows.
         if(killedTiming != 0L && System.currentTimeMillis() - killedTiming > (long)1800000) {
            this.showTimeOutDialog("您的帳號已閒置超過30分鐘，為確保資訊與交易安全，系統將重新登入。");
         }
      }

      // Registration lasts from create to destroy, so paused and stopped instances in the back
      // stack receive events too. Every registered instance gets each post.
      EventBus.getDefault().register(this);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   /**
    * A null state, or any state other than these four, is ignored. For the four handled states the
    * event's message must be non-null, or the check throws.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onLogoutEvent(PushInfo event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if(!this.isFinishing()) {
         PushInfo.PushState state = event.getState();
         String message;
         if(state != null) {
            switch(state) {
            case TIME_OUT:
               message = event.getMessage();
               Intrinsics.checkExpressionValueIsNotNull(message, "event.message");
               this.showTimeOutDialog(message);
               break;
            case PUSH_OUT:
               message = event.getMessage();
               Intrinsics.checkExpressionValueIsNotNull(message, "event.message");
               this.showPushOutDialog(message);
               break;
            case PUSH_PWD_OUT:
               message = event.getMessage();
               Intrinsics.checkExpressionValueIsNotNull(message, "event.message");
               this.showPushPwdOutDialog(message);
               break;
            case PUSH_PAY_PWD_OUT:
               message = event.getMessage();
               Intrinsics.checkExpressionValueIsNotNull(message, "event.message");
               this.showPushPayPwdOutDialog(message);
               break;
            default:
               break;
            }
         }
      }

   }

   @Override
   protected void onPause() {
      // Cleared before super and set again in onResume, so across these calls the flag follows
      // whether a BaseActivity is resumed.
      CytaroApplication.Companion.unlock();
      super.onPause();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onPayCheckEvent(PayCheckEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      // The last handled event is kept in a static field on BaseActivity3 and compared by
      // reference. When several registered activities get the same event object, only the first
      // non-finishing one launches PayCheckActivity. A new event object launches it again even if
      // its content is equal.
      if(!this.isFinishing() && BaseActivity3.startedPayCheckEvent != event) {
         BaseActivity3.startedPayCheckEvent = event;
         PayCheck payCheck = event.getPayCheck();
         Bundle bundle = new Bundle();
         bundle.putParcelable("PAY_CHECK", (Parcelable)payCheck);
         Intent intent = new Intent((Context)this, PayCheckActivity.class);
         intent.putExtras(bundle);
         this.startActivity(intent);
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onPayResultEvent(O2OResultEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if(!this.isFinishing()) {
         O2OResult result = event.getResult();
         Bundle bundle = new Bundle();
         bundle.putParcelable("o2o_result", (Parcelable)result);
         Intent intent = new Intent((Context)this, O2OResultActivity.class);
         intent.putExtras(bundle);
         this.startActivity(intent);
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      // A resumed screen counts as activity, so the idle counter restarts at zero.
      CytaroApplication.Companion.lock();
      CytaroApplication.Companion.resetIdleSeconds();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      // Stores the moment of last activity rather than now. With 120 idle seconds the value is now
      // minus 120000 ms, and onCreate measures elapsed time from it.
      PrefStore.INSTANCE.setAppWasKilledTiming(System.currentTimeMillis() - CytaroApplication.Companion.getIdleSeconds() * (long)1000);
      super.onSaveInstanceState(outState);
   }

   @Override
   public void startActivity(Intent intent) {
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      super.startActivity(intent);
      // Reset after the launch, so opening a screen counts as activity.
      CytaroApplication.Companion.resetIdleSeconds();
   }
}
