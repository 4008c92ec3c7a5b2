/*
 * Runs the form for binding a bank account. The presenter supplies lists of account types, banks
 * and branches, which become picker dialogs. The user's choices go back to the presenter as
 * indices. The bind button first asks the user to authenticate: the gesture sheet when the login
 * method is 1, otherwise a PaymentAuthDialog. The result, with the name, account number and
 * checkbox state, goes to bindAccount tagged with an auth kind. The presenter is attached in
 * onResume and detached in onPause, and the click listeners are set and cleared in the same pair.
 * Results come back through the BindBankView callbacks, ending in a success dialog that finishes
 * with RESULT_OK or in an identity-verification prompt.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.widget.BiometricHelpers;
import com.cytaro.cytaro_app.widget.PaymentAuthDialog;

import java.util.HashMap;

public final class BindBankAccActivity extends BaseToolbarActivity implements GestureLockViewGroup.GestureLockListener, BindBankAccContract.BindBankView {

    /**
     * Maps a boxed view id to the View found for it, created on first use by findCachedView; a
     * null lookup is stored as null and so is looked up again on the next call.
     */
    private HashMap viewCache;

    /**
     * Filled by BindBankAccInjector.injectPresenter; it must be set before onResume, which calls
     * attachView on it with no null check.
     */
    public BindBankAccContract.BindBankPresenter presenter;

    /**
     * Rebuilt each time showTypeOptions runs and null until then, so tapping the type field before
     * the presenter sends options does nothing.
     */
    private AlertDialog typeDialog;

    /**
     * Rebuilt by showBankOptions; null until the first call, when the bank field tap does nothing.
     */
    private AlertDialog bankDialog;

    /**
     * Rebuilt by showBranchOptions; null until the first call, when the branch field tap does
     * nothing.
     */
    private AlertDialog branchDialog;

    /**
     * Rebuilt on every bind-button tap and null before the first one, which is why each use checks
     * it.
     */
    private PaymentAuthDialog authDialog;

    public final BindBankAccContract.BindBankPresenter getPresenter() {
        BindBankAccContract.BindBankPresenter bindBankPresenter = this.presenter;
        return bindBankPresenter;
    }

    /**
     * Gesture-lock callback: the drawn pattern becomes the auth answer, and kind 2 tells the
     * presenter it came from the gesture.
     */
    @Override
    public void onComplete(String answer, boolean firstInput) {
        BindBankAccContract.BindBankPresenter bindBankPresenter = this.presenter;
        // Name, account and the withdrawal-account box are read at the moment the gesture completes, so edits made
        // while the gesture view was open are included.
        EditText editText = (EditText) findCachedView(R.id.edit_name);
        String name = editText.getText().toString();
        EditText editText2 = (EditText) findCachedView(R.id.edit_bank_account);
        String account = editText2.getText().toString();
        CheckBox checkBox = (CheckBox) findCachedView(R.id.cb_agree);
        bindBankPresenter.bindAccount(2, name, account, checkBox.isChecked(), answer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_bank_account;
    }

    @Override
    public void showAuthentication() {
        // The gesture overlay is hidden before the dialog; if the bind button has not been
        // pressed yet, authDialog is still null and only the overlay goes.
        BiometricHelpers.INSTANCE.hideSheet((Activity) this);
        PaymentAuthDialog paymentAuthDialog = this.authDialog;
        if (paymentAuthDialog != null) {
            paymentAuthDialog.show();
        }
    }

    /**
     * Delegates to BiometricHelpers.clearGesture; the auth dialog is left as it is.
     */
    @Override
    public void hideAuthentication() {
        BiometricHelpers.INSTANCE.clearGesture((Activity) this);
    }

    @Override
    public void onError(String message) {
        // Errors are not shown on this screen.
    }

    @Override
    public void showAccountName(String name) {
        ((EditText) findCachedView(R.id.edit_name)).setText((CharSequence) name);
    }

    @Override
    public void showBankType(String bankType) {
        TextView textView = (TextView) findCachedView(R.id.tv_bank_acc_type);
        textView.setText((CharSequence) bankType);
    }

    @Override
    public void showBank(String bank) {
        TextView textView = (TextView) findCachedView(R.id.tv_bank_acc_bank);
        textView.setText((CharSequence) bank);
    }

    @Override
    public void showBranch(String branch) {
        TextView textView = (TextView) findCachedView(R.id.tv_bank_acc_sub);
        textView.setText((CharSequence) branch);
    }

    /**
     * Replaces any earlier type dialog. Picking item i reports selectType(i), then blanks the bank
     * and branch fields so values chosen under the old type no longer show.
     */
    @Override
    public void showTypeOptions(String[] bankType) {
        this.typeDialog = new AlertDialog.Builder((Context) this).setItems((CharSequence[]) bankType, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                BindBankAccActivity.this.getPresenter().selectType(i);
                TextView textView = (TextView) BindBankAccActivity.this.findCachedView(R.id.tv_bank_acc_bank);
                textView.setText((CharSequence) "");
                TextView textView2 = (TextView) BindBankAccActivity.this.findCachedView(R.id.tv_bank_acc_sub);
                textView2.setText((CharSequence) "");
            }
        }).create();
    }

    /**
     * Picking item i reports selectBank(i) and blanks only the branch field; the type field keeps
     * its value.
     */
    @Override
    public void showBankOptions(String[] bank) {
        this.bankDialog = new AlertDialog.Builder((Context) this).setItems((CharSequence[]) bank, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                BindBankAccActivity.this.getPresenter().selectBank(i);
                TextView textView = (TextView) BindBankAccActivity.this.findCachedView(R.id.tv_bank_acc_sub);
                textView.setText((CharSequence) "");
            }
        }).create();
    }

    /**
     * Branch is the last level, so a pick only reports selectBranch(i) and clears nothing.
     */
    @Override
    public void showBranchOptions(String[] branch) {
        this.branchDialog = new AlertDialog.Builder((Context) this).setItems((CharSequence[]) branch, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                BindBankAccActivity.this.getPresenter().selectBranch(i);
            }
        }).create();
    }

    /**
     * Fixed warning text whose confirm button opens the identity-verification screen.
     */
    @Override
    public void showIdentityVerificationRequired(String message) {
        new MessageDialog.Builder(this).setTitle("警告").setMessage("新增失敗，您的帳號尚未完成身分驗證，系統將引導您至身分證換補領頁面進行驗證。").setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Navigator.INSTANCE.openIdentityVerification((Activity) BindBankAccActivity.this);
            }
        }).build().show();
    }

    /**
     * Same fixed dialog as showIdentityVerificationRequired; only the destination differs, here
     * the identity-replacement screen.
     */
    @Override
    public void showIdentityVerificationRetry(String message) {
        new MessageDialog.Builder(this).setTitle("警告").setMessage("新增失敗，您的帳號尚未完成身分驗證，系統將引導您至身分證換補領頁面進行驗證。").setPositiveButton("確定", new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Navigator.INSTANCE.openIdentityReplacement((Activity) BindBankAccActivity.this);
            }
        }).build().show();
    }

    /**
     * The dialog cannot be cancelled by the user; its onCancel callback sets RESULT_OK and
     * finishes, so the caller sees the result only once this dialog closes.
     */
    @Override
    public void showBindSuccess() {
        new PayDialog.PayDialogBuilder((Context) this).setType(97).setMessage("金融帳戶綁定成功").setCancelable(false).setDismissDelay(2000).setCallback((DatePickListenerAdapter) new DatePickListenerAdapter() {
            @Override
            public void onCancel() {
                BindBankAccActivity.this.setResult(RESULT_OK);
                BindBankAccActivity.this.finish();
            }
        }).build().getDialog().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry slide animation; onPause plays the matching right-hand pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // Hides the soft keyboard for touches on the root layout.
        setupHideKeyboard((LinearLayout) findCachedView(R.id.rootView), (Activity) this);
        setToolbarTitle("新增金融機構帳戶");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One menu id finishes the activity and reports the item handled; any other id goes to the
        // base class.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Listeners and the presenter attachment are set here and undone in onPause, so they exist
     * only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findCachedView(R.id.tv_bank_acc_type)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The field is read at tap time, so the dialog from the latest showTypeOptions
                // call is the one shown.
                AlertDialog dialog = BindBankAccActivity.this.typeDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        ((TextView) findCachedView(R.id.tv_bank_acc_bank)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AlertDialog dialog = BindBankAccActivity.this.bankDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        ((TextView) findCachedView(R.id.tv_bank_acc_sub)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AlertDialog dialog = BindBankAccActivity.this.branchDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        ((Button) findCachedView(R.id.btn_bind_bank)).setOnClickListener(new View.OnClickListener() {
            // Each tap builds a new PaymentAuthDialog into authDialog, so the dialog's callbacks
            // always refer to the newest instance.
            @Override
            public final void onClick(View it) {
                BindBankAccActivity bindBankAccActivity = BindBankAccActivity.this;
                Context context = (Context) BindBankAccActivity.this;
                FragmentManager supportFragmentManager = BindBankAccActivity.this.getSupportFragmentManager();
                // The positive button carries the cancel label and only dismisses; the negative
                // button switches the same dialog to payment-password entry.
                bindBankAccActivity.authDialog = new PaymentAuthDialog.Builder(context, supportFragmentManager).setTitle("驗證").setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        PaymentAuthDialog dialog = BindBankAccActivity.this.authDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton("輸入支付密碼", new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        PaymentAuthDialog dialog = BindBankAccActivity.this.authDialog;
                        if (dialog != null) {
                            dialog.showPasswordDialog();
                        }
                    }
                }).setCallback((PaymentAuthDialog.AuthCallback) new PaymentAuthDialog.AuthCallback() {
                    @Override
                    public void onResult(PaymentAuthDialog.AuthType type, String text) {
                        // The dialog is closed before the bind call, so it does not stay up while
                        // the presenter works.
                        PaymentAuthDialog dialog = BindBankAccActivity.this.authDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Fingerprint sends kind 1 and PayPassword sends kind 0, each with text as
                        // the answer; any other auth type does nothing. The form fields are read
                        // now, not when the button was tapped.
                        switch (type) {
                            case Fingerprint:
                                BindBankAccContract.BindBankPresenter presenter = BindBankAccActivity.this.getPresenter();
                                EditText editText = (EditText) BindBankAccActivity.this.findCachedView(R.id.edit_name);
                                String name = editText.getText().toString();
                                EditText editText2 = (EditText) BindBankAccActivity.this.findCachedView(R.id.edit_bank_account);
                                String account = editText2.getText().toString();
                                CheckBox checkBox = (CheckBox) BindBankAccActivity.this.findCachedView(R.id.cb_agree);
                                presenter.bindAccount(1, name, account, checkBox.isChecked(), text);
                                return;
                            case PayPassword:
                                BindBankAccContract.BindBankPresenter presenter2 = BindBankAccActivity.this.getPresenter();
                                EditText editText3 = (EditText) BindBankAccActivity.this.findCachedView(R.id.edit_name);
                                String name2 = editText3.getText().toString();
                                EditText editText4 = (EditText) BindBankAccActivity.this.findCachedView(R.id.edit_bank_account);
                                String account2 = editText4.getText().toString();
                                CheckBox checkBox2 = (CheckBox) BindBankAccActivity.this.findCachedView(R.id.cb_agree);
                                presenter2.bindAccount(0, name2, account2, checkBox2.isChecked(), text);
                                return;
                            default:
                                return;
                        }
                    }
                }).build();
                // Login method 1 (gesture) opens the gesture sheet first; its fallback button opens
                // the auth dialog. Any other mode goes straight to the dialog.
                if (PrefStore.INSTANCE.getLoginMethod() == 1) {
                    // The listener passed here is the sheet's fallback, which opens the auth
                    // dialog built above.
                    BiometricHelpers.showSheet(BiometricHelpers.INSTANCE, (Activity) BindBankAccActivity.this, null, new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            PaymentAuthDialog dialog = BindBankAccActivity.this.authDialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }, 2, null);
                    // Returning keeps the auth dialog from opening on top of the gesture sheet.
                    return;
                }
                PaymentAuthDialog dialog = BindBankAccActivity.this.authDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // Attached only after all the listeners exist.
        BindBankAccContract.BindBankPresenter bindBankPresenter = this.presenter;
        bindBankPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // Detached first, mirroring onResume, before the listeners are cleared.
        BindBankAccContract.BindBankPresenter bindBankPresenter = this.presenter;
        bindBankPresenter.detachView();
        ((TextView) findCachedView(R.id.tv_bank_acc_type)).setOnClickListener((View.OnClickListener) null);
        ((TextView) findCachedView(R.id.tv_bank_acc_bank)).setOnClickListener((View.OnClickListener) null);
        ((TextView) findCachedView(R.id.tv_bank_acc_sub)).setOnClickListener((View.OnClickListener) null);
        ((Button) findCachedView(R.id.btn_bind_bank)).setOnClickListener((View.OnClickListener) null);
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Example: the first call with R.id.edit_name runs findViewById and stores the view, and later
     * calls return the stored view. The cache is never cleared, so the ids must point to the same
     * views for the whole life of the activity.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The presenter is cast to StatefulCallbacks, so any injected presenter must also implement
     * that type or this throws ClassCastException.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        BindBankAccContract.BindBankPresenter bindBankPresenter = this.presenter;
        return (StatefulCallbacks) bindBankPresenter;
    }
}
