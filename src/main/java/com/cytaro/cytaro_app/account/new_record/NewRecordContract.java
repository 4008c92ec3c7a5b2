package com.cytaro.cytaro_app.account.new_record;

/**
 * What a trade record page asks of its host screen once its first page has loaded: the host's
 * progress while later pages load (named as the app names its progress calls: hideProgress3 shows it,
 * showProgress2 takes it away).
 */
public interface NewRecordContract {
    interface View2 {
        /**
         * TradeRecordActivity answers this with hideProgress.
         */
        void hideProgress3();

        /**
         * TradeRecordActivity answers this with refreshData.
         */
        void showProgress2();
    }
}
