/*
 * Shows a device-change prompt in an AlertDialog built from an inflated layout and reports the
 * user's choice to an OnChangeDeviceListener supplied at construction. The check-code input's
 * visibility is the dialog's only mode switch. While it is hidden, confirm sends just the restored
 * code through onConfirm. Once showTooManyRetriesError reveals it, confirm sends both codes
 * through onConfirmWithCode and loadCheckPicture starts fetching pictures. Callers therefore call
 * showTooManyRetriesError before loadCheckPicture, or the picture request is skipped without
 * notice; the dialog never closes itself, so cancel and confirm only notify the listener and the
 * caller decides when to dismiss.
 */
package com.cytaro.cytaro_app.login;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class ChangeDeviceDialog {

    /**
     * Created once in the constructor with rootView as its content, so show and dismiss reuse the
     * same window and views.
     */
    private final AlertDialog dialog;
    private final BaseActivity2 activity;
    private final ChangeDeviceDialog.OnChangeDeviceListener listener;
    /**
     * Every view lookup starts here; because the views are never re-inflated, typed text and the
     * check-code visibility survive a dismiss and a later show.
     */
    private final View rootView;

    /**
     * The window settings are reapplied on every call, after the dialog has been shown.
     */
    public final void show() {
        this.dialog.show();
        this.dialog.getWindow().setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        // Let the dialog's inputs take focus and bring up the soft keyboard
        this.dialog.getWindow().clearFlags(131080);
        this.dialog.getWindow().setSoftInputMode(4);
    }

    /**
     * Does nothing while the check-code field is hidden. When it is visible, it empties the
     * previously typed check code so the answer matches the new picture, then loads the url into
     * img_check_picture.
     */
    public final void loadCheckPicture(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        EditText editCheckCode = (EditText)this.rootView.findViewById(R.id.edit_check_code);
        Intrinsics.checkExpressionValueIsNotNull(editCheckCode, "rootView.edit_check_code");
        if (editCheckCode.getVisibility() == View.VISIBLE) {
            ((EditText)this.rootView.findViewById(R.id.edit_check_code)).setText((CharSequence)"");
            // A fresh signature bypasses the cache so a new picture is loaded each time
            Glide.with((FragmentActivity)this.activity).load(url).signature((Key)(new ObjectKey(String.valueOf(UUID.randomUUID())))).into((ImageView)this.rootView.findViewById(R.id.img_check_picture));
        }

    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    public final ChangeDeviceDialog.OnChangeDeviceListener getListener() {
        return this.listener;
    }

    /**
     * Reveals the check-code field and changes the title to the retry error; no code in this class
     * hides the field again, so the dialog stays in two-code mode from then on.
     */
    public final void showTooManyRetriesError() {
        EditText editCheckCode = (EditText)this.rootView.findViewById(R.id.edit_check_code);
        Intrinsics.checkExpressionValueIsNotNull(editCheckCode, "rootView.edit_check_code");
        editCheckCode.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView)this.rootView.findViewById(R.id.tv_titile);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "rootView.tv_titile");
        tvTitle.setText((CharSequence)("換機碼錯誤次數過多"));
    }

    /**
     * Throws if either argument is null; the layout is inflated without a parent because the
     * AlertDialog becomes its container.
     */
    public ChangeDeviceDialog(BaseActivity2 activity, ChangeDeviceDialog.OnChangeDeviceListener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.activity = activity;
        this.listener = listener;
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_change_device_2, (ViewGroup)null);
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.…og_change_device_2, null)");
        this.rootView = view;
        AlertDialog alertDialog = (new android.app.AlertDialog.Builder((Context)this.activity)).setView(this.rootView).create();
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(acti…                .create()");
        this.dialog = alertDialog;
        ((TextView)this.rootView.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ChangeDeviceDialog.this.getListener().onCancel();
            }
        });
        ((TextView)this.rootView.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                EditText editCheckCode = (EditText)ChangeDeviceDialog.getRootView(ChangeDeviceDialog.this).findViewById(R.id.edit_check_code);
                Intrinsics.checkExpressionValueIsNotNull(editCheckCode, "rootView.edit_check_code");
                // For example, after showTooManyRetriesError a tap with restored code "A" and
                // check code "B" calls onConfirmWithCode("A", "B"); before it, the same tap calls
                // onConfirm("A") and ignores the check field.
                if (editCheckCode.getVisibility() == View.VISIBLE) {
                    ChangeDeviceDialog.OnChangeDeviceListener confirmListener = ChangeDeviceDialog.this.getListener();
                    EditText editRestoredCode = (EditText)ChangeDeviceDialog.getRootView(ChangeDeviceDialog.this).findViewById(R.id.edit_restored_code);
                    Intrinsics.checkExpressionValueIsNotNull(editRestoredCode, "rootView.edit_restored_code");
                    String restoredCodeText = editRestoredCode.getText().toString();
                    EditText checkCodeInput = (EditText)ChangeDeviceDialog.getRootView(ChangeDeviceDialog.this).findViewById(R.id.edit_check_code);
                    Intrinsics.checkExpressionValueIsNotNull(checkCodeInput, "rootView.edit_check_code");
                    confirmListener.onConfirmWithCode(restoredCodeText, checkCodeInput.getText().toString());
                } else {
                    ChangeDeviceDialog.OnChangeDeviceListener confirmListener = ChangeDeviceDialog.this.getListener();
                    EditText restoredCode = (EditText)ChangeDeviceDialog.getRootView(ChangeDeviceDialog.this).findViewById(R.id.edit_restored_code);
                    Intrinsics.checkExpressionValueIsNotNull(restoredCode, "rootView.edit_restored_code");
                    confirmListener.onConfirm(restoredCode.getText().toString());
                }

            }
        });
    }

    /**
     * Static accessor the anonymous click listeners use to reach the private rootView.
     */
    public static final View getRootView(ChangeDeviceDialog instance) {
        return instance.rootView;
    }

    /**
     * Implemented by the caller. Exactly one method fires per button tap, and no method receives
     * null text.
     */
    public interface OnChangeDeviceListener {
        void onConfirm(String restoredCode);

        void onConfirmWithCode(String restoredCode, String checkCode);

        void onCancel();
    }
}
