package com.cytaro.cytaro_app.account.new_detail.fragments;

/** The detail of an order awaiting payment at a convenience store. */
public class DetailNotPaymentStoreFragment extends BaseDetailFragment {
    /**
     * Takes no arguments; the trade is passed with setTradeDetail before the view is created.
     */
    public static DetailNotPaymentStoreFragment newInstance() {
        return new DetailNotPaymentStoreFragment();
    }
}
