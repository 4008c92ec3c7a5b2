package com.cytaro.cytaro_app;

/** Runs MerchantsTradeQueryActivity.setupNewsBadge() once the menu is drawn. */
class TabSetupTask implements Runnable {
    /**
     * Holds the activity strongly until this runnable has run or is discarded.
     */
    private final MerchantsTradeQueryActivity activity;

    TabSetupTask(MerchantsTradeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupNewsBadge();
    }
}
