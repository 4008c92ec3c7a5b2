package com.cytaro.cytaro_app.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.module.data.O2O01Detail;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet listing the payment tools: the e-wallet (when a balance of 0 or more is known),
 * the bound credit cards and the linked accounts, then "add card". A tap hands the tool to the
 * detail listener and closes the sheet.
 */
public class PaymentToolsSelector extends BottomSheetDialogFragment {
    public interface OnDetailSelectedListener {
        void onDetailSelected(O2O01Detail detail);
    }

    /**
     * A plain new instance uses the defaults: every section enabled, no balance, no tools and no
     * listeners.
     */
    private Builder params = new Builder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The default balance of -1 hides the wallet row even when the wallet is enabled.
        if (params.eAccountEnabled && params.balance >= 0) {
            // The wallet row gives the listener a new empty O2O01Detail, not null.
            addRow(list, "ezPay電子錢包　餘額：NT$" + AmountFormatter.formatWithCommas(params.balance), new O2O01Detail());
        }
        if (params.creditCardEnabled) {
            // The card row shows the name, then **** and the value.
            for (O2O01Detail card : params.credits) addRow(list, card.getName() + "   **** " + card.getValue(), card);
        }
        if (params.accountLinkEnabled) {
            for (O2O01Detail account : params.accountLinks) addRow(list, account.getName() + "\t*******" + account.getValue(), account);
        }
        // setOnClickListener replaces the handler from addRow, so this row neither calls the
        // detail listener nor dismisses the sheet; with no addCardListener it does nothing.
        addRow(list, "新增信用卡", null).setOnClickListener(params.addCardListener);
        return list;
    }

    private TextView addRow(LinearLayout list, String text, final O2O01Detail detail) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(48, 36, 48, 36);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail listener is optional; the sheet closes after every tap either way.
                if (params.detailListener != null) params.detailListener.onDetailSelected(detail);
                dismiss();
            }
        });
        list.addView(row);
        return row;
    }

    public static class Builder {
        private boolean eAccountEnabled = true;
        private boolean creditCardEnabled = true;
        private boolean accountLinkEnabled = true;
        /**
         * -1 means no balance known; any value of 0 or more shows the wallet row.
         */
        private int balance = -1;
        /**
         * These start as empty arrays so the loops add no rows; passing null through a with method
         * makes onCreateView throw.
         */
        private O2O01Detail[] credits = new O2O01Detail[0];
        private O2O01Detail[] accountLinks = new O2O01Detail[0];
        private View.OnClickListener addCardListener;
        private OnDetailSelectedListener detailListener;

        public Builder withEAccountEnabled(boolean enabled) { eAccountEnabled = enabled; return this; }
        public Builder withCreditCardEnabled(boolean enabled) { creditCardEnabled = enabled; return this; }
        public Builder withAccountLinkEnabled(boolean enabled) { accountLinkEnabled = enabled; return this; }
        public Builder withBalance(int balance) { this.balance = balance; return this; }
        public Builder withCreditArray(O2O01Detail[] credits) { this.credits = credits; return this; }
        public Builder withAccountLinkArray(O2O01Detail[] accountLinks) { this.accountLinks = accountLinks; return this; }
        public Builder withAddCardListener(View.OnClickListener listener) { addCardListener = listener; return this; }
        public Builder withDetailListener(OnDetailSelectedListener listener) { detailListener = listener; return this; }

        public PaymentToolsSelector build() {
            PaymentToolsSelector selector = new PaymentToolsSelector();
            // The selector keeps this builder itself, so later changes to the builder show at the
            // next onCreateView.
            selector.params = this;
            return selector;
        }
    }

    /** The builder under the name ConsumerMainActivity uses. */
    public static class PaymentToolsSelectorBuilder extends Builder {
    }
}
