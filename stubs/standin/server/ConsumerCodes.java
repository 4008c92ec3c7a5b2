/*
 * Stand-in for the company's server, which can't be had: the member's payment tools (O2O_01) and
 * a merchant's till reading the member's payment code (O2O_05), computed from the Store.
 */
package standin.server;

import com.getotpkey.GetOTPKey;
import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class ConsumerCodes {
    /**
     * The member behind a payment code: "PG", the member number, the tool (key, index, "0") and the
     * last four digits of the one-time code of the bound device, scrambled as the app does it.
     */
    public static Member payer(Store store, String barcode) {
        StringBuilder b = new StringBuilder(barcode);
        if (b.length() < 18) return null;
        int shift = b.charAt(2) - '0';
        for (int i = 3; i < 18; i++) {
            char c = b.charAt(i);
            if (c >= 'A' && c <= 'Z') b.setCharAt(i, (char) ((c - 'A' - shift + 26) % 26 + 'A'));
            else if (c >= '0' && c <= '9') b.setCharAt(i, (char) ((c - '0' - shift + 10) % 10 + '0'));
        }
        char moved = b.charAt(2);
        b.deleteCharAt(2);
        b.insert(b.length() - 3, moved);
        String code = b.toString();
        String tool = code.substring(3).replaceAll("^[0-9]+", "");
        String number = code.substring(3, code.length() - tool.length());
        String in = tool.substring(0, tool.length() - 4);
        String otp = tool.substring(tool.length() - 4);
        for (Member m : store.members.values()) {
            if (m.regId.charAt(0) == code.charAt(2) && m.regId.substring(1).equals(String.valueOf(Long.parseLong(number)))
                    && m.motpDevice != null && otpEndsWith(m.motpDevice + in, otp)) {
                return m;
            }
        }
        return null;
    }

    /** The app keeps the last four digits of the device's code for the time, keyed by the device and the tool. */
    static boolean otpEndsWith(String key, String last4) {
        long now = System.currentTimeMillis() / 1000;
        for (long t = now - 65; t <= now + 30; t += 30) {
            if (last4.matches("[0-9]{4}") && Integer.parseInt(last4) == new GetOTPKey().getTOTPwithTIME(key, t)[0] % 10000) return true;
        }
        return false;
    }

    static void register(StandInServer server) {
        Store store = server.store;
        // O2O_01: the member's payment tools; the wallet (A) only, as the Store keeps no cards.
        server.codes.put("O2O1", r -> {
            Member m = store.byToken(str(r, "MemToken"));
            if (m == null) return Reply.error("APP10002", "登入逾時，請重新登入");
            Map<String, Object> zh = new LinkedHashMap<>();
            zh.put("A", "ezPay電子錢包");
            Map<String, Object> en = new LinkedHashMap<>();
            en.put("A", "P2GEacc");
            Map<String, Object> names = new LinkedHashMap<>();
            names.put("en", en);
            names.put("zh-Tw", zh);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("A", "1");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("MemID", m.regId);
            result.put("PaymentCode", names);
            result.put("PaymentDetail", detail);
            return Reply.ok(result);
        });
        // O2O_05: the till of the merchant showing MerQRCode reads the member's BarCode and charges OrderAmt to the wallet.
        server.codes.put("O2O5", r -> {
            O2OCodes.Merchant mer = store.merchants.get(str(r, "MerQRCode"));
            if (mer == null || !mer.qrOpen) return Reply.error("O2O40001", "查無此商店QRCode");
            Member m = payer(store, str(r, "BarCode"));
            if (m == null) return Reply.error("O2O50001", "付款條碼錯誤");
            long amount = Long.parseLong(str(r, "OrderAmt"));
            if (m.storeAmt < amount) return Reply.error("O2O50002", "餘額不足");
            m.storeAmt -= amount;
            mer.income += amount;
            Trade paid = store.addTrade(m, null, 1, 2, "消費", -amount, mer.name, "");
            Map<String, Object> qr = new LinkedHashMap<>();
            qr.put("MerQRCode", mer.qrCode);
            qr.put("MerQRCodeStatus", "1");
            Map<String, Object> merInfo = new LinkedHashMap<>();
            merInfo.put("MerID", mer.merId);
            merInfo.put("MerName", mer.name);
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("MerID", mer.merId);
            trade.put("TradeNo", paid.tradeNo);
            trade.put("OrderAmt", String.valueOf(amount));
            trade.put("PaymentType", "A");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("QRCodeInfo", qr);
            result.put("MerInfo", merInfo);
            result.put("TradeInfo", trade);
            return Reply.ok(result);
        });
        // O2O_10: an order to pay, by its QR code (QRCodeVal, the order number) or as a merchant's app
        // hands it over (MerchantID with TradeInfo, the order number): its payment token and amount.
        server.codes.put("O2O10", r -> {
            boolean byQr = r.containsKey("QRCodeVal");
            O2OCodes.Order o = store.orders.get(str(r, byQr ? "QRCodeVal" : "TradeInfo"));
            if (o == null || !byQr && !o.merId.equals(str(r, "MerchantID")) || !"0".equals(o.status)) return Reply.error("O2O100001", "查無此筆交易");
            O2OCodes.Merchant mer = store.merchants.values().stream().filter(x -> x.merId.equals(o.merId)).findFirst().orElse(null);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("MerInfo", mer.info());
            result.put("TradeInfo", Map.of("PToken", o.ptoken, "OrderAmt", String.valueOf(o.amount)));
            result.put("PaymentInfo", mer.ways("CREDIT_ONCE", "CREDIT_ONCE", "P2GEACC", "P2GEACC", "ACCLINK", "ACCLINK"));
            return Reply.ok(result);
        });
        // O2O_11: pays that order (PToken at MerchantID) with the member's payment code.
        server.codes.put("O2O11", r -> {
            O2OCodes.Order o = store.orders.values().stream().filter(x -> str(r, "PToken").equals(x.ptoken) && x.merId.equals(str(r, "MerchantID"))).findFirst().orElse(null);
            if (o == null) return Reply.error("O2O110001", "查無此筆交易");
            Member m = payer(store, str(r, "BarCode"));
            if (m == null) return Reply.error("O2O50001", "付款條碼錯誤");
            o.member = m.account;
            Reply settled = O2OCodes.settle(store, o, m, "1");
            if (!"SUCCESS".equals(settled.status)) return settled;
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("MerID", o.merId);
            trade.put("OrderNo", o.orderNo);
            trade.put("TradeNo", o.ptoken);
            trade.put("OrderAmt", String.valueOf(o.amount));
            trade.put("PaymentType", "A");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("MerInfo", ((Map<?, ?>) settled.result).get("MerInfo"));
            result.put("TradeInfo", trade);
            return Reply.ok(result);
        });
    }
}
