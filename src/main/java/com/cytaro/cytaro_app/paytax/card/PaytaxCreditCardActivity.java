/*
 * Screen where the user picks an issuing bank. Each edit in editBank is passed to the presenter,
 * which answers through showBanks with names listed in a popup under the field, and the confirm
 * button sends the typed name to search. The presenter is injected from outside and attached only
 * between onResume and onPause. When the presenter calls openInputCard, the card-input screen
 * starts, and an OK result from it closes this screen with OK as well.
 */
package com.cytaro.cytaro_app.paytax.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.paytax.input_card.PaytaxInputCardActivity;

import java.util.List;

public class PaytaxCreditCardActivity extends BaseActivity3 implements TextWatcher, AdapterView.OnItemClickListener, PaytaxCreditCardContract.View2 {

    @BindView(R.id.edit_bank)
    EditText editBank;

    /**
     * Package-private so CreditCardActivityBinder can set it; it must be set before onResume,
     * which calls attachView on it.
     */
    PaytaxCreditCardContract.Presenter presenter;

    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;

    /**
     * Null until the first showBanks call, so every popup helper checks it before use.
     */
    private ListPopupWindow popupWindow;

    private ArrayAdapter<String> bankAdapter;

    @Override
    public void openInputCard(Bundle bundle) {
        Intent intent = new Intent(this, PaytaxInputCardActivity.class);
        intent.putExtras(bundle);
        // Request code 1092 is matched in onActivityResult to pass the card screen's success back
        // up.
        startActivityForResult(intent, 1092);
    }

    @Override
    public void showBanks(List<String> banks) {
        // The first call builds the adapter over the given list and a content-sized popup anchored
        // to editBank, with item taps routed to onItemClick.
        if (bankAdapter == null) {
            bankAdapter = new ArrayAdapter<>(PaytaxCreditCardActivity.this, android.R.layout.simple_list_item_1, banks);
            popupWindow = new ListPopupWindow(PaytaxCreditCardActivity.this);
            popupWindow.setAdapter(bankAdapter);
            popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
            popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            popupWindow.setAnchorView(editBank);
            popupWindow.setOnItemClickListener(PaytaxCreditCardActivity.this);
        } else {
            bankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With no adapter yet, edits do nothing here; otherwise showProgress opens the popup when
        // the adapter holds names, and an empty adapter dismisses it.
        if (bankAdapter != null) {
            if (bankAdapter.getCount() > 0) {
                showProgress();
            } else {
                hidePopup();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void hideProgress() {
        if (layoutProgress != null) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshData() {
        // The null check covers calls made while the layout is not bound.
        if (layoutProgress != null) {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Returning the presenter as StatefulCallbacks compiles only because the Presenter
        // contract is a subtype of it.
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the request started with 1092 closes this screen; a cancel or any
        // other request code leaves it open.
        if (1092 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.btn_pop_up)
    public void onClick() {
        // Sends empty search text to the presenter, then opens the popup if it has already been
        // built.
        presenter.onSearchTextChanged("");
        showProgress();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirm() {
        // Guards against a click arriving with no bound field or no injected presenter; the field
        // text goes to search untrimmed.
        if (editBank != null && presenter != null) {
            presenter.search(editBank.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytax_credit_card);
        // Binding must follow setContentView so the annotated views exist; the toolbar close
        // button also reports RESULT_OK before finishing.
        ButterKnife.bind(this);
        setupHideKeyboard(findViewById(R.id.rootView), this);
        setupToolbar("發卡機構", R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (editBank != null && bankAdapter != null) {
            // Setting the text fires the text watcher, so the presenter also receives the chosen
            // name as new search text; if the adapter lookup throws, the keyboard and popup are
            // still closed.
            try {
                editBank.setText(bankAdapter.getItem(position));
                AmountFormatter.hideKeyboard(PaytaxCreditCardActivity.this);
                hidePopup();
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                AmountFormatter.hideKeyboard(PaytaxCreditCardActivity.this);
                hidePopup();
            }
        }
    }

    @Override
    protected void onPause() {
        // After this step, text changes no longer reach the presenter until onResume attaches it
        // again.
        presenter.detachView();
        editBank.removeTextChangedListener(this);
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added on every resume and removed again in onPause.
        editBank.addTextChangedListener(this);
        presenter.attachView(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke goes straight to the presenter, with no delay or batching; results come
        // back through showBanks.
        presenter.onSearchTextChanged(s);
    }

    /**
     * Opens the bank popup if it exists; it has no effect before the first showBanks call.
     */
    public void showProgress() {
        if (popupWindow != null) {
            popupWindow.show();
        }
    }

    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
