/*
 * Builds and runs a dialog for recovering a forgotten account or password. A two-page pager, with
 * account lookup at index 0 and password recovery at index 1, is kept on the same index as a tab
 * strip. The one confirm image reads the fields of the active page and reports them through
 * Listener. The caller responds by toggling field errors, selecting the password tab or calling
 * showResetPassword, which swaps the pager for a reset form and starts a five-minute countdown.
 * The shared countdown is cancelled on dismiss, on user cancel and when it runs out.
 */
package com.cytaro.cytaro_app.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.timer.CountdownControllerImpl;

import kotlin.jvm.internal.Intrinsics;

public final class MotpFlow {

    private final BaseActivity2 activity;
    /**
     * Receives every submission; this class only collects field text and forwards it, with no
     * checks of its own.
     */
    private final Listener listener;
    private final View rootView;
    private final View accountView;
    private final View passwordView;
    private final AlertDialog dialog;
    private final PageAdapter pageAdapter;
    /**
     * Created here for each flow rather than injected. The reset timer, dismiss and the dialog's
     * cancel listener all use this one controller.
     */
    private final CountdownController countdown;
    private final View.OnClickListener confirmClickListener;
    /**
     * Null until showResetPassword first inflates the stub. Its visibility decides which form the
     * confirm button submits.
     */
    private View resetView;

    public interface Listener {

        /**
         * identityType is the 1-based position of the checked radio button among the group's
         * children.
         */
        void onAccountSubmitted(String account, int identityType);

        void onPasswordSubmitted(String account, String identity);

        void onResetSubmitted(String account, String code, String password);

        void onResendRequested();
    }

