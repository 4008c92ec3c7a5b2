/*
 * Stand-in for the company's server, which can't be had: the registration and verification codes
 * (field checks, cities, terms, register, e-mail and phone codes, payment password, identity, address),
 * each computed from the Store. A registration becomes a member (who can log in with MEM16) at MEM9.
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class RegisterCodes {
    /** The cities and towns MEM29 answers: city, then town and zip pairs. */
    static final String[][] CITIES = {
        {"臺北市", "中正區", "100", "大安區", "106", "信義區", "110"},
        {"新北市", "板橋區", "220", "三重區", "241"},
    };
    private final Store store;

    private RegisterCodes(Store store) {
        this.store = store;
    }

    static void register(StandInServer server) {
        RegisterCodes c = new RegisterCodes(server.store);
        Map<String, StandInServer.Handler> codes = server.codes;
        codes.put("MEM1", c::checkUnused);
        codes.put("MEM2", c::checkPassword);
        codes.put("MEM29", r -> Reply.ok(Map.of("CITY", cities())));
        codes.put("MEM11", r -> Reply.ok(Map.of(
                "Mem_Statment", Map.of("Content", "會員條款：本服務依電子支付機構管理條例提供。", "Version", "1"),
                "Privacy", Map.of("Content", "隱私權聲明：會員資料僅用於本服務。", "Version", "1"))));
        codes.put("MEM3", c::submit);
        codes.put("MEM14", r -> c.sendCode(r, "MemEmail", true));
        codes.put("MEM15", r -> c.sendCode(r, "MobileNumber", false));
        codes.put("MEM5", c::verifyEmail);
        codes.put("MEM24", r -> c.store.withMember(r, m -> {
            m.statementCheck = 1;
            m.privacyCheck = 1;
            return Reply.ok(new LinkedHashMap<>());
        }));
        codes.put("MEM8", r -> {
            Reply error = c.payPasswordError(str(r, "PaymentPWD"));
            return error != null ? error : Reply.ok(new LinkedHashMap<>());
        });
        codes.put("MEM9", c::setPayPassword);
        codes.put("MEM27", c::identity);
        codes.put("MEM23", c::update);
    }

    static List<Map<String, Object>> cities() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] city : CITIES) {
            List<Map<String, String>> towns = new ArrayList<>();
            for (int i = 1; i < city.length; i += 2) {
                towns.add(Map.of("CT_CITY", city[0], "CT_TOWN", city[i], "CT_ZIP", city[i + 1]));
            }
            list.add(Map.of("CCT_NAME", city[0], "TOWN", towns));
        }
        return list;
    }

    private boolean taken(java.util.function.Predicate<Member> used) {
        for (Member m : store.members.values()) if (used.test(m)) return true;
        for (Member m : store.registrations.values()) if (used.test(m)) return true;
        return false;
    }

    /** MEM1: Type 1 Account, 2 Email, 3 Mobile (MEM10041: already used), 4 MemPersonID; SUCCESS if no one has it. */
    private Reply checkUnused(Map<String, Object> r) {
        switch (str(r, "Type")) {
            case "1":
                return taken(m -> m.account.equals(str(r, "Account"))) ? Reply.error("MEM10011", "此帳號已被使用") : Reply.ok(Map.of());
            case "2":
                return taken(m -> m.email.equalsIgnoreCase(str(r, "Email"))) ? Reply.error("MEM10021", "此電子信箱已被使用") : Reply.ok(Map.of());
            case "3":
                return taken(m -> m.mobile.equals(str(r, "Mobile"))) ? Reply.error("MEM10041", "此手機號碼已被使用") : Reply.ok(Map.of());
            case "4":
                return taken(m -> m.personId.equalsIgnoreCase(str(r, "MemPersonID"))) ? Reply.error("IDN10003", "此身分證字號已註冊") : Reply.ok(Map.of());
            default:
                return Reply.error("APP10001", "資料錯誤");
        }
    }

    /** MEM2: the login password (as typed) must hold letters and digits and not hold the account. */
    private Reply checkPassword(Map<String, Object> r) {
        String pwd = str(r, "Password");
        if (!pwd.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8,20}")) return Reply.error("PWD10001", "密碼須為8-20位英數混合");
        if (!str(r, "Account").isEmpty() && pwd.contains(str(r, "Account"))) return Reply.error("PWD10003", "密碼不可包含帳號");
        return Reply.ok(Map.of());
    }

    /** MEM3: the registration form (RegisterData.toMap); answers OutputData, the data token for MEM14. */
    private Reply submit(Map<String, Object> r) {
        String account = str(r, "MemAcc");
        if (taken(m -> m.account.equals(account))) return Reply.error("MEM10011", "此帳號已被使用");
        if (taken(m -> m.personId.equalsIgnoreCase(str(r, "MemPersonID")))) return Reply.error("IDN10003", "此身分證字號已註冊");
        if (str(r, "MemPd").isEmpty() || !str(r, "MemPd").equals(str(r, "ConfirmMemPd"))) {
            return Reply.error("PWD10004", "兩次輸入的密碼不相同");
        }
        Member m = store.addMember(account, str(r, "MemPd"));
        store.members.remove(account);
        m.name = str(r, "MemName");
        m.personId = str(r, "MemPersonID");
        m.mobile = str(r, "MemMobile");
        m.city = str(r, "ComCity");
        m.town = str(r, "ComDistrict");
        m.zip = str(r, "ComZipcode");
        m.address = str(r, "ComAddr");
        m.emailCheck = 0;
        m.mobileCheck = 0;
        m.tradePwdCheck = 0;
        String token = StandInServer.randomString(32, Store.ALNUM);
        store.registrations.put(token, m);
        return Reply.ok(Map.of("OutputData", token));
    }

    /** The member of InputData (a registration's data token) or of Token (a logged-in member). */
    private Member memberOf(Map<String, Object> r) {
        return r.containsKey("Token") ? store.byToken(str(r, "Token")) : store.registrations.get(str(r, "InputData"));
    }

    /** MEM14 (MemEmail) and MEM15 (MobileNumber): sends a six-digit code there and answers its SessionID. */
    private Reply sendCode(Map<String, Object> r, String field, boolean email) {
        Member m = memberOf(r);
        if (m == null) return Reply.error("APP10002", "驗證逾時，請重新操作");
        String to = str(r, field);
        if (email ? taken(o -> o != m && o.email.equalsIgnoreCase(to)) : taken(o -> o != m && o.mobile.equals(to))) {
            return Reply.error(email ? "MEM10021" : "MEM10041", email ? "此電子信箱已被使用" : "此手機號碼已被使用");
        }
        if (email) m.email = to;
        else m.mobile = to;
        String session = StandInServer.randomString(32, Store.ALNUM);
        String code = StandInServer.randomString(6, "0123456789");
        store.sessions.put(session, m);
        store.smsCodes.put(session, code);
        store.outbox.add(to + ": 驗證碼 " + code);
        return Reply.ok(Map.of("SessionID", session));
    }

    /** MEM5: SessionID + OtpEmailNumber; a right code checks the e-mail and answers a new data token. */
    private Reply verifyEmail(Map<String, Object> r) {
        String session = str(r, "SessionID");
        Member m = store.sessions.get(session);
        if (m == null) return Reply.error("MEM80018", "驗證逾時，請重新操作");
        if (!str(r, "OtpEmailNumber").equals(store.smsCodes.get(session))) return Reply.error("MEM80019", "驗證碼錯誤");
        store.sessions.remove(session);
        store.smsCodes.remove(session);
        m.emailCheck = 1;
        String token = StandInServer.randomString(32, Store.ALNUM);
        if (store.registrations.containsValue(m)) store.registrations.put(token, m);
        return Reply.ok(Map.of("OutputData", token));
    }

    /** The payment password (as typed) must be six digits. */
    private Reply payPasswordError(String pwd) {
        return pwd.matches("[0-9]{6}") ? null : Reply.error("PWD10002", "支付密碼須為6位數字");
    }

    /**
     * MEM9: PaymentPWD + MobileInfo + InputData (the MEM7 token of a phone-checked registration) or Token.
     * Sets the payment password; a registration becomes a member, logged in: answers the member bundle.
     */
    private Reply setPayPassword(Map<String, Object> r) {
        Member m = r.containsKey("Token") ? store.byToken(str(r, "Token")) : store.resetTokens.get(str(r, "InputData"));
        if (m == null) return Reply.error("APP10002", "驗證逾時，請重新操作");
        Reply error = payPasswordError(str(r, "PaymentPWD"));
        if (error != null) return error;
        m.payPassword = Store.sha256(str(r, "PaymentPWD"));
        m.tradePwdCheck = 1;
        if (!r.containsKey("Token")) {
            store.resetTokens.remove(str(r, "InputData"));
            store.registrations.values().removeIf(each -> each == m);
            store.members.put(m.account, m);
        }
        return Reply.ok(new MemberCodes(store).bundle(m, store.newToken(m)));
    }

    /** MEM27: the identity card's issue date and place and the birth date; all given checks the identity. */
    private Reply identity(Map<String, Object> r) {
        return store.withMember(r, m -> {
            for (String key : new String[] {"MemIdYear", "MemIdMonth", "MemIdDay", "MemIdPlace", "BirthYear", "BirthMonth", "BirthDay"}) {
                if (str(r, key).isEmpty()) return Reply.error("IDN10001", "身分資料不完整");
            }
            m.cidCheck = 2;
            return Reply.ok(new LinkedHashMap<>());
        });
    }

    /** MEM23 UpdateType ADDRESS: ComCity, ComDistrict, ComZipcode, ComAddr. */
    private Reply update(Map<String, Object> r) {
        return store.withMember(r, m -> {
            if (!"ADDRESS".equals(str(r, "UpdateType"))) return Reply.error("APP10001", "查無此更新類型");
            if (str(r, "ComAddr").isEmpty()) return Reply.error("MEM10023", "地址未填");
            m.city = str(r, "ComCity");
            m.town = str(r, "ComDistrict");
            m.zip = str(r, "ComZipcode");
            m.address = str(r, "ComAddr");
            return Reply.ok(new LinkedHashMap<>());
        });
    }
}
