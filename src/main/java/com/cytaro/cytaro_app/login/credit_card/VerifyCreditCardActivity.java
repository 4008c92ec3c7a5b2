/*
 * Drives the card verification screen. onResume attaches this view to the presenter and installs
 * click listeners for the confirm button, the expiry year and month pickers and the about dialog.
 * onPause removes those listeners and detaches, so taps are handled only while the screen is
 * resumed. Confirm requires the agree box to be ticked, then passes the entered texts to
 * presenter.verifyCard. The presenter reports back through the View2 callbacks, which show success
 * or warning dialogs and then finish, restart or log out. Views are looked up through
 * findCachedView, which caches them by id.
 */
package com.cytaro.cytaro_app.login.credit_card;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.library.TextViewHtml;

import java.util.Calendar;
import java.util.HashMap;

public final class VerifyCreditCardActivity extends BaseToolbarActivity implements CreditCardContract.View2 {
    /**
     * This field must be assigned before onResume, which calls attachView on it without a null
     * check.
     */
    public CreditCardContract.Presenter presenter;

    public final CreditCardContract.Presenter requirePresenter() {
        CreditCardContract.Presenter presenter = this.presenter;
        return presenter != null ? presenter : null;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        CreditCardContract.Presenter presenter = this.presenter;
        // The cast requires the presenter to implement StatefulCallbacks; otherwise it throws
        // ClassCastException.
        return (StatefulCallbacks) presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Entry animation. onPause applies the right-hand slide pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        setupHideKeyboard((ConstraintLayout) findCachedView(R.id.rootView), (Activity) this);
    }