    public MotpFlow(BaseActivity2 activity, Listener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.activity = activity;
        this.listener = listener;
        this.countdown = new CountdownControllerImpl();
        // All three views are inflated without a parent because the dialog hosts rootView. The two
        // page views are attached only when the pager instantiates them.
        rootView = activity.getLayoutInflater().inflate(R.layout.dialog_forgot_selector, null);
        accountView = activity.getLayoutInflater().inflate(R.layout.view_forgot_account_2, null);
        passwordView = activity.getLayoutInflater().inflate(R.layout.view_forgot_password_2, null);
        pageAdapter = new PageAdapter(new View[]{accountView, passwordView});
        confirmClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Hides the soft keyboard before anything is submitted. throwNpe turns a missing
                // input service into an immediate NullPointerException.
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(BaseActivity2.INPUT_METHOD_SERVICE);
                if (manager == null)
                    Intrinsics.throwNpe();
                manager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                // Once the reset form is shown it takes over the confirm button
                if (resetView != null && resetView.getVisibility() != 8) {
                    // 8 is View.GONE, so a reset view that is visible or only INVISIBLE still
                    // counts as active. Its three fields go out in check-code, password,
                    // confirmation order.
                    listener.onResetSubmitted(((EditText) resetView.findViewById(R.id.edit_check)).getText().toString(),
                            ((EditText) resetView.findViewById(R.id.edit_password)).getText().toString(),
                            ((EditText) resetView.findViewById(R.id.edit_password2)).getText().toString());
                } else {
                    // Otherwise the selected tab position, 0 or 1, decides which page's fields are
                    // sent.
                    handleTabSelected(((TabLayout) rootView.findViewById(R.id.tab_layout)).getSelectedTabPosition());
                }
            }
        };
        ((ImageView) rootView.findViewById(R.id.img_confirm)).setOnClickListener(confirmClickListener);
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).addTab(((TabLayout) rootView.findViewById(R.id.tab_layout)).newTab().setText("忘記帳號"));
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).addTab(((TabLayout) rootView.findViewById(R.id.tab_layout)).newTab().setText("忘記密碼"));
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tab taps move the pager here, and the TabLayoutOnPageChangeListener added below
            // moves the tabs on swipes, so both stay on the same index.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null tab falls back to the layout's current selection, so the pager always
                // receives a position.
                int position;
                if (tab != null) {
                    position = tab.getPosition();
                } else {
                    position = ((TabLayout) rootView.findViewById(R.id.tab_layout)).getSelectedTabPosition();
                }
                ((ViewPager) rootView.findViewById(R.id.view_pager)).setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ((ViewPager) rootView.findViewById(R.id.view_pager)).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) rootView.findViewById(R.id.tab_layout)));
        ((ViewPager) rootView.findViewById(R.id.view_pager)).setAdapter(pageAdapter);
        // A user cancel stops the same countdown that dismiss stops, so a timer is not left
        // running after the dialog closes by the back key.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(rootView)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        countdown.cancel();
                    }
                })
                .create();
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(acti\u2026                .create()");
        dialog = alertDialog;
    }

    public final void show() {
        dialog.show();
        // The window settings come after show(). ARGB 0 makes the window background transparent,
        // so only the layout's own drawn shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Let the dialog take focus so the soft keyboard can open
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to open as soon as the dialog window gains focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public final void dismiss() {
        // dismiss is called both by callers and by the countdown's own onFinish. The timer is
        // cancelled before the dialog goes away.
        countdown.cancel();
        dialog.dismiss();
    }

    /**
     * Repeated calls reuse the inflated form, rebuild the single tab and restart the countdown at
     * 300000 ms.
     */
    public final void showResetPassword() {
        if (resetView == null) {
            // A ViewStub removes itself from the layout when inflated, so it can be looked up only
            // once; the null check on resetView keeps later calls off this path.
            ViewStub viewStub = rootView.findViewById(R.id.view_stub_reset_password);
            resetView = viewStub.inflate();
        }
        ((ViewPager) rootView.findViewById(R.id.view_pager)).setVisibility(View.INVISIBLE);
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).removeAllTabs();
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).addTab(((TabLayout) rootView.findViewById(R.id.tab_layout)).newTab().setText("設定新密碼"));
        ((ImageView) resetView.findViewById(R.id.img_resend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Resend only notifies the caller. The countdown restarts only on another
                // showResetPassword call.
                listener.onResendRequested();
            }
        });
        // Five minute verification window, updated every second
        countdown.start(5 * 60000, 1000, new CountdownController.CountdownListener() {
            @Override
            public void onTick(long l) {
                // Minutes get a fixed leading "0", which assumes fewer than ten minutes: 300000 ms
                // shows as "05:00", and 245000 ms gives 245000 / 60000 = 4 and 5 seconds, shown as
                // "04:05".
                if (resetView != null) {
                    ((TextView) resetView.findViewById(R.id.tv_time)).setText("0" + l / 60000 + ":" + formatSeconds(l));
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the user is told verification expired, and the whole dialog
                // closes through dismiss.
                activity.showMessage("已超過驗證時間，請重新驗證一次");
                dismiss();
            }
        });
    }

    private String formatSeconds(long l) {
        // Seconds within the current minute, padded to two digits: 245000 ms gives 245 % 60 = 5,
        // returned as "05"; 59000 ms gives "59".
        long s = (l / 1000) % 60;
        return s < 10 ? "0" + s : String.valueOf(s);
    }

    /**
     * Tab 0 sends the identity text with the checked radio's position; tab 1 sends account plus
     * identity. Any other position sends nothing.
     */
    private void handleTabSelected(int it) {
        switch (it) {
            case 0:
                // With no radio checked the id is -1. findViewById then returns null,
                // indexOfChild(null) gives -1, and identityType becomes 0. The second child of the
                // group gives 2.
                int radioId = ((RadioGroup) accountView.findViewById(R.id.rb_group)).getCheckedRadioButtonId();
                RadioButton radio = accountView.findViewById(radioId);
                listener.onAccountSubmitted(((EditText) accountView.findViewById(R.id.edit_identity)).getText().toString(),
                        ((RadioGroup) accountView.findViewById(R.id.rb_group)).indexOfChild(radio) + 1);
                break;
            case 1:
                listener.onPasswordSubmitted(((EditText) passwordView.findViewById(R.id.edit_account)).getText().toString(),
                        ((EditText) passwordView.findViewById(R.id.edit_identity)).getText().toString());
                break;
        }
    }


    /**
     * valid false marks the password page's account field as wrong: starred title, error colour,
     * visible message and error background. true restores all four and clears the message;
     * INVISIBLE keeps the message line's space, so the form does not shift.
     */
    public final void setAccountError(boolean valid, String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        if (!valid) {
            ((TextView) passwordView.findViewById(R.id.tv_account_title)).setText("*輸入帳號");
            ((TextView) passwordView.findViewById(R.id.tv_account_title)).setTextColor(ContextCompat.getColor(activity, R.color.register_text_error));
            ((TextView) passwordView.findViewById(R.id.tv_account_error)).setVisibility(View.VISIBLE);
            ((TextView) passwordView.findViewById(R.id.tv_account_error)).setText(error);
            ((EditText) passwordView.findViewById(R.id.edit_account)).setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
        } else {
            ((TextView) passwordView.findViewById(R.id.tv_account_title)).setText("輸入帳號");
            ((TextView) passwordView.findViewById(R.id.tv_account_title)).setTextColor(ContextCompat.getColor(activity, R.color.textLightColor));
            ((TextView) passwordView.findViewById(R.id.tv_account_error)).setVisibility(View.INVISIBLE);
            ((TextView) passwordView.findViewById(R.id.tv_account_error)).setText("");
            ((EditText) passwordView.findViewById(R.id.edit_account)).setBackgroundResource(R.drawable.shape_corner_8dp_grey);
        }
    }

    /**
     * Same pattern as setAccountError, with true meaning valid, applied to the identity field on
     * the account page.
     */
    public final void setIdentityError(boolean it, String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        if (it) {
            ((TextView) accountView.findViewById(R.id.tv_identity_title)).setText("驗證身分證字號");
            ((TextView) accountView.findViewById(R.id.tv_identity_title)).setTextColor(ContextCompat.getColor(activity, R.color.textLightColor));
            ((TextView) accountView.findViewById(R.id.tv_identity_error)).setVisibility(View.INVISIBLE);
            ((TextView) accountView.findViewById(R.id.tv_identity_error)).setText("");
            ((EditText) accountView.findViewById(R.id.edit_identity)).setBackgroundResource(R.drawable.shape_corner_8dp_grey);
        } else {
            ((TextView) accountView.findViewById(R.id.tv_identity_title)).setText("*驗證身分證字號");
            ((TextView) accountView.findViewById(R.id.tv_identity_title)).setTextColor(ContextCompat.getColor(activity, R.color.register_text_error));
            ((TextView) accountView.findViewById(R.id.tv_identity_error)).setVisibility(View.VISIBLE);
            ((TextView) accountView.findViewById(R.id.tv_identity_error)).setText(error);
            ((EditText) accountView.findViewById(R.id.edit_identity)).setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
        }
    }

    /**
     * Mirrors setIdentityError, but acts on the password page's identity field, which uses the
     * same view ids inside passwordView.
     */
    public final void setPasswordIdentityError(boolean it, String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        if (it) {
            ((TextView) passwordView.findViewById(R.id.tv_identity_title)).setText("驗證身分證字號");
            ((TextView) passwordView.findViewById(R.id.tv_identity_title)).setTextColor(ContextCompat.getColor(activity, R.color.textLightColor));
            ((TextView) passwordView.findViewById(R.id.tv_identity_error)).setVisibility(View.INVISIBLE);
            ((TextView) passwordView.findViewById(R.id.tv_identity_error)).setText("");
            ((EditText) passwordView.findViewById(R.id.edit_identity)).setBackgroundResource(R.drawable.shape_corner_8dp_grey);
        } else {
            ((TextView) passwordView.findViewById(R.id.tv_identity_title)).setText("*驗證身分證字號");
            ((TextView) passwordView.findViewById(R.id.tv_identity_title)).setTextColor(ContextCompat.getColor(activity, R.color.register_text_error));
            ((TextView) passwordView.findViewById(R.id.tv_identity_error)).setVisibility(View.VISIBLE);
            ((TextView) passwordView.findViewById(R.id.tv_identity_error)).setText(error);
            ((EditText) passwordView.findViewById(R.id.edit_identity)).setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
        }
    }

    public final void selectPasswordTab() {
        // Index 1 is the password page, and selecting it fires onTabSelected, which moves the
        // pager too. After showResetPassword only one tab exists, so getTabAt(1) is null and
        // nothing happens.
        TabLayout.Tab tab = ((TabLayout) rootView.findViewById(R.id.tab_layout)).getTabAt(1);
        if (tab != null) {
            tab.select();
        }
    }

    public final BaseActivity2 getActivity() {
        return activity;
    }

    public final Listener getListener() {
        return listener;
    }

    /**
     * Serves a fixed array of prebuilt views. Each view is also its own page key, so
     * isViewFromObject only checks identity.
     */
    public final class PageAdapter
            extends PagerAdapter {

        private final View[] views;

        public PageAdapter(View[] list) {
            super();
            Intrinsics.checkParameterIsNotNull(list, "list");
            views = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            // The view at this position is added to the pager and returned as the key that
            // destroyItem and isViewFromObject receive later.
            container.addView(views[position]);
            return views[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            Intrinsics.checkParameterIsNotNull(object, "object");
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(object, "object");
            return view == object;
        }

        @Override
        public int getCount() {
            // Two here, account and password, so page positions line up with the two tabs.
            return views.length;
        }
    }
}
