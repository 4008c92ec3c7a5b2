/*
 * Abstract base activity that adds cached view lookup, keyboard hiding on touch, blocking session
 * dialogs and EventBus-driven navigation to payment screens on top of BaseActivity2. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so the subscriber methods run
 * only between those calls, on the main thread. Session timing flows through PrefStore and the
 * application: onSaveInstanceState stores an estimated last-activity time, onCreate compares it
 * after a restore, and onResume asks the application whether idle time has expired. The static
 * startedPayCheckEvent is shared by every instance.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaro.cytaro_app.consumer.O2OResultActivity;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.event.O2OResultEvent;
import com.cytaro.cytaro_app.event.PayCheckEvent;
import com.cytaro.cytaro_app.event.PushInfo;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.objects.O2OResult;
import com.cytaro.cytaro_app.objects.PayCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity3 extends BaseActivity2 implements AppView {

    /**
     * Raw map from boxed view id to View, created on the first findCachedView call and kept for
     * the activity's lifetime.
     */
    private HashMap viewCache3;
    private MessageDialog timeoutDialog;
    /**
     * Shared by the three push dialogs, so each new one replaces the reference to the previous
     * one.
     */
    private MessageDialog alertDialog;
    /**
     * Static, so all instances of all subclasses see one value; it is compared by reference in
     * onPayCheckEvent.
     */
    static PayCheckEvent startedPayCheckEvent;

    /**
     * Walks the view tree depth-first, giving every view, including each ViewGroup itself, a
     * KeyboardHideTouchListener. A null view does nothing.
     */
    @Override
    public void setupHideKeyboard(View view, Activity activity) {
        if (view != null) {
            view.setOnTouchListener(new KeyboardHideTouchListener(activity));
        }
        if (view != null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            List<View> children = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                children.add(group.getChildAt(i));
            }
            for (View child : children) {
                setupHideKeyboard(child, activity);
            }
        }
    }

    /**
     * A missing id is stored as null, and get then returns null again, so a lookup that found
     * nothing is repeated on every call. Cached entries keep pointing at the views found earlier
     * even if the content view is replaced later.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache3 == null) {
            viewCache3 = new HashMap();
        }
        View view = (View) viewCache3.get(id);
        if(view == null) {
            view = findViewById(id);
            viewCache3.put(id,view);
        }
        return view;
    }

    /**
     * The title goes to a TextView in the toolbar of the subclass's layout.
     */
    public void setToolbarTitle(String title) {
        // Throws ClassCastException if the id belongs to a non-TextView, and the next line throws
        // NullPointerException if the layout lacks it.
        TextView textView = (TextView) findCachedView(R.id.tv_toolbar_title);
        textView.setText(title);
    }

    public void showTimeoutDialog(String message) {
        // Because of the short-circuit &&, stopIdleTimer() is called only for a non-finishing
        // activity, and the dialog appears only when it returns true.
        if (!isFinishing() && ((CytaroApplication) getApplication()).stopIdleTimer()) {
            timeoutDialog = new MessageDialog.Builder(this)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("確認", new View.OnClickListener() {
                        public final void onClick(View view) {
                            // The timed-out flag is cleared before login restarts.
                            CytaroApplication.Companion.setTimedOut(false);
                            Navigator.ActivityLocker.restartLogin((Activity) BaseActivity3.this);
                        }
                    })
                    .build();
            timeoutDialog.show();
        }
    }

    public void showPushOutDialog(String msg) {
        if (!isFinishing()) {
            alertDialog = new MessageDialog.Builder(this)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("確定", new View.OnClickListener() {
                        public final void onClick(View view) {
                            Navigator.ActivityLocker.handlePushOut((Activity) BaseActivity3.this);
                        }
                    })
                    .build();
            alertDialog.show();
        }
    }

    public void showPushPwdDialog(String msg) {
        if (!isFinishing()) {
            alertDialog = new MessageDialog.Builder(this)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("確定", new View.OnClickListener() {
                        public final void onClick(View it) {
                            Navigator.ActivityLocker.handlePasswordChange((Activity) BaseActivity3.this);
                        }
                    })
                    .build();
            alertDialog.show();
        }
    }

    /**
     * Its button restarts login just like the timeout dialog, but it leaves the timed-out flag
     * untouched.
     */
    public void showPushPayPwdDialog(String message) {
        if (!isFinishing()) {
            alertDialog = new MessageDialog.Builder(this)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("確定", new View.OnClickListener() {
                        public final void onClick(View it) {
                            Navigator.ActivityLocker.restartLogin((Activity) BaseActivity3.this);
                        }
                    })
                    .build();
            alertDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger Android injection runs before super.onCreate so injected fields are set before
        // the base class and any restored fragments use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // PrefStore must be bound to a context before the read below.
        PrefStore.INSTANCE.bindContext(this);

        // When restored after more than 30 minutes of inactivity, ask the user to log in again
        if (savedInstanceState != null) {
            long lastActiveTime = PrefStore.INSTANCE.getAppWasKilledTiming();
            // A stored 0 means nothing was saved and is skipped. For example, a restore 40 minutes
            // after the saved time gives a difference of 2,400,000 ms, which exceeds 1,800,000 and
            // shows the dialog.
            if (lastActiveTime != 0L && System.currentTimeMillis() - lastActiveTime > 1800000) {
                showTimeoutDialog("您的帳號已閒置超過30分鐘，為確保資訊與交易安全，系統將重新登入。");
            }
        }
        // Every instance is registered, so all live activities receive each posted event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each registered, non-finishing activity shows its own dialog. A null state, or any state not
     * listed here, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(PushInfo event) {
        if (!isFinishing()) {
            PushInfo.PushState state = event.getState();
            if (state != null) {
                switch (state) {
                    case PUSH_OUT:
                        String message1 = event.getMessage();
                        showPushOutDialog(message1);
                        break;

                    case PUSH_PWD_OUT:
                        String message2 = event.getMessage();
                        showPushPwdDialog(message2);
                        break;

                    case PUSH_PAY_PWD_OUT:
                        String message3 = event.getMessage();
                        showPushPayPwdDialog(message3);
                        break;

                    case TIME_OUT:
                        String message4 = event.getMessage();
                        showTimeoutDialog(message4);
                        break;
                }
            }
        }

    }

    @Override
    protected void onPause() {
        CytaroApplication.Companion.getAppToApp();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCheckEvent(PayCheckEvent event) {
        // Every registered activity receives this event, but only the first one that is not
        // finishing starts the PayCheckActivity.
        if (!isFinishing() && startedPayCheckEvent != event) {
            startedPayCheckEvent = event;
            PayCheck payCheck = event.getPayCheck();
            Bundle bundle = new Bundle();
            // The PayCheck travels as a Parcelable under the key PAY_CHECK.
            bundle.putParcelable("PAY_CHECK", payCheck);
            Intent intent = new Intent((Activity) this, PayCheckActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Unlike the pay check, this has no shared guard, so every registered, non-finishing activity
     * starts its own O2OResultActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayResultEvent(O2OResultEvent event) {
        if (!isFinishing()) {
            O2OResult result = event.getResult();
            Bundle bundle = new Bundle();
            bundle.putParcelable("o2o_result", result);
            Intent intent = new Intent(this, O2OResultActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CytaroApplication.Companion.isTimedOut();
        CytaroApplication.Companion.getIdleSeconds();
        // The timeout dialog itself checks isFinishing and stopIdleTimer before it appears.
        if (CytaroApplication.Companion.isIdleExpired()) {
            showTimeoutDialog("您的帳號已閒置超過30分鐘，為確保資訊與交易安全，系統將重新登入。");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Remember when the user was last active
        PrefStore.INSTANCE.setAppWasKilledTiming(System.currentTimeMillis() - CytaroApplication.Companion.getIdleSeconds() * 1000);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        CytaroApplication.Companion.getIdleSeconds();
    }
}
