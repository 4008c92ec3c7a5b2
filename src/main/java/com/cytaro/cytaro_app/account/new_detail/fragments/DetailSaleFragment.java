package com.cytaro.cytaro_app.account.new_detail.fragments;

/** The detail of a sale the member received. */
public class DetailSaleFragment extends BaseDetailFragment {
    /**
     * Takes no arguments; the trade is passed with setTradeDetail before the view is created.
     */
    public static DetailSaleFragment newInstance() {
        return new DetailSaleFragment();
    }
}
