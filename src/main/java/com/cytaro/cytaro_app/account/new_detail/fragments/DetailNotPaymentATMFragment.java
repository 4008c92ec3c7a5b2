package com.cytaro.cytaro_app.account.new_detail.fragments;

/** The detail of an order awaiting payment by ATM. */
public class DetailNotPaymentATMFragment extends BaseDetailFragment {
    /**
     * Takes no arguments; the trade is passed with setTradeDetail before the view is created.
     */
    public static DetailNotPaymentATMFragment newInstance() {
        return new DetailNotPaymentATMFragment();
    }
}
