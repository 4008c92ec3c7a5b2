/*
 * Stand-in for the company's server, which can't be had: the actions on a trade (EXC15: refund,
 * close, cancel authorisation, dispute, pay early/late, pause...), applied to the member's trade.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class TradeActionCodes {
    private TradeActionCodes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.codes.put("EXC15", r -> store.withMember(r, m -> act(store, m, r)));
    }

    /**
     * The action is named by its post-data key (RefundPostData, DelayPostData, AppealPostData...),
     * whose value is the trade's post data (its number); a credential, when sent, must be the
     * member's, and a refund may not pass what is left of the amount.
     */
    private static Reply act(Store store, Member m, Map<String, Object> r) {
        for (String key : r.keySet()) {
            if (!key.endsWith("PostData")) continue;
            for (Trade t : store.trades) {
                if (t.owner != m || !t.tradeNo.equals(str(r, key))) continue;
                if (r.containsKey("PaymentPWD") && !str(r, "PaymentPWD").equals(m.payPassword)
                        || r.containsKey("GraphicLock") && !str(r, "GraphicLock").equals(m.graphicLock)) {
                    return Reply.error("APP20011", "支付密碼錯誤");
                }
                int refund = AccountCodes.num(r, "RefundAmt");
                if (refund > t.amount - t.refunded) return Reply.error("EXC15002", "退款金額大於可退款金額");
                t.refunded += refund;
                t.actions.add(key.substring(0, key.length() - "PostData".length()));
                t.actionTimes.add(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.TAIWAN).format(new java.util.Date()));
                t.actionAmounts.add(refund);
                return Reply.ok(new LinkedHashMap<>());
            }
        }
        return Reply.error("EXC14001", "查無此筆交易");
    }
}
