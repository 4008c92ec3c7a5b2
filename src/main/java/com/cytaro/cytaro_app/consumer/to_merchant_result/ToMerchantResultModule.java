/*
 * Builds the result screen's inputs from its launching intent: the nested Bundle under "bundle",
 * the two parcelable payloads and an ApiResponse read from that Bundle, and a QR generator bound
 * to the activity. Each static provide method forwards to one shared helper instance, and the
 * factories in this package call those static methods.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;
import com.cytaro.cytaro_app.d.barcode.QrGenerator;

public abstract class ToMerchantResultModule {
    public static final ToMerchantResultModule.ModuleHelper helper = new ToMerchantResultModule.ModuleHelper((DefaultConstructorMarker) null);

    public static final Bundle provideBundle(ToMerchantResultActivity activity) {
        return helper.getBundle(activity);
    }

    public static final O2OMerchant provideO2OMerchant(Bundle bundle) {
        return helper.getO2OMerchant(bundle);
    }

    public static final BarcodeCreator provideBarcodeCreator(ToMerchantResultActivity activity) {
        return helper.getBarcodeCreator(activity);
    }

    public static final NewTaipeiO2O provideNewTaipeiO2O(Bundle bundle) {
        return helper.getNewTaipeiO2O(bundle);
    }

    public static final ApiResponse provideApiResponse(Bundle bundle) {
        return helper.getApiResponse(bundle);
    }

    public static final class ModuleHelper {
        public final Bundle getBundle(ToMerchantResultActivity activity) {
            // Returns null when the intent carries no "bundle" extra; the getters below accept a
            // null bundle.
            Bundle bundle = activity.getIntent().getBundleExtra("bundle");
            return bundle;
        }

        public final ApiResponse getApiResponse(Bundle bundle) {
            ApiResponse response;
            if (bundle != null) {
                String status = bundle.getString("Status");
                String message = bundle.getString("Message");
                // A missing key gives a null status or message; the first argument is always ""
                // and the last always null.
                response = new ApiResponse("", status, message, null);
            } else {
                // With no bundle the status becomes "ERROR" and the message is empty, so a
                // response is always produced.
                response = new ApiResponse("", "ERROR", "", null);
            }

            return response;
        }

        public final O2OMerchant getO2OMerchant(Bundle bundle) {
            // Yields null when the bundle is null or holds no "o2oMerchant" entry.
            return bundle != null ? (O2OMerchant) bundle.getParcelable("o2oMerchant") : null;
        }

        public final BarcodeCreator getBarcodeCreator(ToMerchantResultActivity activity) {
            Context context = (Context) activity;

            BarcodeCreator qrcodeGen= (BarcodeCreator)(new QrGenerator(context));
            return qrcodeGen;
        }

        public final NewTaipeiO2O getNewTaipeiO2O(Bundle bundle) {
            return bundle != null ? (NewTaipeiO2O) bundle.getParcelable("newTaipeiO2O") : null;
        }

        private ModuleHelper() {
        }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one.
         */
        public ModuleHelper(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
