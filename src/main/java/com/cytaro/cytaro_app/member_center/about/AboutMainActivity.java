/*
 * An about screen that shows the app's version name, opens the store listing or a support email,
 * and clears cached tables after repeated logo taps. Views are looked up lazily through a cache
 * keyed by id. onResume installs the click listeners and attaches the presenter, and onPause
 * removes both, so the presenter holds this view only while the screen is in the foreground.
 * Attaching starts a version check whose result comes back through showUpdateLayout or
 * showUpdateDialog.
 */
package com.cytaro.cytaro_app.member_center.about;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.Navigator;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 要求升級檢控畫面
 */
public final class AboutMainActivity extends BaseToolbarActivity implements AboutContract.AboutViewContract {
    /**
     * Filled by AboutMainActivityPresenterInjector; every access below throws if it is still null.
     */
    public AboutContract.AboutPresenterContract presenter;
    /**
     * Maps view ids to the views found for them; created on the first lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id absent from the layout is searched for again on
        // each call.
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // The result is stored even when findViewById returns null.
        this._$_findViewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before showing it as a toast.
        Intrinsics.checkParameterIsNotNull(message, "message");
        showToast(this, message);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        AboutContract.AboutPresenterContract aboutPresenterContract = this.presenter;
        if (aboutPresenterContract == null) {
            // throwUninitializedPropertyAccessException always throws, so the cast below only ever
            // sees a non-null presenter.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return (StatefulCallbacks) aboutPresenterContract;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The root view is cast to LinearLayout, so rootView in the layout must be one.
        setupHideKeyboard((View) (LinearLayout) _$_findCachedViewById(R.id.rootView), (Activity) this);
        setToolbarTitle("關於");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // Only the toolbar up arrow is handled here, and it closes the screen.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        ((ImageView) _$_findCachedViewById(R.id.img_logo)).setOnClickListener(null);
        ((LinearLayout) _$_findCachedViewById(R.id.layout_update)).setOnClickListener(null);
        ((TextView) _$_findCachedViewById(R.id.tv_email)).setOnClickListener(null);
        // The listeners set in onResume are removed first, mirroring that setup, before the
        // presenter lets go of the view.
        AboutContract.AboutPresenterContract aboutPresenterContract = this.presenter;
        if (aboutPresenterContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // After this the presenter holds no view, so callbacks that arrive while the screen is
        // paused are not shown.
        aboutPresenterContract.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((LinearLayout) _$_findCachedViewById(R.id.layout_update)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // Opens this package's store listing through a market: URI; if no app can
                    // handle it, a toast is shown instead.
                    AboutMainActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + AboutMainActivity.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    AboutMainActivity.this.showToast(AboutMainActivity.this, "沒有Google Play商店。");
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_email)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // Builds a mailto intent and wraps it in a chooser; any exception, not only a
                    // missing handler, falls back to a long toast.
                    Intent intent = new Intent("android.intent.action.SENDTO",
                            Uri.fromParts("mailto", "service@wallet.example", null));
                    AboutMainActivity activity = AboutMainActivity.this;
                    Intent chooser = Intent.createChooser(intent, (CharSequence) "Send email...");
                    Intrinsics.checkExpressionValueIsNotNull(chooser, "Intent.createChooser(intent, \"Send email...\")");
                    activity.startActivity(chooser);
                } catch (Exception e) {
                    Toast.makeText((Context) AboutMainActivity.this,
                            (CharSequence) "沒有可發送電子郵件的應用程式。",
                            1).show();
                }
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.img_logo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each logo tap counts toward the presenter's tap sequence for clearing cached
                // data.
                AboutMainActivity.this.getPresenterNonNull().clearCache();
            }
        });
        try {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_version_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_version_name");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Reads this package's versionName from the package manager.
            Object[] args = {getPackageManager().getPackageInfo(getPackageName(), 0).versionName};
            String format = String.format("版本編號：%s", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
            textView.setText((CharSequence) format);
        } catch (PackageManager.NameNotFoundException unused) {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_version_name);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_version_name");
            // Visibility 4 is View.INVISIBLE, so the row keeps its space when the version cannot
            // be read.
            textView2.setVisibility(4);
        }
        AboutContract.AboutPresenterContract aboutPresenterContract = this.presenter;
        if (aboutPresenterContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // The presenter is attached last, after the listeners are set; attaching starts the
        // version check.
        aboutPresenterContract.attachView((AboutContract.AboutViewContract) this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Same null check as getBasePresenter, used by the logo click listener.
     */
    public final AboutContract.AboutPresenterContract getPresenterNonNull() {
        AboutContract.AboutPresenterContract aboutPresenterContract = this.presenter;
        if (aboutPresenterContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return aboutPresenterContract;
    }

    @Override
    public void showUpdateLayout() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layout_update);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layout_update");
        // 0 is View.VISIBLE; tapping the row opens the store listing through the listener set in
        // onResume.
        linearLayout.setVisibility(0);
    }

    @Override
    public void showUpdateDialog() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layout_update);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layout_update");
        // The update row is shown as well, before the dialog appears.
        linearLayout.setVisibility(0);
        // The dialog cannot be cancelled, so the user must pick one of its two buttons.
        new MessageDialog.Builder(this)
                .setMessage("最新版「Acme電子錢包」已推出，是否更新？")
                .setCancelable(false)
                .setPositiveButton("前往商店", new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        try {
                            AboutMainActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://details?id=" + AboutMainActivity.this.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            AboutMainActivity.this.showToast(AboutMainActivity.this, "沒有Google Play商店。");
                        }
                        // The screen closes after the store attempt, whether or not it succeeded.
                        AboutMainActivity.this.finish();
                    }
                })
                .setNegativeButton("下次再說", new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Declining closes the whole app through Navigator, not just this screen.
                        Navigator.Companion.closeApp((Activity) AboutMainActivity.this);
                    }
                })
                .build().show();
    }
}
