/*
 * Stand-in for the company's server, which can't be had: the member centre codes, each computed
 * from the Store.
 */
package standin.server;

import com.sun.net.httpserver.HttpServer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class MemberCentreCodes {
    private MemberCentreCodes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        // MEM23's other update type (ADDRESS) stays with the handler registered before.
        StandInServer.Handler otherUpdates = server.codes.get("MEM23");
        server.codes.put("MEM23", r -> otherUpdates != null && !Set.of("PICTURE", "PASSWORD", "PAY_PASSWORD", "NICKNAME").contains(str(r, "UpdateType"))
                ? otherUpdates.handle(r) : store.withMember(r, m -> updateMember(server, m, r)));
        server.codes.put("MEM33", r -> store.withMember(r, m -> {
            m.graphicLock = str(r, "GraphicLock");
            return Reply.ok(new LinkedHashMap<>());
        }));
        server.codes.put("MEM35", r -> store.withMember(r, m -> Reply.ok(store.areas)));
        server.codes.put("MEM34", r -> store.withMember(r, m -> {
            List<Map<String, Object>> found = store.partnerStores.stream()
                    .filter(p -> str(p, "Area").equals(str(r, "Area")) && str(p, "Category").equals(str(r, "Category")))
                    .collect(Collectors.toList());
            int limit = Integer.parseInt(str(r, "PageLimit")), from = (Integer.parseInt(str(r, "NowPage")) - 1) * limit;
            return Reply.ok(found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size())));
        }));
        server.codes.put("MSG5", r -> store.withMember(r, m -> {
            if (str(r, "SuggestCotent").isEmpty()) return Reply.error("MSG50001", "請填寫問題內容");
            Map<String, Object> q = new LinkedHashMap<>();
            for (String k : new String[] {"ContactTime", "SuggestClass", "TradeNo", "SuggestCotent"}) q.put(k, str(r, k));
            q.put("Images", r.keySet().stream().filter(k -> k.startsWith("Image") && r.get(k) instanceof byte[]).count());
            m.questions.add(q);
            return Reply.ok(new LinkedHashMap<>());
        }));
        registerBanks(server);
        registerCards(server);
    }

    /**
     * MEM23 by UpdateType: PICTURE keeps the uploaded Image1 as the member's picture, served at
     * /avatar/{FMI RegID}; NICKNAME sets the chat nickname; PASSWORD and PAY_PASSWORD check the old
     * password (SHA-256, as the app sends it) and store the new one hashed.
     */
    private static Reply updateMember(StandInServer server, Member m, Map<String, Object> r) {
        switch (str(r, "UpdateType")) {
            case "PICTURE":
                if (!(r.get("Image1") instanceof byte[])) return Reply.error("MEM40023", "請選擇圖片");
                m.picture = (byte[]) r.get("Image1");
                m.fmiPic = "http://127.0.0.1:" + server.port() + "/avatar/" + m.fmiRegId + "?v=" + Arrays.hashCode(m.picture);
                break;
            case "NICKNAME":
                if (str(r, "NickName").isEmpty()) return Reply.error("MEM40024", "請輸入暱稱");
                m.nickname = str(r, "NickName");
                break;
            case "PASSWORD":
                if (!str(r, "Password").equals(m.password)) return Reply.error("MEM40019", "舊密碼錯誤");
                m.password = Store.sha256(str(r, "NewPassword"));
                break;
            case "PAY_PASSWORD":
                if (!str(r, "PayPassword").equals(m.payPassword)) return Reply.error("MEM40019", "舊支付密碼錯誤");
                m.payPassword = Store.sha256(str(r, "NewPayPassword"));
                break;
            default:
                return Reply.error("APP10003", "不支援的更新類型");
        }
        return Reply.ok(new LinkedHashMap<>());
    }

    /** /avatar/{FMI RegID}: the member's uploaded picture. */
    static void pages(StandInServer server, HttpServer http) {
        http.createContext("/avatar/", ex -> {
            try (ex) {
                Member m;
                synchronized (server.store) {
                    m = server.store.byFmiRegId(ex.getRequestURI().getPath().substring("/avatar/".length()));
                }
                byte[] out = m == null || m.picture == null ? new byte[0] : m.picture;
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
                ex.getResponseBody().write(out);
            }
        });
    }

    private static int bankIds;

    /** A bound bank account: UseType bit 1 = refund account, bit 2 = withdraw account; Status "1" in use, "0" paused. */
    static final class BankAccount {
        final int id;
        final String[] bank;
        final String name, account;
        int useType;
        String status = "1";

        BankAccount(int id, String[] bank, String name, String account) {
            this.id = id;
            this.bank = bank;
            this.name = name;
            this.account = account;
        }
    }

    /** The bank directory EXC6 answers from: {type, bank code, bank name, branch code, branch name}. */
    static final String[][] BANKS = {
            {"銀行", "004", "臺灣銀行", "0040037", "臺灣銀行館前分行"},
            {"銀行", "004", "臺灣銀行", "0040059", "臺灣銀行公館分行"},
            {"銀行", "812", "台新銀行", "8120012", "台新銀行建北分行"},
            {"郵局", "700", "中華郵政", "7000010", "中華郵政臺北郵局"},
    };

    /** The payment password, gesture (both SHA-256) or MOTP (Number8) of the request, as EXC7/EXC10 take it. */
    static boolean credentialOk(Member m, Map<String, Object> r) {
        return r.containsKey("PaymentPWD") ? str(r, "PaymentPWD").equals(m.payPassword)
                : r.containsKey("GraphicLock") ? str(r, "GraphicLock").equals(m.graphicLock)
                : m.motpDevice != null && MemberCodes.motpMatches(m.motpDevice, str(r, "Number8"));
    }

    /** EXC6 (bank codes by level: types, a type's banks, a bank's branches), EXC7 (bind), EXC8 (list), EXC10 (account actions). */
    private static void registerBanks(StandInServer server) {
        Store store = server.store;
        server.codes.put("EXC6", r -> {
            String type = str(r, "Type"), data = str(r, "PostData");
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (String[] b : BANKS) {
                Map<String, Object> row = new LinkedHashMap<>();
                if ("1".equals(type)) {
                    row.put("BT_TYPE", b[0]);
                    row.put("PostData", "T" + b[0]);
                } else if ("2".equals(type) && data.equals("T" + b[0])) {
                    row.put("BL_BANK_CODE", b[1]);
                    row.put("BL_BANK_NAME", b[2]);
                    row.put("PostData", "B" + b[1]);
                } else if ("3".equals(type) && data.equals("B" + b[1])) {
                    row.put("BL_BANK_NAME", b[2]);
                    row.put("BL_FULL_CODE", b[3]);
                    row.put("BL_FULL_BANK_NAME", b[4]);
                    row.put("PostData", "R" + b[3]);
                } else {
                    continue;
                }
                rows.putIfAbsent(str(row, "PostData"), row);
            }
            return Reply.ok(Map.of("BankInfo", rows.values()));
        });
        server.codes.put("EXC7", r -> store.withMember(r, m -> {
            if (!credentialOk(m, r)) return Reply.error("MEM40019", "支付密碼錯誤");
            String[] bank = null;
            for (String[] b : BANKS) {
                if (str(r, "BankType").equals("T" + b[0]) && str(r, "BankID").equals("B" + b[1]) && str(r, "BankBranches").equals("R" + b[3])) bank = b;
            }
            if (bank == null) return Reply.error("EXC70001", "請選擇金融機構");
            for (BankAccount a : m.bankAccounts) {
                if (a.bank[1].equals(bank[1]) && a.account.equals(str(r, "BankAccount"))) return Reply.error("EXC70002", "此帳戶已綁定");
            }
            BankAccount a = new BankAccount(++bankIds, bank, str(r, "AccountName"), str(r, "BankAccount"));
            a.useType = "1".equals(str(r, "BindFundBankAcc")) ? 2 : 0;
            m.bankAccounts.add(a);
            syncWithdrawBanks(m);
            return Reply.ok(new LinkedHashMap<>());
        }));
        server.codes.put("EXC8", r -> store.withMember(r, m -> {
            List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (BankAccount a : m.bankAccounts) {
                boolean on = "1".equals(a.status);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UseType", a.useType);
                row.put("BankName", a.bank[2]);
                row.put("BankBName", a.bank[4]);
                row.put("Name", a.name);
                row.put("BankAccount", a.account);
                row.put("Status", a.status);
                row.put("AuthStatus", 1);
                row.put("Value", String.valueOf(a.id));
                row.put("PausePostData", on && a.useType == 0 ? "P" + a.id : "");
                row.put("EnablePostData", on ? "" : "E" + a.id);
                row.put("DeletePostData", a.useType == 0 ? "D" + a.id : "");
                row.put("ChangePostData", on && (a.useType & 2) != 0 ? "C" + a.id : "");
                row.put("RefundPostData", on && (a.useType & 1) == 0 ? "R" + a.id : "");
                row.put("FundPostData", on && (a.useType & 2) == 0 ? "F" + a.id : "");
                list.add(row);
            }
            return list.isEmpty() ? Reply.error("CDB00006", "查無綁定帳戶") : Reply.ok(Map.of("BankAccount", list));
        }));
        server.codes.put("EXC10", r -> store.withMember(r, m -> {
            if (!credentialOk(m, r)) return Reply.error("MEM40019", "支付密碼錯誤");
            String key = r.keySet().stream().filter(k -> k.endsWith("PostData")).findFirst().orElse("");
            BankAccount a = m.bankAccounts.stream().filter(b -> str(r, key).equals(key.substring(0, 1) + b.id)
                    || "RefFundPostData".equals(key) && str(r, key).equals("F" + b.id)).findFirst().orElse(null);
            if (a == null) return Reply.error("EXC100001", "查無此帳戶");
            switch (key) {
                case "PausePostData": a.status = "0"; break;
                case "EnablePostData": a.status = "1"; break;
                case "DeletePostData": m.bankAccounts.remove(a); break;
                case "ChangePostData": a.useType &= ~2; break;
                case "RefundPostData":
                    for (BankAccount b : m.bankAccounts) b.useType &= ~1;
                    a.useType |= 1;
                    break;
                default: a.useType |= 2;
            }
            syncWithdrawBanks(m);
            return Reply.ok(new LinkedHashMap<>());
        }));
    }

    /** The accounts EXC2/EXC4 withdraw to are the bound withdraw accounts in use. */
    private static void syncWithdrawBanks(Member m) {
        m.withdrawBanks.clear();
        for (BankAccount a : m.bankAccounts) {
            if ((a.useType & 2) != 0 && "1".equals(a.status)) m.withdrawBanks.add(new String[] {a.bank[2] + " " + a.account, a.account});
        }
    }

    /** A saved credit card; UseStatus "1" is the card payments use. */
    static final class Card {
        final int id;
        final String number, expiry, bank;
        String useStatus;

        Card(int id, String number, String expiry, String bank, String useStatus) {
            this.id = id;
            this.number = number;
            this.expiry = expiry;
            this.bank = bank;
            this.useStatus = useStatus;
        }
    }

    /** Issuing banks by the card number's first four digits. */
    static final Map<String, String> CARD_BANKS = Map.of("4000", "臺灣銀行", "5200", "台新銀行");

    /** EXC11 (the member's cards and the PostData EXC12 takes) and EXC12 (Type 1 add, 2 make it the card used, else delete). */
    private static void registerCards(StandInServer server) {
        server.codes.put("EXC11", r -> server.store.withMember(r, m -> {
            List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (Card c : m.creditCards) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("MI_REG_ID", m.regId);
                row.put("EXPIRY_DATE", c.expiry);
                row.put("AUTH_STATUS", "1");
                row.put("USE_STATUS", c.useStatus);
                row.put("LAST_FOUR", c.number.substring(12));
                row.put("BANK_NAME", c.bank);
                row.put("UpdatePostData", "U" + c.id);
                row.put("DelPostData", "D" + c.id);
                list.add(row);
            }
            return Reply.ok(Map.of("creditInformation", list, "PostData", "C" + m.regId));
        }));
        server.codes.put("EXC12", r -> server.store.withMember(r, m -> {
            if (!str(r, "PostData").equals("C" + m.regId)) return Reply.error("EXC120001", "資料已逾時，請重新操作");
            if ("1".equals(str(r, "Type"))) {
                String number = str(r, "CreditNo1") + str(r, "CreditNo2") + str(r, "CreditNo3") + str(r, "CreditNo4");
                String bank = CARD_BANKS.get(str(r, "CreditNo1"));
                if (bank == null || !number.matches("\\d{16}") || !str(r, "BackNum").matches("\\d{3}")) return Reply.error("EXC120002", "信用卡驗證失敗");
                if (m.creditCards.stream().anyMatch(c -> c.number.equals(number))) return Reply.error("EXC120003", "此信用卡已綁定");
                Card added = new Card(++bankIds, number, str(r, "LimitM") + "/" + str(r, "LimitY"), bank, "yes".equals(str(r, "SettingCredit")) ? "1" : "0");
                // As with Type 2, the card made the one in use is the only one.
                if ("1".equals(added.useStatus)) m.creditCards.forEach(c -> c.useStatus = "0");
                m.creditCards.add(added);
                if (!"M3".equals(m.grade)) m.grade = "M2";
                return Reply.ok(new LinkedHashMap<>());
            }
            boolean update = "2".equals(str(r, "Type"));
            String value = str(r, update ? "UpdatePostData" : "DelPostData");
            Card card = m.creditCards.stream().filter(c -> value.equals((update ? "U" : "D") + c.id)).findFirst().orElse(null);
            if (card == null) return Reply.error("EXC120004", "查無此信用卡");
            if (update) m.creditCards.forEach(c -> c.useStatus = c == card ? "1" : "0");
            else m.creditCards.remove(card);
            return Reply.ok(new LinkedHashMap<>());
        }));
    }
}
