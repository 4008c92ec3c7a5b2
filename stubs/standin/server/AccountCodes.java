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
                AccountCodes::listRow)))));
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

    /** EXC13 row (PaymentTransaction); PostData is the key EXC14 takes. */
    private static Map<String, Object> listRow(Trade t) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("TRADE_NO", t.tradeNo);
        out.put("MERTRADE_NO", t.merTradeNo);
        out.put("MER_NAME", t.merName);
        out.put("PROD_DESC", t.prodDesc);
        out.put("BILL_AMT", String.valueOf(t.amount));
        out.put("REAL_AMT", String.valueOf(t.amount));
        out.put("NOW_AMT", t.amount);
        out.put("PAYMENT_TYPE", t.paymentType);
        out.put("PAYMENT_STATUS", t.paymentStatus);
        out.put("MODIFY_DT", t.createDt);
        out.put("PostData", t.tradeNo);
        return out;
    }

    /** EXC14 answer (PaymentResult2). */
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
        out.put("PAYMENT_STATUS", t.paymentStatus);
        out.put("ORDER_CREATE_DT", t.createDt);
        return out;
    }
}
