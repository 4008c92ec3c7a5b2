/*
 * Reads the TransferInfo passed to TransferPaymentActivity through its intent, using one shared
 * reader instance.
 */
package com.cytaro.cytaro_app.transfer.payment;

import com.cytaro.module.objects.TransferInfo;

public abstract class TransferInfoHelper {
    public static final TransferInfoReader reader = new TransferInfoReader();

    public static final TransferInfo getTransferInfo(TransferPaymentActivity activity) {
        return reader.readTransferInfo(activity);
    }

    public static final class TransferInfoReader {
        private TransferInfoReader() {}

        public final TransferInfo readTransferInfo(TransferPaymentActivity activity) {
            TransferInfo transferInfo = activity.getIntent().getParcelableExtra("INTENT_TRANSFER_INFO");
            // A missing or null INTENT_TRANSFER_INFO extra yields a fresh empty TransferInfo, so
            // callers never receive null from this reader.
            if (transferInfo == null) {
                transferInfo = new TransferInfo();
            }
            return transferInfo;
        }
    }
}
