/*
 * Reads the TradeDetail carried by a TradeHistoryActivity's starting Intent under the
 * "INTENT_TRADE_DETAIL" extra. The static getTradeDetail forwards to the single companion
 * instance, which does the lookup and the cast.
 */
package com.cytaro.cytaro_app.account.history;

import android.os.Parcelable;

import com.cytaro.module.objects.TradeDetail;

public abstract class TradeDetailExtractor {

    public static final TradeDetailExtractorCompanion companion = new TradeDetailExtractorCompanion();

    public static final TradeDetail getTradeDetail(TradeHistoryActivity activity) {
        return TradeDetailExtractor.companion.getTradeDetail(activity);
    }

    public static final class TradeDetailExtractorCompanion {
        public final TradeDetail getTradeDetail(TradeHistoryActivity activity) {
            // A missing extra gives null, which the cast passes through unchanged; an extra of
            // another Parcelable type makes the cast throw ClassCastException.
            Parcelable parcelableExtra = activity.getIntent().getParcelableExtra("INTENT_TRADE_DETAIL");
            return (TradeDetail) parcelableExtra;
        }

        private TradeDetailExtractorCompanion() {
        }
    }
}
