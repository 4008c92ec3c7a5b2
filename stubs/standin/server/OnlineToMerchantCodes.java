/*
 * Stand-in for the company's server, which can't be had: the bank names (SET_02) and paying an
 * online order (BOQ_05 by its trade number, BOQ_03 by the QR value of an order another app handed
 * over) with the member's payment code; the stand-in's orders are open to the wallet only.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class OnlineToMerchantCodes {

    static void register(StandInServer server) {
        Store store = server.store;
        server.codes.put("SET2", r -> Reply.ok(new LinkedHashMap<>(store.cnBankNames)));
        server.codes.put("BOQ5", r -> pay(store, r));
        server.codes.put("BOQ3", r -> pay(store, r));
    }

    /** Charges the waiting order QRCodeVal to the wallet of the member whose payment code BarCode is. */
    private static Reply pay(Store store, Map<String, Object> r) {
        O2OCodes.Order o = store.orders.get(str(r, "QRCodeVal"));
        if (o == null) return Reply.error("BOQ50001", "查無此筆交易");
        Member m = ConsumerCodes.payer(store, str(r, "BarCode"));
        if (m == null) return Reply.error("O2O50001", "付款條碼錯誤");
        o.member = m.account;
        Reply settled = O2OCodes.settle(store, o, m, "1");
        if (!"SUCCESS".equals(settled.status)) return settled;
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("OrderNo", o.orderNo);
        trade.put("OrderAmt", String.valueOf(o.amount));
        trade.put("OrderDesc", o.desc);
        Map<String, Object> paid = new LinkedHashMap<>();
        paid.put("TradeNo", o.orderNo);
        paid.put("PaymentType", "A");
        paid.put("PaymentTypeName", "電子錢包");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("MerInfo", ((Map<?, ?>) settled.result).get("MerInfo"));
        result.put("TradeInfo", trade);
        result.put("TradePayRlt", paid);
        return Reply.ok(result);
    }
}
