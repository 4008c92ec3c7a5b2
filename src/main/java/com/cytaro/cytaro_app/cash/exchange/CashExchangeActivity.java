/*
 * Screen for redeeming a cash card by serial number and password, wired to a
 * CashExchangeContract.Presenter. The send button opens a pay dialog. When a value is chosen
 * there, the dialog closes and presenter.exchange receives the two field texts plus that value.
 * The presenter calls showProgress after a successful exchange, which here shows the success
 * dialog; cancelling that dialog finishes the screen. When the launching intent has extras (NO and
 * PWD), onStart fills the fields and opens the pay dialog automatically.
 */
package com.cytaro.cytaro_app.cash.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.scan.ScannerActivity;

public class CashExchangeActivity extends BaseActivity3 implements CashExchangeContract.View2   {

    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_serial_number)
    EditText editSerialNumber;
    /**
     * Injected through CashExchangeInjector; it must be set before onCreate, which calls
     * attachView on it.
     */
    CashExchangeContract.Presenter presenter;

    private Dialog inputDialog, successDialog;

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    /**
     * Bound to the send button by the view binding; it does nothing if the dialog hasn't been
     * built yet.
     */
    @OnClick(R.id.btn_send)
    public void onClick() {
        if (inputDialog != null)
            inputDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_exchange);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        ButterKnife.bind(this);
        setTitle("現金卡兌換");
        setupHideKeyboard(findViewById(R.id.rootView), this);

        // The value handed to onDateSelected is passed to exchange as the pay password; onReset
        // only closes the dialog.
        inputDialog = new PayDialog.PayDialogBuilder(this)
                .setType(80)
                .setCallback(new DatePickListenerAdapter() {
                    @Override
                    public void onDateSelected(String val) {
                        inputDialog.dismiss();
                        presenter.exchange(editSerialNumber.getText().toString(), editPassword.getText().toString(), val);
                    }

                    @Override
                    public void onReset() {
                        inputDialog.dismiss();
                    }
                })
                .build()
                .getDialog();

        // Shown through showProgress. Cancelling it finishes the activity, so a successful
        // exchange ends on this screen closing.
        successDialog = new PayDialog.PayDialogBuilder(this)
                .setType(96)
                .setMessage("現金券儲值成功!")
                .setDismissDelay(2000)
                .setCallback(new DatePickListenerAdapter() {

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        finish();
                    }
                })
                .build()
                .getDialog();

        // Attached last, after both dialogs exist, so a callback from the presenter can always
        // find them.
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Scanning opens ScannerActivity and finishes this screen instead of stacking on top of
        // it.
        if (id == R.id.menu_scan) {
            startActivity(new Intent(this, ScannerActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * onStart runs each time the screen becomes visible again and the intent keeps its extras. A
     * screen launched with extras therefore refills the fields and reopens the pay dialog every
     * time it returns. Missing keys fall back to empty strings.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String no = bundle.getString("NO", "");
            String pwd = bundle.getString("PWD", "");
            if (editPassword != null)
                editPassword.setText(pwd);
            if (editSerialNumber != null)
                editSerialNumber.setText(no);
            onClick();
        }
    }

    /**
     * Named as in the contract, but here it shows the success dialog.
     */
    @Override
    public void showProgress() {
        if (successDialog != null)
            successDialog.show();
    }
}
