/*
 * Stand-in for the company's server, which can't be had: its in-memory state. Tests set state through
 * these plain methods and fields; each area's codes read and change it.
 */
package standin.server;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Store {
    static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** The app version MEM10 reports, and 1 if updating to it is forced. */
    public int version = 1;
    public int update = 0;
    /** Members by login account. */
    public final Map<String, Member> members = new LinkedHashMap<>();
    /** Session tokens handed out at login to their member. */
    public final Map<String, Member> tokens = new HashMap<>();
    /** Logins held back for MOTP (MOTP10006): their token to the member and to the device id that asked. */
    public final Map<String, Member> pendingMembers = new HashMap<>();
    public final Map<String, String> pendingDevices = new HashMap<>();
    /** Identity-checked sessions (MEM25 SessionID/OutputData) to their member, and the SMS code last sent for each. */
    public final Map<String, Member> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** One-time password-reset tokens (MEM7 OutputData) to their member. */
    public final Map<String, Member> resetTokens = new HashMap<>();
    /** Registrations not yet finished (MEM3 until MEM9): their data token (MEM3/MEM5 OutputData) to the member. */
    public final Map<String, Member> registrations = new HashMap<>();
    /** Login captchas (MEM12 SessionID) to their answer. */
    public final Map<String, String> captchas = new HashMap<>();
    /** What the server "sent" by SMS or e-mail, as "to: text", newest last. */
    /** Partner-store regions as MEM35 sends them (AreaID, AreaStr, AreaAppCat: the categories open there). */
    public final List<Map<String, Object>> areas = new ArrayList<>();
    /** Partner stores as MEM34 sends them, each with the Area and Category it is listed under. */
    public final List<Map<String, Object>> partnerStores = new ArrayList<>();
    public final List<String> outbox = new ArrayList<>();
    /** Transfers: orders waiting for EXC3 by TsfData, and those carried out (EXC1 charges transferFee). */
    public final Map<String, TransferCodes.Transfer> pendingTransfers = new HashMap<>();
    public final List<TransferCodes.Transfer> transfers = new ArrayList<>();
    /** Withdrawals (EXC2/EXC4): free ones a month, then this fee each. */
    public int freeWithdrawals = 3;
    public long withdrawFee = 15;
    /** ATM deposits (EXC9/EXC18) and the most a deposit balance may hold. */
    public final List<TransferCodes.Deposit> deposits = new ArrayList<>();
    public long depositLimit = 50000;
    /** Cash cards (CBS1/CBS2). */
    public final List<TransferCodes.CashCard> cashCards = new ArrayList<>();
    /** Every member's trades (EXC13/14/16 read them). */
    public final List<Trade> trades = new ArrayList<>();
    /** Transfers: the fee EXC1 charges, orders waiting for EXC3 by TsfData, and those carried out. */
    public long transferFee = 0;
    /** O2O merchants by the QR code they show. */
    public final Map<String, O2OCodes.Merchant> merchants = new LinkedHashMap<>();
    /** Chat (ChatCodes), by FMI RegID: friends (both sides), invites sent, members blocked; MSG8 messages sent. */
    public final Map<String, java.util.Set<String>> friends = new HashMap<>(), invites = new HashMap<>(), blocks = new HashMap<>();
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** Pay checks pushed to members, by order number. */
    public final Map<String, O2OCodes.Order> orders = new LinkedHashMap<>();
    /** Web-view tokens (ATF_01) and their members. */
    public final Map<String, Member> atfTokens = new HashMap<>();
    /** Hosts the O2O web page may open (MEM_38). */
    public final java.util.Set<String> o2oHosts = new java.util.HashSet<>();
    /** Tax bills by notice number, banks for tax payment (TAX_02), issuing banks by card prefix (TAX_03), the tax periods (TAX_04). */
    public final Map<String, TaxCodes.Bill> taxBills = new LinkedHashMap<>();
    public final List<TaxCodes.Bank> taxBanks = new ArrayList<>();
    public final Map<String, List<String>> taxCardBanks = new HashMap<>();
    public final List<String[]> taxPeriods = new ArrayList<>();
    public String taxMonth = "05";
    /** Bank names by bank code (SET_02). */
    public final Map<String, String> cnBankNames = new LinkedHashMap<>();
    /** What each card or bank account has paid in tax. */
    public final Map<String, Long> taxCharged = new HashMap<>();
    private int serial = 1000;

    /** Adds a member with this login password (stored as the app hashes it) and fresh ids and chat keys. */
    /** MyCard items on sale by code, open MyCard trades by TradeNo ({member, item, trade info}), and the cards bought. */
    public final Map<String, MyCardCodes.Item> myCardItems = new LinkedHashMap<>();
    public final Map<String, Object[]> myCardTrades = new HashMap<>();
    public final List<MyCardCodes.Card> myCards = new ArrayList<>();
    /** Donation codes and their charities (DNT1). */
    public final Map<String, String> loveCodes = new LinkedHashMap<>();

    public Member addMember(String account, String password) {
        Member m = new Member();
        m.account = account;
        m.password = sha256(password);
        m.name = account;
        m.nickname = account;
        int n = ++serial;
        m.regId = "M" + n;
        m.accountCode = "9" + String.format("%015d", n);
        m.fmiRegId = "F" + n;
        m.fmiKey = StandInServer.randomString(32, ALNUM);
        m.fmiIv = StandInServer.randomString(16, ALNUM);
        members.put(account, m);
        return m;
    }

    /**
     * Records a move of the member's money as its trade (EXC13/14/16 read it): tradeType 1 paid, 2 received,
     * 0 between its own accounts; accType 1 receive, 2 deposit account, 0 no balance (a card); amount signed
     * (negative when the balance goes down). A null tradeNo gets a new one.
     */
    public Trade addTrade(Member owner, String tradeNo, int tradeType, int accType, String typeMean, long amount, String merName, String prodDesc) {
        Trade t = new Trade();
        t.owner = owner;
        t.tradeNo = tradeNo != null ? tradeNo : "P" + StandInServer.randomString(14, "0123456789");
        t.tradeType = tradeType;
        t.accType = accType;
        t.typeMean = typeMean;
        t.amount = (int) Math.abs(amount);
        t.balanceAmount = accType == 0 ? 0 : (int) amount;
        t.paymentType = accType == 0 ? t.paymentType : "P2GEACC";
        t.merName = merName;
        t.prodDesc = prodDesc;
        t.createDt = TransferCodes.now(0);
        trades.add(t);
        return t;
    }

    public Member byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public Member byRegId(String regId) {
        for (Member m : members.values()) if (m.regId.equals(regId)) return m;
        return null;
    }

    public Member byFmiRegId(String fmiRegId) {
        for (Member m : members.values()) if (m.fmiRegId.equals(fmiRegId)) return m;
        return null;
    }

    /** Runs the action for the member of the request's Token, or answers APP10002 (token expired, log in again). */
    public StandInServer.Reply withMember(Map<String, Object> request, Function<Member, StandInServer.Reply> action) {
        Member m = byToken(StandInServer.str(request, "Token"));
        return m == null ? StandInServer.Reply.error("APP10002", "登入逾時，請重新登入") : action.apply(m);
    }

    /** Starts a session for the member and returns its token. */
    public String newToken(Member m) {
        String token = StandInServer.randomString(40, ALNUM);
        tokens.put(token, m);
        return token;
    }

    /** Lowercase hex SHA-256 of the UTF-8 text, as the app's HashUtils.sha256. */
    public static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
