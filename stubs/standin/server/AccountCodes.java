/*
 * Stand-in for the company's server, which can't be had: the account codes (usage limits, balance
 * history, trade list and trade detail), each computed from the member's state in the Store.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class AccountCodes {
    private AccountCodes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.codes.put("EXC17", r -> store.withMember(r, m -> Reply.ok(limits(m))));
        server.codes.put("EXC16", r -> store.withMember(r, m -> Reply.ok(Map.of("Data", page(store, r,
                t -> t.owner == m && t.accType == num(r, "AccType"), AccountCodes::balanceMove)))));
        server.codes.put("EXC13", r -> store.withMember(r, m -> Reply.ok(Map.of("Data", page(store, r,
                t -> t.owner == m && t.tradeType == num(r, "TradeType")
                        && (str(r, "PaymentStatus").isEmpty() || str(r, "PaymentStatus").equals(t.paymentStatus))
                        && (str(r, "MerchantTradeNo").isEmpty() || str(r, "MerchantTradeNo").equals(t.merTradeNo)),
                t -> listRow(store, t))))));
        server.codes.put("EXC14", r -> store.withMember(r, m -> {
            for (Trade t : store.trades) {
                if (t.owner == m && t.tradeNo.equals(str(r, "PostData"))) return Reply.ok(detail(t));
            }
            return Reply.error("EXC14001", "查無此筆交易");
        }));
    }

    static int num(Map<String, Object> r, String key) {
        String text = str(r, key);
        return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    /** EXC17: the used amounts and limits, with both balances (UsageLimit). */
    private static Map<String, Object> limits(Member m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("USED_PAY", String.valueOf(m.usedPay));
        out.put("LIMIT_PAY", String.valueOf(m.limitPay));
        out.put("USED_INCOME", String.valueOf(m.usedIncome));
        out.put("LIMIT_INCOME", String.valueOf(m.limitIncome));
        out.put("USED_TRANSFER_PAY", String.valueOf(m.usedTransferPay));
        out.put("LIMIT_TRANSFER_PAY", String.valueOf(m.limitTransferPay));
        out.put("USED_TRANSFER_INCOME", String.valueOf(m.usedTransferIncome));
        out.put("LIMIT_TRANSFER_INCOME", String.valueOf(m.limitTransferIncome));
        out.put("StoreAmt", String.valueOf(m.storeAmt));
        out.put("AccountAmt", String.valueOf(m.accountAmt));
        return out;
    }

    /**
     * The member's matching trades in the asked period (PeriodTime 1 a month, 2 a week, 3 three months;
     * else StartDate..EndDate) or with the asked TradeNo, newest first, rows Start..End (1-based).
     */
    private static List<Map<String, Object>> page(Store store, Map<String, Object> r, Predicate<Trade> match,
            java.util.function.Function<Trade, Map<String, Object>> row) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
        Calendar from = Calendar.getInstance();
        String start = str(r, "StartDate").replace('/', '-');
        String end = str(r, "EndDate").replace('/', '-');
        if (r.containsKey("PeriodTime")) {
            int period = num(r, "PeriodTime");
            if (period == 2) from.add(Calendar.DAY_OF_MONTH, -7);
            else from.add(Calendar.MONTH, period == 1 ? -1 : -3);
            start = day.format(from.getTime());
            end = "9999-12-31";
        }
        List<Trade> found = new ArrayList<>();
        for (Trade t : store.trades) {
            String date = t.createDt.substring(0, 10);
            boolean inPeriod = str(r, "TradeNo").isEmpty() ? date.compareTo(start) >= 0 && date.compareTo(end) <= 0
                    : str(r, "TradeNo").equals(t.tradeNo);
            if (inPeriod && match.test(t)) found.add(t);
        }
        found.sort(Comparator.comparing((Trade t) -> t.createDt).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = Math.max(num(r, "Start"), 1) - 1; i < Math.min(num(r, "End"), found.size()); i++) {
            out.add(row.apply(found.get(i)));
        }
        return out;
    }

    /** EXC16 row (TradeProcessRecord). */
    private static Map<String, Object> balanceMove(Trade t) {
        return Map.of("CREATE_DT", t.createDt, "PROCESS_NO", t.tradeNo, "TYPE_MEAN", t.typeMean, "AMOUNT", t.balanceAmount);
    }

    /** The trade's payment status as the screens show it and compare it ("已付款"). */
    private static String status(Trade t) {
        return "1".equals(t.paymentStatus) ? "已付款" : "未付款";
    }

    /** The payout actions of the payer (EXC15 keys without "PostData"), and what each action is called. */
    private static final List<String> PAYOUT = List.of("Advance", "Delay", "Stop", "CancelAdvance", "CancelNormal");
    private static final Map<String, String> ACTION_TEXT = Map.of("Refund", "退款", "RefundFlag", "預約退款", "Close", "請款",
            "CancelAuth", "取消授權", "Appeal", "交易申訴", "Advance", "提前付款", "Delay", "緩撥七日", "Stop", "暫停付款",
            "CancelAdvance", "提前付款", "CancelNormal", "正常付款");

    /**
     * The actions open on a paid trade with something left of its amount. The payer may have the payout
     * made early, put off seven days (once) or stopped; a stopped payout is released early or on the
     * planned day; the payer may dispute the trade once. The payee refunds what is left (a card trade
     * not yet captured books its refund), captures or cancels a card authorisation once, and answers
     * a dispute the payer raised on the same trade. A cancelled authorisation leaves nothing open.
     */
    private static List<String> openActions(Store store, Trade t) {
        List<String> open = new ArrayList<>();
        if (!"1".equals(t.paymentStatus) || t.refunded >= t.amount || t.actions.contains("CancelAuth")) return open;
        boolean uncaptured = "CREDIT".equals(t.paymentType) && !t.actions.contains("Close");
        if (t.tradeType == 1) {
            String payout = "";
            for (String a : t.actions) if (PAYOUT.contains(a)) payout = a;
            if (payout.equals("Stop")) open.addAll(List.of("CancelAdvance", "CancelNormal"));
            else if (!payout.equals("Advance") && !payout.equals("CancelAdvance")) {
                open.add("Advance");
                if (!t.actions.contains("Delay")) open.add("Delay");
                open.add("Stop");
            }
            if (!t.actions.contains("Appeal")) open.add("Appeal");
        } else {
            open.add(uncaptured ? "RefundFlag" : "Refund");
            if (uncaptured) open.addAll(List.of("Close", "CancelAuth"));
            for (Trade other : store.trades) {
                if (other.owner != t.owner && other.tradeNo.equals(t.tradeNo) && other.actions.contains("Appeal")
                        && !t.actions.contains("Appeal")) open.add("Appeal");
            }
        }
        return open;
    }

    /** EXC13 row (PaymentTransaction); PostData is the key EXC14 takes, each open action's key the one EXC15 takes. */
    private static Map<String, Object> listRow(Store store, Trade t) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("TRADE_NO", t.tradeNo);
        out.put("MERTRADE_NO", t.merTradeNo);
        out.put("MER_NAME", t.merName);
        out.put("PROD_DESC", t.prodDesc);
        out.put("BILL_AMT", String.valueOf(t.amount));
        out.put("REAL_AMT", String.valueOf(t.amount));
        out.put("NOW_AMT", t.amount);
        out.put("PAYMENT_TYPE", t.paymentType);
        out.put("PAYMENT_STATUS", status(t));
        out.put("MODIFY_DT", t.createDt);
        out.put("PostData", t.tradeNo);
        for (String action : openActions(store, t)) out.put(action + "PostData", t.tradeNo);
        return out;
    }

    /** EXC14 answer (PaymentResult2), with the trade's history (its creation, then each action) and its refunds. */
    private static Map<String, Object> detail(Trade t) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("TRADE_NO", t.tradeNo);
        out.put("MERTRADE_NO", t.merTradeNo);
        out.put("MER_NAME", t.merName);
        out.put("PROD_DESC", t.prodDesc);
        out.put("BILL_AMT", t.amount);
        out.put("REAL_AMT", t.amount);
        out.put("NOW_AMT", t.amount);
        out.put("PAYMENT_TYPE", t.paymentType);
        out.put("PAYMENT_STATUS", status(t));
        out.put("ORDER_CREATE_DT", t.createDt);
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(Map.of("COS_CREATE_DT", t.createDt, "COS_AMT_STATUS_MEAN", status(t), "MESSAGE", String.valueOf(t.amount)));
        List<Map<String, Object>> refunds = new ArrayList<>();
        for (int i = 0; i < t.actionTimes.size(); i++) {
            int amount = t.actionAmounts.get(i);
            String text = ACTION_TEXT.getOrDefault(t.actions.get(i), t.actions.get(i));
            history.add(Map.of("COS_CREATE_DT", t.actionTimes.get(i), "COS_AMT_STATUS_MEAN", text, "MESSAGE", amount > 0 ? String.valueOf(amount) : ""));
            if (amount > 0) refunds.add(Map.of("REFUND_CREATE_DT", t.actionTimes.get(i), "REFUND_AMT", amount, "REFUND_FEE", 0,
                    "REFUND_STATUS", t.actions.get(i).equals("Refund") ? "退款成功" : "處理中", "REFUND_TYPE", text, "REFUND_REAL_AMT", amount));
        }
        out.put("HISTORY", history);
        out.put("CUSTODYRECORD", refunds);
        return out;
    }
}
