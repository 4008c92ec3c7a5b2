/*
 * Collects credit card details and hands them to a payment presenter. The fragment is its own
 * TextWatcher on the card number field, and it rewrites the text into up to four groups of four
 * digits joined by '-' as the user types. When showPaymentDialog is called, it checks that the
 * views are bound and the agreement box is ticked. It then passes the number without dashes, plus
 * the month, year and last fields, to the presenter. The close icon reports to a separate listener
 * set through setListener, and setCompact decides the view's scale and whether the close icon
 * shows.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.payment.PaymentContract;

public class AddCreditCardFragment extends BasePaymentFragment implements TextWatcher {

    @BindView(R.id.edit_month)
    EditText editMonth;
    @BindView(R.id.edit_year)
    EditText editYear;

    @BindView(R.id.edit_credit_card)
    EditText editCreditCard;
    @BindView(R.id.edit_last_check)
    EditText editLastCheck;

    @BindView(R.id.chk_agree)
    CheckBox chkAgree;

    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Receives only the close-icon click; it is separate from the presenter passed to
     * showPaymentDialog.
     */
    private PaymentContract.PaymentPresenter listener;
    private boolean compact = false;

    public AddCreditCardFragment() {

    }

    public static AddCreditCardFragment newInstance() {
        AddCreditCardFragment fragment = new AddCreditCardFragment();
        return fragment;
    }

    // True when the text is at most totalNumLen long and has digits with a separator at every separatePos-th place
    private boolean isFormatted(Editable editTxt, int totalNumLen, int separatePos, char separator){
        // Text longer than totalNumLen fails at once, though the loop still runs; empty text
        // counts as formatted, so clearing the field causes no rewrite.
        boolean formatted = editTxt.length() <= totalNumLen;
        for(int i=0 ; i<editTxt.length() ; i++) {
            // A position whose 1-based index is a multiple of separatePos (5th, 10th and 15th
            // here) must hold the separator, and every other position must be a digit; && binds
            // tighter than ?:, so the condition only picks which test applies.
            formatted &= i > 0 && (i + 1) % separatePos == 0 ? separator == editTxt.charAt(i) : Character.isDigit(editTxt.charAt(i));
        }
        return formatted;
    }

    // Collects up to totalNumLen digits; unused slots stay '\0'
    private char[] extractDigits(Editable editTxt, int totalNumLen) {
        int index = 0;
        char[] ds = new char[totalNumLen];
        // Stops once totalNumLen digits are taken, so extra digits are dropped, and non-digits
        // such as '-' are skipped; digits fill from index 0, so any '\0' slots are at the end.
        for (int i = 0; i < editTxt.length() && index < totalNumLen; ++i) {
            char c = editTxt.charAt(i);
            if (Character.isDigit(c)) {
                ds[index++] = c;
            }
        }
        return ds;
    }

    // Joins the digits, putting a separator after every group of separatePos digits except the last
    private String insertSeparators(char[] ds, int separatePos, char separator) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0 ; i < ds.length ; ++i) {
            if(ds[i] != '\0') {
                sb.append(ds[i]);
                // Empty '\0' slots are skipped. With 16 slots and separatePos 4, a separator
                // follows indexes 3, 7 and 11, and the i < ds.length - 1 test keeps one from
                // following index 15. Since a separator only follows a present digit, six digits
                // give "1234-56".
                if(i > 0 && i < (ds.length - 1) && (i + 1) % separatePos == 0)
                    sb.append(separator);
            }
        }
        return sb.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_credit_card, container, false);
        unbinder = ButterKnife.bind(this, view);

        float scale = 0.9f;
        // compact is read only here, so setCompact must be called before the view is created;
        // compact hides the close icon and scales the view to 1.2, otherwise the icon shows and
        // the scale is 0.9.
        if(compact) {
            imgClose.setVisibility(View.GONE);
            scale = 1.2f;
        }
        else {
            imgClose.setVisibility(View.VISIBLE);
            scale = 0.9f;
        }

        view.setScaleX(scale);
        view.setScaleY(scale);

        // Makes afterTextChanged run on every edit of the card number.
        editCreditCard.addTextChangedListener(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showPaymentDialog(PaymentContract.PaymentPresenter paymentPresenter) {

        // The views are null before onCreateView binds them and after onDestroyView unbinds them,
        // so a call at those times is ignored with no feedback.
        if(paymentPresenter == null ||
                chkAgree == null || editCreditCard == null ||
                editMonth == null || editYear == null ||
                editLastCheck == null) {
            return;
        }

        // An unticked agreement box shows a short toast and sends nothing to the presenter.
        if(!chkAgree.isChecked()) {
            Toast.makeText(getContext(), "請確認是否同意綁定此信用卡。", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the dashes from the formatter are removed from the number; the month, year and last
        // field are passed as typed, with no checks here.
        paymentPresenter.setPaymentDetails(editCreditCard.getText().toString().replace("-", ""),
                editMonth.getText().toString(),
                editYear.getText().toString(),
                editLastCheck.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; unbinding the same binding twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        // Without a listener from setListener, the click does nothing.
        if(listener != null)
            listener.refreshPayment();
    }

    public void setListener(PaymentContract.PaymentPresenter listener) {
        this.listener = listener;
    }

    public void setCompact(boolean isCompact) {
        this.compact = isCompact;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Reformats the card number as groups of four digits separated by '-'
    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing a fifth digit gives "12345", where index 4 should be '-', so the text is
        // rebuilt as "1234-5". Pasting 17 digits keeps the first 16 as "1234-5678-9012-3456". The
        // replace fires this method again, and the rebuilt text passes isFormatted, which ends the
        // recursion. The lengths 19 and 5 must therefore keep matching 16 digits in groups of 4.
        // Text such as "1234-" left after a backspace already passes, so it is kept.
        if (!isFormatted(s, 19, 5, '-')) {
            char[] digits = extractDigits(s, 16);
            s.replace(0, s.length(), insertSeparators(digits, 4, '-'));
        }
    }
}
