/*
 * Stand-in for the company's server, which can't be had: the MPG (ATF) card payment of a member's
 * waiting order and the PaymentGo (PPM) page, computed from the Store.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class PaymentCodes {

    static void register(StandInServer server) {
        Store store = server.store;
        // ATF_01: a web-view token for the member of Token; it stands for the member in ATF_05/09.
        server.codes.put("ATF1", r -> store.withMember(r, m -> {
            String hash = StandInServer.randomString(32, Store.ALNUM);
            store.atfTokens.put(hash, m);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("TokenHash", hash);
            result.put("StartTime", String.valueOf(System.currentTimeMillis() / 1000));
            result.put("LaveSec", "600");
            return Reply.ok(result);
        }));
        // ATF_05 (TradeNo) and ATF_09 (TradeHash): the form that opens the MPG page for the member's waiting order.
        server.codes.put("ATF5", r -> mpgForm(server, r, str(r, "TradeNo")));
        server.codes.put("ATF9", r -> mpgForm(server, r, str(r, "TradeHash")));
    }

    private static Reply mpgForm(StandInServer server, Map<String, Object> r, String orderNo) {
        Member m = server.store.atfTokens.get(str(r, "MemToken"));
        if (m == null) return Reply.error("ATF00001", "交易授權已失效");
        O2OCodes.Order o = server.store.orders.get(orderNo);
        if (o == null || !o.member.equals(m.account) || !"0".equals(o.status)) return Reply.error("ATF00002", "查無此筆交易");
        String tradeInfo = "OrderNo=" + o.orderNo + "&Amt=" + o.amount;
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("MerchantID", o.merId);
        post.put("TradeInfo", tradeInfo);
        post.put("TradeSha", Store.sha256(tradeInfo));
        post.put("Version", "1.0");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("URL", "http://127.0.0.1:" + server.port() + "/mpg");
        result.put("PostData", post);
        return Reply.ok(result);
    }

    /** The web pages: /mpg (the card form of a trade, from the current form or the older one), /mpg/pay (pays it), /paymentgo (the PPM1 form of a member). */
    static void pages(StandInServer server, HttpServer http, String index, String key, String iv) {
        Store store = server.store;
        http.createContext("/mpg", ex -> {
            Map<String, Object> form = StandInServer.parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean older = form.containsKey("CheckValue");
            String info;
            O2OCodes.Order o;
            synchronized (store) {
                info = older ? olderForm(store, form) : str(form, "TradeInfo");
                o = store.orders.get(str(StandInServer.parseQuery(info), "OrderNo"));
            }
            String sha = older ? Store.sha256(info) : str(form, "TradeSha");
            if (o == null || !Store.sha256(info).equals(sha)) {
                page(ex, 200, "<p>Status=FAIL</p>");
            } else if (ex.getRequestURI().getPath().endsWith("/pay")) {
                synchronized (store) {
                    O2OCodes.Merchant mer = store.merchants.values().stream().filter(x -> x.merId.equals(o.merId)).findFirst().get();
                    if ("0".equals(o.status)) {
                        o.status = "1";
                        mer.income += o.amount;
                        store.addTrade(store.members.get(o.member), o.orderNo, 1, 0, "消費", -o.amount, mer.name, o.desc).merTradeNo = o.orderNo;
                    }
                }
                ex.getResponseHeaders().set("Location", "/mpg/return_url?Status=SUCCESS");
                page(ex, 302, "");
            } else {
                page(ex, 200, "<p>" + o.orderNo + " NT$" + o.amount + "</p><form method=post action=/mpg/pay>"
                        + "<input type=hidden name=TradeInfo value='" + info + "'><input type=hidden name=TradeSha value='"
                        + sha + "'><input name=CardNo><button>付款</button></form>");
            }
        });
        http.createContext("/paymentgo", ex -> {
            Map<String, Object> form = StandInServer.parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Member m = null;
            try {
                if (index.equals(str(form, "Index_")) && "PPM1".equals(str(form, "FunctionCode_"))) {
                    synchronized (store) {
                        m = store.byToken(str(StandInServer.parseQuery(StandInServer.decrypt(str(form, "PostData_"), key, iv)), "Token"));
                    }
                }
            } catch (Exception e) {
                m = null;
            }
            if (m == null) {
                page(ex, 403, "<p>登入逾時，請重新登入</p>");
            } else {
                page(ex, 200, "<p>" + m.name + " 餘額 " + m.storeAmt + "</p><p id=result></p>"
                        + "<button onclick='JSAndroid.openScanner()'>掃描</button>"
                        + "<script>function printResult(t){document.getElementById('result').textContent=t}"
                        + "function previousPage(){JSAndroid.finishActivity()}</script>");
            }
        });
    }

    /**
     * The older version's form (MerchantID, MerchantOrderNo, Amt, ItemDesc, TimeStamp, Version and
     * CheckValue, the upper-case SHA-256 of them with the merchant's HashKey and HashIV): its order,
     * opened for the merchant on first sight, as the TradeInfo of the current form ("" if it does not check).
     */
    private static String olderForm(Store store, Map<String, Object> form) {
        O2OCodes.Merchant mer = O2OCodes.merchant(store, str(form, "MerchantID"));
        if (mer == null || mer.hashKey.isEmpty()) return "";
        String check = "HashKey=" + mer.hashKey + "&Amt=" + str(form, "Amt") + "&MerchantID=" + mer.merId + "&MerchantOrderNo="
                + str(form, "MerchantOrderNo") + "&TimeStamp=" + str(form, "TimeStamp") + "&Version=" + str(form, "Version") + "&HashIV=" + mer.hashIv;
        if (!Store.sha256(check).toUpperCase().equals(str(form, "CheckValue")) || !str(form, "Amt").matches("\\d+")) return "";
        O2OCodes.Order o = store.orders.get(str(form, "MerchantOrderNo"));
        if (o == null) {
            o = new O2OCodes.Order();
            o.orderNo = str(form, "MerchantOrderNo");
            o.merId = mer.merId;
            o.member = "";
            o.amount = Long.parseLong(str(form, "Amt"));
            o.desc = str(form, "ItemDesc");
            store.orders.put(o.orderNo, o);
        }
        return o.merId.equals(mer.merId) ? "OrderNo=" + o.orderNo + "&Amt=" + o.amount : "";
    }

    private static void page(HttpExchange ex, int status, String body) throws IOException {
        try (ex) {
            byte[] out = ("<html><meta charset=utf-8><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        }
    }
}
