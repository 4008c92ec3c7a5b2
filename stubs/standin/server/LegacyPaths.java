/*
 * The older screens' direct-HTTP paths on the stand-in server (notes/server.md 1b): POST forms with
 * PostData_ (Base64 of AES/CBC/PKCS7 over the query string, the access key's key and IV) and Index_;
 * the reply is the Base64 of the encrypted envelope {status, message, result}. Each path computes
 * from the server's members and the legacy state kept here (companies, news, merchants, push ids).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Reply;

public final class LegacyPaths {
    /** A merchant (特店) of a member, with its payment switches and EPG payment links. */
    public static final class Merchant {
        public final String id, name;
        public final Member owner;
        public String urlName = "";
        public final Map<String, String> paymentStatus = new LinkedHashMap<>();
        public final List<Map<String, String>> links = new ArrayList<>();

        Merchant(String id, String name, Member owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
            for (String s : new String[] {"Credit", "CreditIns", "Cvs", "Webatm", "Barcode", "Vacc", "Unionpay", "Alipay", "Tenpay"}) {
                paymentStatus.put(s + "Status", "Credit".equals(s) ? "1" : "0");
            }
        }

        /** Adds an EPG payment link for a product; it has sold nothing yet. */
        public Map<String, String> addLink(String product, String amount, String server) {
            Map<String, String> link = new LinkedHashMap<>();
            link.put("SysID", String.valueOf(links.size() + 1));
            link.put("Product", product);
            link.put("Amount", amount);
            link.put("Link", server + "/epg/" + id + "/" + link.get("SysID"));
            link.put("MerLink", server + "/epg/" + urlName);
            link.put("Count", "0");
            links.add(link);
            return link;
        }
    }

    private static final Map<StandInServer, LegacyPaths> ALL = new WeakHashMap<>();
    /** The feedback screen's two paths answer with the binary ciphertext, not its Base64. */
    private static final java.util.Set<String> BINARY_REPLIES = java.util.Set.of(
            "/API/APP_API/APP_recive_sent_to_db/get_member_data", "/API/APP_API/APP_recive_sent_to_db/app_feedback_mail_api");

    private final StandInServer server;
    private final Map<String, Handler> paths = new LinkedHashMap<>();
    private String index, key, iv;
    /** Company admins: the Member's personId holds the company's UBN (統一編號). */
    public final List<Member> companies = new ArrayList<>();
    /** News: SysID, Date, Title. */
    public final List<Map<String, String>> news = new ArrayList<>();
    public final List<Merchant> merchants = new ArrayList<>();
    /** Push registrations: member account to device RegID. */
    public final Map<String, String> pushRegIds = new LinkedHashMap<>();

    private LegacyPaths(StandInServer server) {
        this.server = server;
        String db = "/API/APP_API/APP_recive_sent_to_db/";
        paths.put(db + "member_login", this::login);
        paths.put(db + "get_announcement_list", r -> Reply.ok(news));
        paths.put(db + "get_member_data", r -> server.store.withMember(r, m -> Reply.ok(Map.of(
                "UserName", m.name, "Tel", "", "TelExt", "", "Phone", m.mobile))));
        paths.put(db + "app_feedback_mail_api", r -> server.store.withMember(r, m -> {
            if (StandInServer.str(r, "Content").isEmpty()) return Reply.error("APP10005", "請填寫意見內容");
            server.store.outbox.add("service: " + StandInServer.str(r, "Name") + " " + StandInServer.str(r, "Content"));
            return Reply.ok("");
        }));
        paths.put(db + "app_registration", r -> server.store.withMember(r, m -> {
            pushRegIds.put(m.account, StandInServer.str(r, "RegID"));
            return Reply.ok("");
        }));
        paths.put(db + "app_registration_cancel", r -> pushRegIds.values().remove(StandInServer.str(r, "RegID"))
                ? Reply.ok("") : Reply.error("APP10006", "查無此裝置"));
        paths.put("/API/APP_API/APP_recive_sent_to_db_II/get_merchant_payment", this::merchantPayments);
        paths.put("/API/APP_API/APP_recive_sent_to_db_II/get_merchant_epg_link", this::epgLinks);
        paths.put("/API/APP_API/APP_express_payment_link/create_epg_name", this::createEpgName);
        paths.put("/gateway", this::forgotPassword);
        paths.put("/portal", this::forgotPassword);
    }

    /** The legacy state of this server. */
    public static synchronized LegacyPaths of(StandInServer server) {
        return ALL.computeIfAbsent(server, LegacyPaths::new);
    }

    /** Called once by StandInServer.start: serves every path with the access key triple. */
    static void register(StandInServer server, HttpServer http, String index, String key, String iv) {
        LegacyPaths legacy = of(server);
        legacy.index = index;
        legacy.key = key;
        legacy.iv = iv;
        for (String path : legacy.paths.keySet()) http.createContext(path, legacy::serve);
    }

    public Member addCompany(String ubn, String account, String password) {
        Member m = new Member();
        m.account = account;
        m.personId = ubn;
        m.name = account;
        m.password = Store.sha256(password);
        companies.add(m);
        return m;
    }

    public Merchant addMerchant(Member owner, String name) {
        Merchant merchant = new Merchant("MS" + (1000 + merchants.size()), name, owner);
        merchants.add(merchant);
        return merchant;
    }

    private Reply login(Map<String, Object> r) {
        String account = StandInServer.str(r, "Account");
        Member m = null;
        if ("2".equals(StandInServer.str(r, "MemComType"))) {
            for (Member c : companies) {
                if (c.account.equals(account) && c.personId.equals(StandInServer.str(r, "UBN"))) m = c;
            }
        } else {
            m = server.store.members.get(account);
        }
        if (m == null || !m.password.equals(StandInServer.str(r, "Password"))) return Reply.error("MEM40019", "帳號或密碼錯誤");
        return Reply.ok(Map.of("Token", server.store.newToken(m)));
    }

    /** Forgotten password: the account and its e-mail (or UBN) must match; a new password is mailed. */
    private Reply forgotPassword(Map<String, Object> r) {
        Member m = null;
        if ("main/forget_password/get_company_password".equals(StandInServer.str(r, "APIPortal"))) {
            for (Member c : companies) {
                if (c.account.equals(StandInServer.str(r, "PowerID")) && c.personId.equals(StandInServer.str(r, "UBN"))) m = c;
            }
        } else if ("main/forget_password/get_user_password".equals(StandInServer.str(r, "APIPortal"))) {
            m = server.store.members.get(StandInServer.str(r, "Account"));
            if (m != null && !m.email.equalsIgnoreCase(StandInServer.str(r, "Mail"))) m = null;
        } else {
            return Reply.error("APP10001", "查無此功能");
        }
        if (m == null) return Reply.error("APP10003", "查無此會員資料");
        String password = StandInServer.randomString(8, Store.ALNUM);
        m.password = Store.sha256(password);
        server.store.outbox.add(m.email + ": 新密碼 " + password);
        return Reply.ok("");
    }

    private Reply merchantPayments(Map<String, Object> r) {
        return server.store.withMember(r, m -> {
            List<Object> result = new ArrayList<>();
            for (Merchant merchant : merchants) {
                if (merchant.owner != m) continue;
                List<Object> custom = new ArrayList<>();
                merchant.paymentStatus.forEach((name, value) -> custom.add(Map.of("PaymentName", name, "PaymentValue", value)));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("MerchantID", merchant.id);
                item.put("MerchantName", merchant.name);
                item.put("URLName", merchant.urlName);
                item.put("PaymentStatus", merchant.paymentStatus);
                item.put("CustomStatus", custom);
                result.add(item);
            }
            return result.isEmpty() ? Reply.error("APP10032", "您尚未建立特店") : Reply.ok(result);
        });
    }

    /** OrderType 1: newest link first (SysID); otherwise most sold first (Count). */
    private Reply epgLinks(Map<String, Object> r) {
        for (Merchant merchant : merchants) {
            if (!merchant.id.equals(StandInServer.str(r, "MerchantID"))) continue;
            if (merchant.links.isEmpty()) return Reply.error("APP10034", "尚無付款連結");
            String sortKey = "1".equals(StandInServer.str(r, "OrderType")) ? "SysID" : "Count";
            List<Map<String, String>> links = new ArrayList<>(merchant.links);
            links.sort(Comparator.comparing((Map<String, String> l) -> Integer.parseInt(l.get(sortKey))).reversed());
            return Reply.ok(links);
        }
        return Reply.error("APP10033", "查無此特店");
    }

    private Reply createEpgName(Map<String, Object> r) {
        return server.store.withMember(r, m -> {
            String name = StandInServer.str(r, "EPGName");
            Merchant target = null;
            for (Merchant merchant : merchants) {
                if (merchant.urlName.equalsIgnoreCase(name)) return Reply.error("APP10035", "此網址名稱已被使用");
                if (merchant.owner == m && merchant.id.equals(StandInServer.str(r, "MerID"))) target = merchant;
            }
            if (target == null) return Reply.error("APP10033", "查無此特店");
            target.urlName = name;
            return new Reply("SUCCESS", "商店網址建立成功", name);
        });
    }

    private void serve(HttpExchange exchange) throws java.io.IOException {
        try (exchange) {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
            String reply = null;
            String path = exchange.getRequestURI().getPath();
            Handler handler = paths.get(path);
            if (handler != null && index.equals(form.get("Index_"))) {
                try {
                    Map<String, Object> request = StandInServer.parseQuery(new String(
                            cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(form.get("PostData_"))), StandardCharsets.UTF_8));
                    Reply answer;
                    synchronized (server.store) {
                        answer = handler.handle(request);
                    }
                    Map<String, Object> envelope = new LinkedHashMap<>();
                    envelope.put("status", answer.status);
                    envelope.put("message", answer.message);
                    envelope.put("result", answer.result);
                    byte[] sealed = cipher(Cipher.ENCRYPT_MODE).doFinal(StandInServer.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
                    reply = BINARY_REPLIES.contains(path) ? new String(sealed, StandardCharsets.ISO_8859_1)
                            : Base64.getEncoder().encodeToString(sealed);
                } catch (Exception e) {
                    reply = null;
                }
            }
            byte[] out = (reply == null ? "ERROR" : reply).getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(reply == null ? 400 : 200, out.length);
            exchange.getResponseBody().write(out);
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