    @Override
    protected void onPause() {
        ((ImageButton) findCachedView(R.id.btn_confirm)).setOnClickListener((View.OnClickListener) null);
        ((TextView) findCachedView(R.id.tv_year)).setOnClickListener((View.OnClickListener) null);
        ((TextView) findCachedView(R.id.tv_month)).setOnClickListener((View.OnClickListener) null);
        ((TextViewHtml) findCachedView(R.id.tv_about)).setOnClickListener((View.OnClickListener) null);
        // Listeners are cleared first, so no click can reach the presenter after it detaches.
        CreditCardContract.Presenter presenter = this.presenter;
        presenter.detachView();
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CreditCardContract.Presenter presenter = this.presenter;
        // The view is attached before the listeners are set, so the first tap already finds an
        // attached presenter.
        presenter.attachView(this);
        ((ImageButton) findCachedView(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckBox agreeBox = (CheckBox) VerifyCreditCardActivity.this.findCachedView(R.id.chk_agree);
                // Nothing is read or sent until the box is ticked; the user only sees a message.
                if (!agreeBox.isChecked()) {
                    VerifyCreditCardActivity.this.showMessage("請同意綁定才能進行驗證。");
                    return;
                }
                CreditCardContract.Presenter presenter = VerifyCreditCardActivity.this.requirePresenter();
                String cardNumber = ((EditText) VerifyCreditCardActivity.this.findCachedView(R.id.edit_credit_card)).getText().toString();
                String checkCode = ((EditText) VerifyCreditCardActivity.this.findCachedView(R.id.edit_check)).getText().toString();
                String month = ((TextView) VerifyCreditCardActivity.this.findCachedView(R.id.tv_month)).getText().toString();
                // Month and year are sent as the TextViews' displayed text. If nothing was picked,
                // whatever text the layout gave them is sent.
                presenter.verifyCard(cardNumber, checkCode, month, ((TextView) VerifyCreditCardActivity.this.findCachedView(R.id.tv_year)).getText().toString());
            }
        });
        ((TextView) findCachedView(R.id.tv_year)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The list runs from the current year Y
                // through Y+15, giving 16 entries.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                final CharSequence[] years = new CharSequence[16];
                for (int offset = 0; offset <= 15; offset++) {
                    years[offset] = String.valueOf(offset + currentYear);
                }
                // years is final so the item listener can index it with which.
                new AlertDialog.Builder(VerifyCreditCardActivity.this).setTitle((CharSequence) "有效年").setItems(years, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        ((TextView) VerifyCreditCardActivity.this.findCachedView(R.id.tv_year)).setText(years[which]);
                    }
                }).create().show();
            }
        });
        ((TextView) findCachedView(R.id.tv_month)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final CharSequence[] months = new CharSequence[12];
                for (int index = 0; index <= 11; index++) {
                    int month = index + 1;
                    // Single-digit months are zero-padded: 3 becomes "03", while 11 stays "11".
                    if (month < 10) {
                        months[index] = "0" + String.valueOf(month);
                    } else {
                        months[index] = String.valueOf(month);
                    }
                }
                new AlertDialog.Builder(VerifyCreditCardActivity.this).setTitle((CharSequence) "有效月").setItems(months, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        ((TextView) VerifyCreditCardActivity.this.findCachedView(R.id.tv_month)).setText(months[which]);
                    }
                }).create().show();
            }
        });
        ((TextViewHtml) findCachedView(R.id.tv_about)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View aboutView = VerifyCreditCardActivity.this.getLayoutInflater().inflate(R.layout.dialog_verify_credit_about, null);
                final MessageDialog dialog = new MessageDialog.Builder(VerifyCreditCardActivity.this).setView(aboutView).build();
                dialog.show();
                // img_close lives in the inflated dialog layout, so it is found on aboutView and
                // not through findCachedView.
                aboutView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_credit_card;
    }

    @Override
    public void onVerifySucceeded() {
        // The dialog cannot be cancelled by the user. Closing the screen is left to the callback's
        // onCancel rather than done here.
        PayDialog dialog = new PayDialog.PayDialogBuilder(this).setType(97).setMessage("綁定成功！").setCancelable(false).setDismissDelay(1000).setCallback(new DatePickListenerAdapter() {
            @Override
            public void onCancel() {
                super.onCancel();
                // RESULT_OK tells the caller that binding succeeded before this
                // screen closes.
                VerifyCreditCardActivity.this.setResult(RESULT_OK);
                VerifyCreditCardActivity.this.finish();
            }
        }).build();
        dialog.getDialog().show();
    }

    @Override
    public void showCardInfo(String message) {
        // The message argument is ignored; a fixed warning is shown, and confirming logs out and
        // restarts the app.
        new MessageDialog.Builder(this).setTitle("警告").setMessage("新增失敗，您的帳號尚未完成身分驗證，系統將引導您至身分證換補領頁面進行驗證。").setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator.INSTANCE.logoutAndRestart(VerifyCreditCardActivity.this);
            }
        }).build().show();
    }

    @Override
    public void showError(String message) {
        // Shows the same fixed text as showCardInfo and also ignores message, but confirming calls
        // restartWithoutFirstRun instead of logging out.
        new MessageDialog.Builder(this).setTitle("警告").setMessage("新增失敗，您的帳號尚未完成身分驗證，系統將引導您至身分證換補領頁面進行驗證。").setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator.INSTANCE.restartWithoutFirstRun(VerifyCreditCardActivity.this);
            }
        }).build().show();
    }

    @Override
    public void onConfigLoadFailed() {
        // Confirming only closes this screen, returning to the caller without a result.
        new MessageDialog.Builder(this).setTitle("警告").setMessage("暫時無法進行信用卡驗證，請稍候再進行驗證。").setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VerifyCreditCardActivity.this.finish();
            }
        }).build().show();
    }

    // Looks up a view by id and caches it for later calls.
    @Override
    public View findCachedView(int id) {
        // The cache is created on first use.
        if (viewCache == null) viewCache = new HashMap();
        View v = (View) viewCache.get(Integer.valueOf(id));
        // A missing id is stored as null, so later calls repeat the findViewById lookup.
        if (v == null) {
            v = findViewById(id);
            viewCache.put(Integer.valueOf(id), v);
        }
        return v;
    }

    /**
     * A raw map from Integer view ids to views. It holds every view looked up while the activity
     * lives.
     */
    private HashMap viewCache;
}
