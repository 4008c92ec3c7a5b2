package com.cytaro.cytaro_app;

/** Runs EpgFragment.fetchMerchantList() (重新拉取特店清單). */
class RefreshMerchantListTask implements Runnable {
    /**
     * Holds the fragment strongly until this runnable has run or is discarded.
     */
    private final EpgFragment target;

    RefreshMerchantListTask(EpgFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.fetchMerchantList();
    }
}
