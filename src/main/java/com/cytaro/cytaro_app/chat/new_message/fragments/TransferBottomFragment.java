/*
 * Bottom sheet for entering an amount with an on-screen digit keypad. Each digit button appends
 * its own label to editMoney, and the back key removes the last character. A TextWatcher then
 * switches the confirm button between two states. With empty text it is in a cancel state that
 * calls presenter.onStart; with any text it is in a confirm state that sends the raw text to
 * presenter.onRecipientChanged.
 */
package com.cytaro.cytaro_app.chat.new_message.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.chat.new_message.MessageContract;

public class TransferBottomFragment extends BaseBottomFragment implements TextWatcher {

    @BindView(R.id.edit_money)
    EditText editMoney;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Passes the text unparsed, e.g. "125" after pressing 1, 2 and 5.
            presenter.onRecipientChanged(editMoney.getText().toString());
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.onStart();
        }
    };

    Unbinder unbinder;

    private MessageContract.MessagePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_msg_bottom_charge,container,false);
        unbinder = ButterKnife.bind(this, rootView);

        editMoney.addTextChangedListener(this);
        // setText fires onTextChanged with empty text, which puts the confirm button in its cancel
        // state. It also replaces the click listener bound to btn_confirm, so confirm clicks reach
        // the two listeners above rather than onClick. The watcher must be added before this call
        // for that to happen.
        editMoney.setText("");

        return rootView;
    }

    public void reset() {
        // Skipped when the view is not bound; clearing the text also returns the button to its
        // cancel state.
        if (editMoney != null)
            editMoney.setText("");
    }

    public void setPresenter(MessageContract.MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public String getTagName() {
        return "TransferBottom";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_confirm,R.id.btn_include_keyboard_1,
            R.id.btn_include_keyboard_2,R.id.btn_include_keyboard_3,
            R.id.btn_include_keyboard_4,R.id.btn_include_keyboard_5,
            R.id.btn_include_keyboard_6,R.id.btn_include_keyboard_7,
            R.id.btn_include_keyboard_8,R.id.btn_include_keyboard_9,
            R.id.btn_include_keyboard_0,R.id.btn_include_keyboard_back})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_include_keyboard_back) {
            String text = editMoney.getText().toString();
            // Back on empty text does nothing; otherwise, e.g., "120" becomes "12".
            if (text.isEmpty()) return;
            editMoney.setText(text.substring(0, text.length() - 1));
        } else {
            String text = editMoney.getText().toString();
            // The digit comes from the button's label, e.g. "12" plus "5" gives "125".
            text += ((Button) v).getText().toString();
            editMoney.setText(text);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int begin, int count,int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int begin, int count, int after) {
        if (s.length() == 0) {
            btnConfirm.setText("取消");
            btnConfirm.setOnClickListener(cancelClickListener);
        } else {
            btnConfirm.setText("確認");
            btnConfirm.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
