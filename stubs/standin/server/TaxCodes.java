/*
 * Stand-in for the company's server, which can't be had: paying tax bills (TAX_01..TAX_04), computed
 * from the Store's bills, banks and tax periods.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class TaxCodes {

    /** A tax bill as its QR code gives it; deadline is yyyyMMdd. */
    public static final class Bill {
        public final String noticeNumber, paymentType, deadline, month;
        public final long amount;
        public boolean paid;

        public Bill(String noticeNumber, String paymentType, long amount, String deadline, String month) {
            this.noticeNumber = noticeNumber;
            this.paymentType = paymentType;
            this.amount = amount;
            this.deadline = deadline;
            this.month = month;
        }
    }

    /** A bank that takes tax payments by "Credit" card or from a "Current" account. */
    public static final class Bank {
        public final String type, bankNum, bankCode, bankName;

        public Bank(String type, String bankNum, String bankCode, String bankName) {
            this.type = type;
            this.bankNum = bankNum;
            this.bankCode = bankCode;
            this.bankName = bankName;
        }
    }

    /** RCODE of a paid bill; the others are failures shown on the result screen. */
    static final String PAID = "4001", EXPIRED = "4801", NO_BILL = "4802", ALREADY_PAID = "4803";

    static void register(StandInServer server) {
        Store store = server.store;
        // TAX_02..04 carry no Token.
        server.codes.put("TAX2", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Bank b : store.taxBanks) {
                if (b.type.equals(str(r, "Type"))) data.add(bank(b));
            }
            return Reply.ok(Map.of("Data", data));
        });
        // TAX_03: the card-issuing banks of a card's first nine digits.
        server.codes.put("TAX3", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            List<String> nums = store.taxCardBanks.getOrDefault(str(r, "CardNo"), List.of());
            for (Bank b : store.taxBanks) {
                if ("Credit".equals(b.type) && nums.contains(b.bankNum)) data.add(bank(b));
            }
            return Reply.ok(Map.of("Data", data));
        });
        // TAX_04: each period is available while today lies within it.
        server.codes.put("TAX4", r -> {
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] p : store.taxPeriods) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Available", today.compareTo(p[0]) >= 0 && today.compareTo(p[1]) <= 0 ? 1 : 0);
                row.put("StartDate", p[0]);
                row.put("EndDate", p[1]);
                data.add(row);
            }
            return Reply.ok(Map.of("Data", data, "TaxMonth", store.taxMonth));
        });
        server.codes.put("TAX1", r -> store.withMember(r, m -> pay(store, r)));
    }

    /** TAX_01: pays a bill (or a self-assessed 15001 amount) by card (7140) or bank account (7160). */
    private static Reply pay(Store store, Map<String, Object> r) {
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        boolean card = "7140".equals(str(r, "FISC_COMMAND"));
        long amount = Long.parseLong(str(r, "TAX_AMOUNT").trim());
        Bill bill = store.taxBills.get(str(r, "TAX_NOTICE_NUMBER"));
        String rcode = PAID;
        if (!"15001".equals(str(r, "PAYMENT_TYPE"))) {
            if (bill == null || bill.amount != amount) rcode = NO_BILL;
            else if (bill.paid) rcode = ALREADY_PAID;
            else if (now.substring(0, 8).compareTo(bill.deadline) > 0) rcode = EXPIRED;
        }
        String stan = "0000000000";
        int serial = store.taxCharged.size() + 1;
        if (PAID.equals(rcode)) {
            if (bill != null) bill.paid = true;
            store.taxCharged.merge(card ? str(r, "CREDITCARD_NUMBER") : str(r, "TXN_BANK_ACC"), amount, Long::sum);
            stan = String.format("%010d", serial);
        }
        String txnNo = String.format("%07d", serial);
        String decode;
        if (card) {
            String amt = String.format("%011d", amount);
            String cardNo = String.format("%-16s", str(r, "CREDITCARD_NUMBER"));
            decode = "129" + now + txnNo + stan + amt + cardNo + "000000" + now + stan + txnNo + amt + "000000" + now;
        } else {
            decode = "034" + txnNo + now + stan;
        }
        return Reply.ok(Map.of("RCODE", rcode, "DECODE", decode));
    }

    private static Map<String, Object> bank(Bank b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("BankNum", b.bankNum);
        row.put("BankCode", b.bankCode);
        row.put("BankName", b.bankName);
        return row;
    }
}
