package com.cytaro.cytaro_app.library;

import java.util.HashMap;
import java.util.Map;

/** Names of the payment tools, by the app's tool key (A to G) and by the server's payment type. */
public class PaymentCodeMapper {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        // Tool keys and server types map to shared names; CREDIT and CREDIT_ONCE both give the
        // plain credit card name.
        String[][] pairs = {{"A", "ezPay電子錢包"}, {"B", "信用卡"}, {"C", "信用卡分期"}, {"D", "約定連結帳戶"},
                {"E", "ATM轉帳"}, {"F", "超商代碼繳費"}, {"G", "信用卡紅利折抵"}, {"P2GEACC", "ezPay電子錢包"},
                {"CREDIT", "信用卡"}, {"CREDIT_ONCE", "信用卡"}, {"CREDIT_INST", "信用卡分期"}, {"CREDIT_RED", "信用卡紅利折抵"},
                {"ACCLINK", "約定連結帳戶"}, {"VACC", "ATM轉帳"}, {"CVS", "超商代碼繳費"}};
        // The map is filled once at class load and only read after that.
        for (String[] pair : pairs) NAMES.put(pair[0], pair[1]);
    }

    /** The tool's name, or "" for a code that has none. */
    public static String getPaymentName(String code) {
        String name = NAMES.get(code);
        // A null code also gives "".
        return name == null ? "" : name;
    }

    public static String mapCode(String code) { return getPaymentName(code); }
    public static String map(String code) { return getPaymentName(code); }

    /** The name for a payment type; a type without one is shown as it came. */
    public static String getPaymentTypeText(String type) {
        String name = getPaymentName(type);
        // A null type gives "".
        return name.isEmpty() && type != null ? type : name;
    }

    public static String toPaymentTypeText(String type) { return getPaymentTypeText(type); }
}
