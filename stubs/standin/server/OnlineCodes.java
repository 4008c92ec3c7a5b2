/*
 * Stand-in for the company's server, which can't be had: the O2O web page's host check (MEM_38)
 * and the online payment of an order handed over by deep link or another app (BOQ_01, 02, 04).
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class OnlineCodes {

    static void register(StandInServer server) {
        Store store = server.store;
        // MEM_38: SUCCESS when the host (any port) is one the O2O web page may open.
        server.codes.put("MEM38", r -> {
            synchronized (store) {
                return store.o2oHosts.contains(str(r, "domain").split(":")[0]) ? Reply.ok(new LinkedHashMap<>())
                        : Reply.error("MEM38001", "此網址不在合作網域內");
            }
        });
        // BOQ_01: the member's payment tools; the e-wallet ("A") is always there.
        server.codes.put("BOQ1", r -> withMemToken(store, r, m -> {
            Map<String, Object> en = new LinkedHashMap<>(), zh = new LinkedHashMap<>(), detail = new LinkedHashMap<>();
            en.put("A", "e-Wallet");
            zh.put("A", "電子錢包");
            detail.put("A", "");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("MemID", m.regId);
            result.put("PaymentCode", Map.of("en", en, "zh-Tw", zh));
            result.put("PaymentDetail", detail);
            return Reply.ok(result);
        }));
        // BOQ_02: the waiting order whose QR value (its order number) came by deep link.
        server.codes.put("BOQ2", r -> withMemToken(store, r, m -> order(store, store.orders.get(str(r, "QRCodeVal")))));
        // BOQ_04: the order another app hands over: TradeInfo "OrderNo=..&Amt=.." signed by TradeSha, of merchant MerchantID.
        server.codes.put("BOQ4", r -> withMemToken(store, r, m -> {
            String info = str(r, "TradeInfo");
            if (!Store.sha256(info).equals(str(r, "TradeSha"))) return Reply.error("BOQ40001", "交易資料檢查碼錯誤");
            Map<String, Object> trade = StandInServer.parseQuery(info);
            O2OCodes.Order o = store.orders.get(str(trade, "OrderNo"));
            boolean same = o != null && o.merId.equals(str(r, "MerchantID")) && String.valueOf(o.amount).equals(str(trade, "Amt"));
            return order(store, same ? o : null);
        }));
    }

    private static Reply withMemToken(Store store, Map<String, Object> r, java.util.function.Function<Member, Reply> action) {
        synchronized (store) {
            Member m = store.byToken(str(r, "MemToken"));
            return m == null ? Reply.error("APP10002", "登入逾時，請重新登入") : action.apply(m);
        }
    }

    /** The BOQ_02/04 layout of a waiting order: merchant, trade (QRCodeVal = order number), and only the e-wallet open, without fee. */
    private static Reply order(Store store, O2OCodes.Order o) {
        if (o == null || !"0".equals(o.status)) return Reply.error("BOQ20001", "查無此筆交易");
        O2OCodes.Merchant mer = store.merchants.values().stream().filter(x -> x.merId.equals(o.merId)).findFirst().orElse(null);
        Map<String, Object> merInfo = new LinkedHashMap<>();
        merInfo.put("MerID", o.merId);
        merInfo.put("MerName", mer == null ? "" : mer.name);
        merInfo.put("MerMemName", mer == null ? "" : mer.name);
        merInfo.put("MerExportDay", "7");
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("OrderNo", o.orderNo);
        trade.put("OrderAmt", String.valueOf(o.amount));
        trade.put("OrderDesc", o.desc);
        trade.put("QRCodeVal", o.orderNo);
        Map<String, Object> open = new LinkedHashMap<>(), fee = new LinkedHashMap<>();
        for (String k : new String[] {"CREDIT_ONCE", "CREDIT_INST", "CREDIT_RED", "VACC", "CVS", "P2GEACC", "ACCLINK"}) {
            open.put(k, k.equals("P2GEACC") ? "1" : "0");
            fee.put(k, "0");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("MerInfo", merInfo);
        result.put("TradeInfo", trade);
        result.put("PaymentInfo", open);
        result.put("PaymentFeeInfo", fee);
        result.put("PaymentConfirm", fee);
        result.put("Setting", Map.of("VaccBank", List.of(), "InstBank", Map.of(), "RedBank", List.of()));
        return Reply.ok(result);
    }
}
