package com.cytaro.module.network;

import com.cytaro.module.PaymentApi.ResponseCode;
import com.getaccesskey.GetACCESSKey;

/**
 * Shared request settings: the access-key triple {index, AES key, AES IV} and the code groups.
 */
public final class Constant {
    /**
     * The value is computed once, when the class loads.
     */
    public static String[] accessKey = new GetACCESSKey().getACCESSKey();
    /**
     * labels is the same array as accessKey, not a copy, so a change made through one shows in the
     * other.
     */
    public static String[] labels = accessKey;
    public static long lastUpdated;
    /** Codes always sent over HTTP, never over the websocket. */
    public static final ResponseCode[] APIS_SKIP = ApiCodeGroups.defaultCodes;
    /** Codes that get one attempt only. */
    public static final ResponseCode[] APIS_DONT_RETRY = ApiCodeGroups.retryCodes;
    /** Codes sent to the O2O address. */
    public static final ResponseCode[] APIS_O2O = ApiCodeGroups.offlineCodes;
    /** Separator between HashCode_ and the payload in a websocket reply frame. */
    public static final String WEBSOCKET_CHECK_CODE = "::CHECK::";

    private Constant() {
    }
}
