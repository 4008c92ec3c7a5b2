/*
 * Shows the transfer details of one deposit taken from the launching Intent: the bank code, the
 * account number split into groups of four, the amount with an NT$ prefix and the expiry text.
 * onCreate fills the text views once. onResume attaches the close, long-press copy and save
 * listeners, and onPause clears the close and save click listeners. Saving writes an image of the
 * window's view hierarchy and posts a notification. On API 23 and up, saving first needs the
 * storage write permission, whose result returns through onRequestPermissionsResult under request
 * code 1156 and then repeats the save.
 */
package com.cytaro.cytaro_app.deposit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.cytaro.module.data.EXC09;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.NotificationHelper;
import com.cytaro.cytaro_app.library.ViewCapturer;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public final class NewDepositAtmActivity extends BaseActivity2 {

    /**
     * Returns null because this screen has no presenter and reads everything it shows from the
     * Intent.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deposit_detail);
        ConstraintLayout rootLayout = (ConstraintLayout) findCachedView(R.id.rootView);

         {
            setupHideKeyboard(rootLayout, (Activity) this);
        }

        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull((Object)intent, "intent");
        // The Intent must carry an EXC09 under the key EXC09_PARCEL; the bank code, account,
        // amount and expiry all come from it.
        final EXC09 deposit = (EXC09) ((Parcelable) intent.getExtras().getParcelable("EXC09_PARCEL"));
        TextView textView = (TextView) findCachedView(R.id.tv_bank_code);
        Intrinsics.checkExpressionValueIsNotNull((Object)textView, "tv_bank_code");
        textView.setText((CharSequence)deposit.getBankCode());
        // payNo starts as a copy of the transfer account and takes the spaces, so the EXC09 value
        // itself is left untouched.
        final StringBuffer payNo = new StringBuffer(deposit.getTransferAccount());
        int spaces = 0;
        // insert a space before every further group of four digits
        {  int pos = 0;
                        for (; pos < deposit.getTransferAccount().length(); pos++) {
            // spaces counts the inserts, so pos - spaces is the index in the unspaced account. For
            // a 16-digit account 1234567890123456, inserts happen at buffer indices 4, 9 and 14,
            // giving 1234 5678 9012 3456, and pos then reaches 16 and the loop stops.
            if (((pos - spaces) % 4 == 0) && (pos != 0)) {
                payNo.insert(pos, " ");
                spaces++;
                // Moves pos onto the digit the insert pushed right; the loop's own increment then
                // moves past it, so the new space is never tested.
                pos=++pos;
            }
        }
        }
         {
            TextView textView1 = (TextView) findCachedView(R.id.tv_pay_no);
            Intrinsics.checkExpressionValueIsNotNull((Object)textView1, "tv_pay_no");
            textView1.setText((CharSequence)payNo.toString());
        }
         {
            TextView textView2 = (TextView) findCachedView(R.id.tv_amount);
            Intrinsics.checkExpressionValueIsNotNull((Object)textView2, "tv_amount");
            // Only the NT$ prefix is added here, in front of whatever AmountFormatter.formatAmount
            // returns.
            textView2.setText((CharSequence)("NT$" + AmountFormatter.formatAmount(deposit.getTransferAmount())));
        }
         {
            TextView textView3 = (TextView) findCachedView(R.id.tv_expire_date);
            Intrinsics.checkExpressionValueIsNotNull((Object)textView3, "tv_expire_date");
            // The expiry is shown as the raw string from EXC09, with no reformatting.
            textView3.setText((CharSequence)deposit.getExpireDatetime());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
         {
            ((ImageView) findCachedView(R.id.img_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick( View it) {
                    finish();
                }
            }

            );
        }
         {
            ((TextView) findCachedView(R.id.tv_pay_no)).setOnLongClickListener((View.OnLongClickListener)new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick( View it) {
                    Context context = NewDepositAtmActivity.this;
                    TextView textView1 = (TextView) findCachedView(R.id.tv_pay_no);
                    Intrinsics.checkExpressionValueIsNotNull((Object)textView1, "tv_pay_no");
                    // Strips the display spaces before copying, so the clipboard gets the account
                    // as one unbroken run of digits.
                    AmountFormatter.copyToClipboard(context, StringsKt.replace(textView1.getText().toString(), " ", "", false));
                    // Returning false reports the long press as not consumed to the view system.
                    return false;
                }
            }

            );
        }
         {
            ((FrameLayout) findCachedView(R.id.layout_confirm)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick( View it) {
                    // Runtime permission checks apply only from API 23 (M); below that the
                    // permission is granted at install, so the save runs at once. Request code
                    // 1156 must match the check in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(NewDepositAtmActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, 1156);
                    } else {
                         NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                        Context context1 = NewDepositAtmActivity.this;
                         ViewCapturer viewCapturer = ViewCapturer.getInstance();
                        Context context2 = NewDepositAtmActivity.this;
                        ConstraintLayout rootLayout = (ConstraintLayout) findCachedView(R.id.rootView);
                        Intrinsics.checkExpressionValueIsNotNull((Object)rootLayout, "rootView");
                         // getRootView captures the whole window hierarchy above rootView, and the
                         // value saveViewAsImage returns is passed on to the notification.
                         notificationHelper.showFileNotification(context1, "儲存成功", "", viewCapturer.saveViewAsImage(context2, rootLayout.getRootView()));
                    }
                }
            }

            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull((Object)permissions, "permissions");
        Intrinsics.checkParameterIsNotNull((Object)grantResults, "grantResults");
        // Other request codes are ignored, as are empty results, which Android delivers when a
        // permission request is interrupted.
        if (requestCode == 1156 && grantResults.length > 0) {
            // A granted result repeats the capture the click could not perform.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                 NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                Context context = NewDepositAtmActivity.this;
                 ViewCapturer viewCapturer = ViewCapturer.getInstance();
                Context context1 = NewDepositAtmActivity.this;
                ConstraintLayout rootLayout = (ConstraintLayout) findCachedView(R.id.rootView);
                Intrinsics.checkExpressionValueIsNotNull((Object)rootLayout, "rootView");
                 notificationHelper.showFileNotification(context, "儲存成功", "", viewCapturer.saveViewAsImage(context1, rootLayout.getRootView()));
            } else {
                // A denial only shows a centered toast; nothing is saved until the user taps
                // confirm again and grants the permission.
                showCenteredToast(this, "需要授權才能拍照留存");
            }
        }
    }

    @Override
    protected void onPause() {
        ((ImageView) findCachedView(R.id.img_close)).setOnClickListener( null);
        ((TextView) findCachedView(R.id.tv_pay_no)).setOnClickListener( null);
        ((FrameLayout) findCachedView(R.id.layout_confirm)).setOnClickListener( null);
        // The close and confirm click listeners set in onResume are cleared above before
        // super.onPause, and the next onResume attaches them again.
        super.onPause();
    }

    /**
     * Created lazily by findCachedView and maps boxed Integer view ids to the View found for each.
     */
    private HashMap viewCache30;

    @Override
    public View findCachedView(int id) {
        if (viewCache30 == null) {
            viewCache30 = new HashMap();
        }

         View to = (View)viewCache30.get(id);
        // A lookup that found no view stores null, which get cannot tell apart from a missing key,
        // so such ids are searched with findViewById again on every call.
        if (to == null) {
             View found = findViewById(id);
            viewCache30.put(id, found);
            to = found;
        }
        return to;
    }
}
