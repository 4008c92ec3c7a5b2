package com.cytaro.cytaro_app.account.new_detail.fragments;

/** The detail of a purchase the member made. */
public class DetailConsumerFragment extends BaseDetailFragment {
    /**
     * Takes no arguments; the trade is passed with setTradeDetail before the view is created.
     */
    public static DetailConsumerFragment newInstance() {
        return new DetailConsumerFragment();
    }
}
