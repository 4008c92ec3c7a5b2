/*
 * Stand-in for the company's server, which can't be had: the transfer codes (monthly totals, transfer
 * order and its execution; SET1 with the fee is HomeCodes'), each computed from the Store. A transfer moves money
 * from one member's balance to another's.
 */
package standin.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class TransferCodes {
    /** A transfer ordered by EXC1 (pending under its TsfData) and carried out by EXC3. */
    static final class Transfer {
        Member payer, receiver;
        String payAccType, month;
        long amount, fee;
        boolean done;
    }

    /** A cash card: redeemed (CBS1) by serial and password into a member's deposit balance. */
    public static final class CashCard {
        public String serialNo, password, activityId = "A1", expire = "2099-12-31 23:59:59", successAt = "";
        /** The extra pass code some cards ask for; null when none. */
        public String pass;
        public long amount;
        /** The member the card is issued to (exclusive) or who redeemed it; null while free. */
        public Member member;
        public boolean redeemed;
    }

    /** An ATM deposit (EXC9): a virtual account the member pays into at a bank; paid(store) credits the deposit balance. */
    public static final class Deposit {
        public Member member;
        public String handleNo, bankCode, bankName, payNo, way, created, expire;
        public long amount;
        public boolean paid;

        /** The bank reports the payment: the amount goes to the member's deposit balance. */
        public void paid(Store store) {
            if (!paid) {
                member.storeAmt += amount;
                store.addTrade(member, handleNo, 0, 2, "儲值", amount, "", "儲值");
            }
            paid = true;
        }
    }

    private final Store store;

    private TransferCodes(Store store) {
        this.store = store;
    }

    static void register(StandInServer server) {
        TransferCodes c = new TransferCodes(server.store);
        Map<String, StandInServer.Handler> codes = server.codes;
        codes.put("MEM20", c::monthlyTotals);
        codes.put("EXC1", r -> c.store.withMember(r, m -> c.order(m, r)));
        codes.put("EXC3", r -> c.store.withMember(r, m -> c.execute(m, r)));
        codes.put("EXC2", r -> c.store.withMember(r, c::withdrawSummary));
        codes.put("EXC4", r -> c.store.withMember(r, m -> c.withdraw(m, r)));
        codes.put("EXC5", r -> c.store.withMember(r, c::depositQuota));
        codes.put("EXC9", r -> c.store.withMember(r, m -> c.deposit(m, r)));
        codes.put("EXC18", r -> c.store.withMember(r, c::unpaidDeposits));
        codes.put("CBS2", r -> c.cards(c.store.byToken(str(r, "MemID"))));
        codes.put("CBS1", r -> c.redeem(c.store.byToken(str(r, "ToMemID")), r));
    }

    static String month() {
        return LocalDate.now().toString().substring(0, 7);
    }

    /** MEM20: MemID; this month's received and paid transfer totals. */
    private Reply monthlyTotals(Map<String, Object> r) {
        Member m = store.byRegId(str(r, "MemID"));
        if (m == null) return Reply.error("APP10002", "查無會員資料");
        long in = 0, out = 0;
        for (Transfer t : store.transfers) {
            if (!t.month.equals(month())) continue;
            if (t.receiver == m) in += t.amount;
            if (t.payer == m) out += t.amount;
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("MemID", m.regId);
        res.put("Month", month());
        res.put("RecTsfAmt", String.valueOf(in));
        res.put("PayTsfAmt", String.valueOf(out));
        return Reply.ok(res);
    }

    /** EXC1: the receiver by name and e-account (3-digit code + number); checks balance and limits, answers Fee and TsfData. */
    private Reply order(Member payer, Map<String, Object> r) {
        String account = str(r, "RecMemAcc3No") + str(r, "RecMemAccNo");
        Member receiver = null;
        for (Member m : store.members.values()) if (m.accountCode.equals(account)) receiver = m;
        if (receiver == null || !receiver.name.equals(str(r, "RecMemName"))) return Reply.error("EXC10001", "查無收款會員資料");
        if (receiver == payer) return Reply.error("EXC10002", "不可轉帳給自己");
        long amount = Long.parseLong(str(r, "PayAmt"));
        long fee = store.transferFee;
        boolean receive = "receive".equals(str(r, "PayAccType"));
        if ((receive ? payer.accountAmt : payer.storeAmt) < amount + fee) return Reply.error("EXC10003", "您的電子帳戶餘額不足");
        if (payer.usedTransferPay + amount > payer.limitTransferPay) return Reply.error("EXC10004", "超過轉出額度");
        if (receiver.usedTransferIncome + amount > receiver.limitTransferIncome) return Reply.error("EXC10005", "超過對方轉入額度");
        Transfer t = new Transfer();
        t.payer = payer;
        t.receiver = receiver;
        t.payAccType = receive ? "receive" : "storage";
        t.amount = amount;
        t.fee = fee;
        String tsfData = StandInServer.randomString(24, Store.ALNUM);
        store.pendingTransfers.put(tsfData, t);
        return Reply.ok(Map.of("Fee", fee, "TsfData", tsfData));
    }

    /** EXC3: TsfData of the member's own order; moves the money once. */
    private Reply execute(Member payer, Map<String, Object> r) {
        Transfer t = store.pendingTransfers.get(str(r, "TsfData"));
        if (t == null || t.payer != payer || t.done) return Reply.error("EXC30001", "查無轉帳資料");
        boolean receive = "receive".equals(t.payAccType);
        if ((receive ? payer.accountAmt : payer.storeAmt) < t.amount + t.fee) return Reply.error("EXC10003", "您的電子帳戶餘額不足");
        if (receive) payer.accountAmt -= t.amount + t.fee;
        else payer.storeAmt -= t.amount + t.fee;
        t.receiver.accountAmt += t.amount;
        payer.usedTransferPay += t.amount;
        t.receiver.usedTransferIncome += t.amount;
        Trade paid = store.addTrade(payer, null, 1, receive ? 1 : 2, "轉帳轉出", -(t.amount + t.fee), t.receiver.name, "轉帳");
        store.addTrade(t.receiver, paid.tradeNo, 2, 1, "轉帳轉入", t.amount, payer.name, "轉帳");
        t.done = true;
        t.month = month();
        store.pendingTransfers.remove(str(r, "TsfData"));
        store.transfers.add(t);
        return Reply.ok(new LinkedHashMap<>());
    }

    /** CBS2: MemID (the Token); the member's cards, issued to or redeemed by them. */
    private Reply cards(Member m) {
        if (m == null) return Reply.error("APP10002", "登入逾時，請重新登入");
        List<Map<String, Object>> list = new ArrayList<>();
        for (CashCard card : store.cashCards) {
            if (card.member != m) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("SerialNo", card.serialNo);
            e.put("ActivityID", card.activityId);
            e.put("MemID", m.regId);
            e.put("ProcessID", card.redeemed ? "2" : "1");
            e.put("ExpireDT", card.expire);
            e.put("SuccessDT", card.successAt);
            e.put("SerialStatus", card.redeemed ? "1" : "0");
            e.put("SerialPassword", card.password);
            e.put("SerialAmt", String.valueOf(card.amount));
            e.put("SerialPass", card.pass != null ? "1" : "0");
            list.add(e);
        }
        return Reply.ok(list);
    }

    /** CBS1: ToMemID (the Token), SerialNo, SerialPassword, SerialPass; the card's amount goes to the deposit balance once. */
    private Reply redeem(Member m, Map<String, Object> r) {
        if (m == null) return Reply.error("APP10002", "登入逾時，請重新登入");
        CashCard card = null;
        for (CashCard c : store.cashCards) if (c.serialNo.equals(str(r, "SerialNo"))) card = c;
        if (card == null || !card.password.equals(str(r, "SerialPassword"))) return Reply.error("CBS10001", "序號或密碼錯誤");
        if (card.redeemed) return Reply.error("CBS10002", "此現金卡已兌換");
        if (card.member != null && card.member != m) return Reply.error("CBS10003", "此現金卡非您所有");
        if (card.pass != null && !card.pass.equals(str(r, "SerialPass"))) return Reply.error("CBS10004", "驗證碼錯誤");
        card.member = m;
        card.redeemed = true;
        card.successAt = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        m.storeAmt += card.amount;
        store.addTrade(m, card.serialNo, 0, 2, "現金卡儲值", card.amount, "", "現金卡");
        return Reply.ok(new LinkedHashMap<>());
    }

    /** Free withdrawals a month; after them each costs store.withdrawFee. */
    private int withdrawLeft(Member m) {
        return Math.max(0, store.freeWithdrawals - m.withdrawCount);
    }

    /** EXC2: Token; withdrawals made and left, both balances, the fee of the next one and the member's bank accounts. */
    private Reply withdrawSummary(Member m) {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (String[] bank : m.withdrawBanks) banks.add(Map.of("Name", bank[0], "Value", bank[1]));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("WithdrawCount", m.withdrawCount);
        res.put("WithdrawLeftCount", withdrawLeft(m));
        res.put("StoreAmt", m.storeAmt);
        res.put("AccountAmt", m.accountAmt);
        res.put("RegName", m.name);
        res.put("RegAccountCode", m.accountCode);
        res.put("WithdrawFee", withdrawLeft(m) > 0 ? 0 : store.withdrawFee);
        res.put("RegID", m.regId);
        res.put("BankAccount", banks);
        return Reply.ok(res);
    }

    /** EXC4: Token, p2g_account_balance (storeAmt/accountAmt), withdraw_amt, save_account (one of the member's banks). */
    private Reply withdraw(Member m, Map<String, Object> r) {
        boolean bankKnown = false;
        for (String[] bank : m.withdrawBanks) bankKnown |= bank[1].equals(str(r, "save_account"));
        if (!bankKnown) return Reply.error("EXC40001", "提領帳戶不存在");
        long amount = Long.parseLong(str(r, "withdraw_amt"));
        long fee = withdrawLeft(m) > 0 ? 0 : store.withdrawFee;
        boolean deposit = "storeAmt".equals(str(r, "p2g_account_balance"));
        if (amount <= 0 || (deposit ? m.storeAmt : m.accountAmt) < amount + fee) return Reply.error("EXC40002", "餘額不足");
        if (deposit) m.storeAmt -= amount + fee;
        else m.accountAmt -= amount + fee;
        m.withdrawCount++;
        store.addTrade(m, null, 0, deposit ? 2 : 1, "提領", -(amount + fee), "", "提領");
        return Reply.ok(new LinkedHashMap<>());
    }

    static String now(long plusDays) {
        return LocalDateTime.now().plusDays(plusDays).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** EXC9: Token, BankType, StorageAmt, StorageType; a virtual account for the amount within the deposit limit, paid within 3 days. */
    private Reply deposit(Member m, Map<String, Object> r) {
        long amount = Long.parseLong(str(r, "StorageAmt"));
        long quota = quota(m);
        if (amount <= 0 || amount > quota) return Reply.error("EXC90001", "超過可儲值額度");
        if ("Shift".equals(str(r, "StorageType"))) {
            if (m.accountAmt < amount) return Reply.error("EXC90002", "收款帳戶餘額不足");
            m.accountAmt -= amount;
            m.storeAmt += amount;
            Trade out = store.addTrade(m, null, 0, 1, "轉儲值帳戶", -amount, "", "儲值");
            store.addTrade(m, out.tradeNo, 0, 2, "儲值", amount, "", "儲值");
            return Reply.ok(Map.of("PaymentType", "Shift", "BILL_AMT", amount, "QUOAT_AFT", quota - amount));
        }
        Deposit d = new Deposit();
        d.member = m;
        d.bankCode = str(r, "BankType");
        d.bankName = d.bankCode;
        d.way = str(r, "StorageType");
        d.amount = amount;
        d.handleNo = "D" + (1000 + store.deposits.size());
        d.payNo = StandInServer.randomString(14, "0123456789");
        d.created = now(0);
        d.expire = now(3);
        store.deposits.add(d);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("BM_NAME", d.bankName);
        res.put("BM_CODE", d.bankCode);
        res.put("PAY_NO", d.payNo);
        res.put("BILL_AMT", amount);
        res.put("EXPIRE_DT", d.expire);
        res.put("QUOAT_BEF", quota);
        res.put("QUOAT_AFT", quota - amount);
        res.put("NAME", m.name);
        res.put("ACCOUNT_CODE", m.accountCode);
        res.put("ACC_AFT", m.accountAmt);
        res.put("STORE_AFT", m.storeAmt);
        res.put("PaymentType", d.way);
        res.put("MODIFY_DT", d.created);
        return Reply.ok(res);
    }

    /** The ATM banks a virtual account can be opened at: BM_SYS_ID, BM_CODE, BM_NAME, BM_STN. */
    static final String[][] ATM_BANKS = {{"1", "004", "臺灣銀行", "BOT"}, {"2", "812", "台新銀行", "TSB"}};

    /** What the member may still deposit: the limit less the deposit balance and the deposits not paid yet. */
    private long quota(Member m) {
        long quota = store.depositLimit - m.storeAmt;
        for (Deposit d : store.deposits) if (d.member == m && !d.paid) quota -= d.amount;
        return quota;
    }

    /** EXC5: Token; the deposit quota (REMAIN_QUOAT), the ATM banks (Vacc) and the ways besides ATM (Shift.Shift). */
    private Reply depositQuota(Member m) {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (String[] b : ATM_BANKS) banks.add(Map.of("BM_SYS_ID", b[0], "BM_CODE", b[1], "BM_NAME", b[2], "BM_STN", b[3]));
        return Reply.ok(Map.of("REMAIN_QUOAT", String.valueOf(quota(m)), "Vacc", banks,
                "Shift", Map.of("Shift", List.of("SHIFT"))));
    }

    /** EXC18: Token; the member's deposits not paid yet, under result.Data. */
    private Reply unpaidDeposits(Member m) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Deposit d : store.deposits) {
            if (d.member != m || d.paid) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("PROD_DESC", "儲值");
            e.put("CREATE_DT", d.created);
            e.put("PAY_EXPIRE_DT", d.expire);
            e.put("REAL_AMT", d.amount);
            e.put("PAYMENT_TYPE", d.way);
            e.put("PAYMENT_STATUS", "待付款");
            e.put("BM_CODE", d.bankCode);
            e.put("PAY_NO", d.payNo);
            e.put("HANDLE_NO", d.handleNo);
            data.add(e);
        }
        if (data.isEmpty()) return Reply.error("CDB00006", "查無資料");
        return Reply.ok(Map.of("Data", data));
    }
}
