package com.cytaro.cytaro_app;

/** Runs EpgFragment.fetchMerchantList() (拉取會員下所有特店清單). */
class MerchantListLoader implements Runnable {
    private final EpgFragment target;

    MerchantListLoader(EpgFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Holds the fragment strongly and runs on whichever thread executes it.
        target.fetchMerchantList();
    }
}
