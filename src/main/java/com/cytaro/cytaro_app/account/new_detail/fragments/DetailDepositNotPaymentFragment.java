package com.cytaro.cytaro_app.account.new_detail.fragments;

/** The detail of a deposit awaiting payment. */
public class DetailDepositNotPaymentFragment extends BaseDetailFragment {
    /**
     * Takes no arguments; the trade is passed with setTradeDetail before the view is created.
     */
    public static DetailDepositNotPaymentFragment newInstance() {
        return new DetailDepositNotPaymentFragment();
    }
}
