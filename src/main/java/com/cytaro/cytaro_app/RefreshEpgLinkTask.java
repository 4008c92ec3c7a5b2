package com.cytaro.cytaro_app;

import java.util.HashMap;

/** Fetches the EPG links of the selected merchant in its order (EpgOrderType). */
class RefreshEpgLinkTask implements Runnable {
    private final EpgFragment fragment;

    RefreshEpgLinkTask(EpgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Assumes selectedMerchantIndex points into merchantList and that its entries are HashMaps
        // with String values.
        HashMap merchant = (HashMap) fragment.merchantList.get(fragment.selectedMerchantIndex);
        fragment.fetchEpgLinks((String) merchant.get("MerchantID"), (String) merchant.get("EpgOrderType"));
    }
}
