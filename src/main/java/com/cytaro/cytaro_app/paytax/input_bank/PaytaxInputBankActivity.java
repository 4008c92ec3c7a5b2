/*
 * Shows the form where the user enters a bank, account number and check ID for a current-account
 * tax payment, and passes that input to the presenter field. onResume attaches this view, adds the
 * text watcher and reloads bank data. onPause detaches the view and removes the watcher, so the
 * presenter holds this view only while the screen is resumed. Each change to the bank field asks
 * the presenter to filter, and suggestions appear in a popup anchored to that field. Confirming
 * hands the fields to submit, which opens the check page. When that page returns RESULT_OK, this
 * screen finishes with RESULT_OK too.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.paytax.check.PaytaxCheckActivity;

import java.util.List;

/**
 * 活期性帳戶繳稅_輸入帳戶資訊
 */
public class PaytaxInputBankActivity
        extends BaseActivity3
        implements TextWatcher, AdapterView.OnItemClickListener, InputBankContract.BankView {
    /**
     * Built in onCreate. Shown on every onStart and whenever the warning text is tapped.
     */
    private Dialog warningDialog;
    private Dialog introDialog;

    @BindView(R.id.edit_bank_account) EditText editBankAccount;
    @BindView(R.id.edit_bank) EditText editBank;
    @BindView(R.id.edit_check_id) EditText editCheckId;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;

    /**
     * Assigned through PresenterInjector. It must be set before onResume, which calls attachView
     * on it.
     */
    InputBankContract.BankPresenter presenter;
    private ListPopupWindow bankPopup;
    /**
     * Reset to null on every resume, so the next showBankSuggestions builds a fresh adapter and
     * popup.
     */
    private ArrayAdapter<String> bankAdapter;

    @Override public void openCheckPage(Bundle bundle)
    {
        Intent targetIntent = new Intent(this, PaytaxCheckActivity.class);
        targetIntent.putExtras(bundle);
        // onActivityResult matches request code 819.
        startActivityForResult(targetIntent, 819);
    }

    @Override public void showBankSuggestions(List<String> names)
    {
        // The first call after a reset builds the adapter around the given list. Later calls only
        // call notifyDataSetChanged, so the adapter keeps the list object it was built with, not
        // the one passed in.
        if (bankAdapter == null) {
            bankAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
            bankPopup = new ListPopupWindow(this);
            bankPopup.setAdapter(bankAdapter);
            bankPopup.setWidth(ListPopupWindow.WRAP_CONTENT);
            bankPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
            bankPopup.setAnchorView(editBank);
            bankPopup.setOnItemClickListener(this);
        } else {
            bankAdapter.notifyDataSetChanged();
        }
    }

    @Override public void afterTextChanged(Editable s)
    {
        // Until the first suggestions arrive, the adapter is null and typing never opens the
        // popup.
        if (bankAdapter != null) {
            if (bankAdapter.getCount() > 0) {
                showBankPopup();
            } else {
                hideBankPopup();
            }
        }
    }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void setIdentity(String idCode)
    {
        if (tvIdentity != null) {
            tvIdentity.setText(idCode);
        }
    }

    @Override public void setCheckId(String idCode)
    {
        if (editCheckId != null) {
            editCheckId.setText(idCode);
        }
    }

    @Override public StatefulCallbacks getBasePresenter()
    {
        return presenter;
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful check page closes this screen as well and passes RESULT_OK up to the
        // caller.
        if (819 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_prompt, R.id.btn_pop_up, R.id.tv_warning, R.id.btn_confirm})
    public void onClick(final View view)
    {
        switch (view.getId()) {
            case R.id.tv_warning:
                if (warningDialog != null) {
                    warningDialog.show();
                }
                break;
            case R.id.btn_confirm:
                presenter.submit(editBank.getText().toString(), editBankAccount.getText().toString(), editCheckId.getText().toString());
                break;
            case R.id.btn_pop_up:
                // The empty string asks the presenter to filter with no prefix before the popup
                // opens.
                presenter.onBankCodeChanged("");
                showBankPopup();
                break;
            case R.id.btn_prompt:
                showIntroDialog();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytax_input_bank);
        // Binding looks views up by ID, so it needs the layout that setContentView has just
        // inflated.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        setupHideKeyboard(findViewById(R.id.rootView), this);
        setupToolbar("活期性帳戶繳稅", R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                // Closing from the toolbar also reports RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });

        warningDialog = new MessageDialog.Builder(this)
                .setCancelable(false)
                .setTitle("注意事項").setGravity(Gravity.START)
                .setMessage(getString(R.string.paytax_input_bank_warning))
                .setPositiveButton("我已經了解", null)
                .build();

        final ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.paytax_intro_where);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        introDialog = new AlertDialog.Builder(this).setView(imageView).create();
    }

    @Override public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        if (editBank != null && bankAdapter != null) {
            try {
                // Setting the text fires the text watcher, so the presenter filters again with the
                // whole chosen entry, such as "012Bank A".
                editBank.setText(bankAdapter.getItem(position));
                AmountFormatter.hideKeyboard(this);
                hideBankPopup();
            } catch (IndexOutOfBoundsException e) {
                AmountFormatter.hideKeyboard(this);
                hideBankPopup();
            }
        }
    }

    @Override protected void onPause()
    {
        // The presenter has no view until the next onResume. Removing the watcher keeps text
        // changes from reaching it in the meantime.
        presenter.detachView();
        editBank.removeTextChangedListener(this);
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override protected void onResume()
    {
        super.onResume();
        // Attaching refills the identity and check ID. loadSourceData then rebuilds the
        // suggestions after bankAdapter has been cleared.
        presenter.attachView(this);

        // The text listener is added on every resume and removed again in onPause.
        editBank.addTextChangedListener(this);
        bankAdapter = null;
        presenter.loadSourceData();
    }

    @Override protected void onStart()
    {
        super.onStart();
        // Shown on every start, including on return from the check page, unless the activity is
        // finishing.
        if (warningDialog != null && !isFinishing()) {
            warningDialog.show();
        }
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Every text change on the bank field triggers a filter in the presenter.
        presenter.onBankCodeChanged(s);
    }

    public void showBankPopup() {
        if (bankPopup != null) {
            bankPopup.show();
        }
    }
    
    public void hideBankPopup() {
        if (bankPopup != null) {
            bankPopup.dismiss();
        }
    }

    public void showIntroDialog()
    {
        if (introDialog != null) {
            introDialog.show();
        }
    }
}
