/*
 * Reads the TransferInfo carried by the starting Intent under the "INTENT_TRANSFER_INFO" extra,
 * through a single static companion instance.
 */
package com.cytaro.cytaro_app.transfer.check;

import android.os.Parcelable;

import com.cytaro.module.objects.TransferInfo;

public  abstract class TransferInfoArgs {
    public static final TransferInfoArgs.Companion COMPANION = new TransferInfoArgs.Companion();


    public static final class Companion {
        private Companion() {
        }

        public final TransferInfo getTransferInfo(TransferCheckActivity activity) {
            // Returns null when the extra is absent; a Parcelable of another type makes the cast
            // throw ClassCastException.
            Parcelable transferInfo = activity.getIntent().getParcelableExtra("INTENT_TRANSFER_INFO");
            return (TransferInfo) transferInfo;
        }

    }
    public static final TransferInfo getTransferInfo(TransferCheckActivity activity) {
        return COMPANION.getTransferInfo(activity);
    }
}
