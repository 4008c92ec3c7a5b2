/*
 * Keeps process-wide static state that is filled once when the class loads: three fixed groups of
 * response codes, a hashed log tag, two three-slot string arrays and a zero timestamp. Every field
 * is public, and the arrays and the timestamp are not final, so any code can read or replace them
 * without synchronization.
 */
package com.cytaro.module.network;

import com.cytaro.module.PaymentApi.ResponseCode;

import com.cytaro.module.util.HashUtils;

public class ApiCodeGroups {
    public static String[] cachedKeys;
    public static String[] cachedValues;
    public static String[] labels;
    public static final String logTag;
    public static long lastUpdated;
    public static final ResponseCode[] defaultCodes;
    public static final ResponseCode[] retryCodes;
    public static final ResponseCode[] offlineCodes;

    static {
        logTag = HashUtils.sha256("Cytaro");
        // A code can belong to more than one group; for example, O2O_05, O2O_11 and O2O_41 appear
        // in all three arrays.
        defaultCodes = new ResponseCode[]{ResponseCode.BFF_11, ResponseCode.MEM_29, ResponseCode.MEM_11, ResponseCode.MEM_03, ResponseCode.EXC_06, ResponseCode.EXC_08, ResponseCode.EXC_13, ResponseCode.EXC_14, ResponseCode.EXC_15, ResponseCode.EXC_18, ResponseCode.MSG_02, ResponseCode.DNT_01, ResponseCode.TAX_01, ResponseCode.O2O_05, ResponseCode.O2O_11, ResponseCode.BOQ_03, ResponseCode.BOQ_05, ResponseCode.O2O_41, ResponseCode.PPM_01};
        retryCodes = new ResponseCode[]{ResponseCode.EXC_03, ResponseCode.MPG_99, ResponseCode.O2O_03, ResponseCode.O2O_05, ResponseCode.O2O_11, ResponseCode.BOQ_03, ResponseCode.O2O_41};
        offlineCodes = new ResponseCode[]{ResponseCode.O2O_01, ResponseCode.O2O_03, ResponseCode.O2O_04, ResponseCode.O2O_05, ResponseCode.O2O_10, ResponseCode.O2O_11, ResponseCode.O2O_21, ResponseCode.O2O_31, ResponseCode.O2O_32, ResponseCode.O2O_40, ResponseCode.O2O_41};
        cachedKeys = new String[]{"", "", ""};
        cachedValues = new String[]{"", "", ""};
        lastUpdated = 0L;
    }
}
