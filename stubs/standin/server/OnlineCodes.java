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

    /** The BOQ_02/04 layout of a waiting order: its merchant's record (pay ways, fees, installment banks), trade (QRCodeVal = order number). */
    private static Reply order(Store store, O2OCodes.Order o) {
        if (o == null || !"0".equals(o.status)) return Reply.error("BOQ20001", "查無此筆交易");
        O2OCodes.Merchant mer = O2OCodes.merchant(store, o.merId);
        if (mer == null) return Reply.error("BOQ20002", "查無商店資料");
        Map<String, Object> merInfo = new LinkedHashMap<>();
        merInfo.put("MerID", o.merId);
        merInfo.put("MerName", mer.name);
        merInfo.put("MerEName", mer.eName);
        merInfo.put("MerAddr", mer.address);
        merInfo.put("MerMemName", mer.memName);
        merInfo.put("MerExportDay", String.valueOf(mer.exportDays));
        merInfo.put("MemAccCode", mer.memAccCode);
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("OrderNo", o.orderNo);
        trade.put("OrderAmt", String.valueOf(o.amount));
        trade.put("OrderDesc", o.desc);
        trade.put("QRCodeVal", o.orderNo);
        Map<String, Object> confirm = new LinkedHashMap<>();
        for (String k : O2OCodes.PAY_WAYS) confirm.put(k, "0");
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("VaccBank", List.of());
        // The app reads InstBank as all six terms once it is there: sent only for a merchant with installment banks.
        if (!mer.instBanks.isEmpty()) setting.put("InstBank", mer.instBanks);
        setting.put("RedBank", List.of());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("MerInfo", merInfo);
        result.put("TradeInfo", trade);
        result.put("PaymentInfo", mer.payWays);
        result.put("PaymentFeeInfo", mer.fees);
        result.put("PaymentConfirm", confirm);
        result.put("Setting", setting);
        return Reply.ok(result);
    }
}
