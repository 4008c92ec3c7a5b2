/*
 * Keeps process-wide session state in static fields, reached through the Companion object: the
 * timed-out and locked flags, the idle second count and an AppToApp value. It also runs the idle
 * timer on a background HandlerThread. startIdleTimer posts a task that adds 5 to the count every
 * 5 seconds, and the activity touch, resume and launch hooks set the count back to zero. Once the
 * count reaches 1800, the task posts a TIME_OUT PushInfo and an IdleTimeoutEvent on the default
 * EventBus, unless a timeout is already flagged, and stops rescheduling itself. The class also
 * supplies the dependency injector, installs MultiDex and starts Crashlytics.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.cytaro.module.objects.AppToApp;
import com.cytaro.cytaro_app.event.IdleTimeoutEvent;
import com.cytaro.cytaro_app.event.PushInfo;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.fabric.sdk.android.Fabric;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class CytaroApplication extends DaggerApplication {
   public static final CytaroApplication.Companion Companion = new CytaroApplication.Companion(null);
   /**
    * Set when the timer posts a timeout and cleared by the timeout dialog's button. While it is
    * set, no further timeout event is posted.
    */
   private static boolean timedOut;
   private static AppToApp appToApp;
   private static boolean locked;
   /**
    * Seconds since the last reset, advanced in steps of 5 on the timer thread and reset from the
    * main thread.
    */
   private static long idleSeconds;
   /**
    * Null until startIdleTimer runs and again after stopIdleTimer. The tick reads this field each
    * time, so clearing it stops rescheduling.
    */
   private Handler idleHandler;
   private HandlerThread idleThread;

   public CytaroApplication() {
      // Created but not started. startIdleTimer replaces it with a new thread, because a thread
      // can be started only once.
      this.idleThread = new HandlerThread("Pay2goIdleTimer");
   }

   /**
    * Lets the tick task read the current handler field of the given instance.
    */
   public static final Handler getIdleHandler(CytaroApplication application) {
      return application.idleHandler;
   }

   public static final void setIdleSeconds(long seconds) {
      idleSeconds = seconds;
   }

   public static final void setAppToApp(AppToApp value) {
      appToApp = value;
   }

   public static final void setTimedOut(boolean value) {
      timedOut = value;
   }

   public static final void setLocked(boolean value) {
      locked = value;
   }

   public static final boolean isTimedOut() {
      return timedOut;
   }

   public static final AppToApp getAppToApp() {
      return appToApp;
   }

   public static final boolean isLocked() {
      return locked;
   }

   public static final long getIdleSeconds() {
      return idleSeconds;
   }

   @Override
   protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
      return (AndroidInjector)com.cytaro.cytaro_app.AppComponent.builder().application((Application)this).build();
   }

   @Override
   protected void attachBaseContext(Context base) {
      Intrinsics.checkParameterIsNotNull(base, "base");
      super.attachBaseContext(base);
      // Runs after super, so the base context is attached before MultiDex uses it.
      MultiDex.install((Context)this);
   }

   public final void startIdleTimer() {
      this.idleThread = new HandlerThread("Pay2goIdleTimer");
      this.idleThread.start();
      this.idleHandler = new Handler(this.idleThread.getLooper());
      Handler handler = this.idleHandler;
      if(handler != null) {
         // Counts idle time in 5-second steps; after 30 minutes a logout event is posted once.
         handler.post((Runnable)(new Runnable() {
            @Override
            public void run() {
               CytaroApplication.Companion state = CytaroApplication.Companion;
               state.setIdleSeconds(state.getIdleSeconds() + (long)5);
               // 1800 seconds is 360 ticks of 5, about 30 minutes after the last reset. This
               // branch never reschedules, so the timer goes quiet until it is started again.
               if(CytaroApplication.Companion.getIdleSeconds() >= 1800L) {
                  if(!CytaroApplication.Companion.isTimedOut()) {
                     PushInfo logoutEvent = new PushInfo();
                     logoutEvent.setState(PushInfo.PushState.TIME_OUT);
                     logoutEvent.setMessage("您的帳號已閒置超過30分鐘，為確保資訊與交易安全，系統將重新登入。");
                     EventBus.getDefault().post(logoutEvent);
                     EventBus.getDefault().post(new IdleTimeoutEvent());
                     CytaroApplication.Companion.setTimedOut(true);
                  }
               } else {
                  Handler idleHandler = CytaroApplication.getIdleHandler(CytaroApplication.this);
                  if(idleHandler != null) {
                     // Removing first keeps at most one pending copy of this task on the queue.
                     idleHandler.removeCallbacks((Runnable)this);
                  }

                  idleHandler = CytaroApplication.getIdleHandler(CytaroApplication.this);
                  if(idleHandler != null) {
                     idleHandler.postDelayed((Runnable)this, 5000L);
                  }
               }

            }
         }));
      }

   }

   /**
    * Drops every pending tick, lets the thread finish queued work and end, and clears the handler
    * so a late tick cannot reschedule itself. Returns whether a timer was running.
    */
   public final boolean stopIdleTimer() {
      Handler handler = this.idleHandler;
      if(handler != null) {
         handler.removeCallbacksAndMessages((Object)null);
      }

      this.idleThread.quitSafely();
      this.idleHandler = (Handler)null;
      return handler != null;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      Fabric.with((Context)this, new Crashlytics());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void setIdleSeconds(long seconds) {
         CytaroApplication.setIdleSeconds(seconds);
      }

      public final void setAppToApp(AppToApp value) {
         CytaroApplication.setAppToApp(value);
      }

      public final void setTimedOut(boolean value) {
         CytaroApplication.setTimedOut(value);
      }

      public final boolean isTimedOut() {
         return CytaroApplication.isTimedOut();
      }

      public final AppToApp getAppToApp() {
         return CytaroApplication.getAppToApp();
      }

      public final void setLocked(boolean value) {
         CytaroApplication.setLocked(value);
      }

      public final boolean isLocked() {
         return CytaroApplication.isLocked();
      }

      public final void lock() {
         this.setLocked(true);
      }

      public final void unlock() {
         this.setLocked(false);
      }

      public final long getIdleSeconds() {
         return CytaroApplication.getIdleSeconds();
      }

      /**
       * Uses the same 1800-second threshold as the timer.
       */
      public final boolean isIdleExpired() {
         return this.getIdleSeconds() >= 1800L;
      }

      public final void resetIdleSeconds() {
         this.setIdleSeconds(0L);
      }
   }
}
