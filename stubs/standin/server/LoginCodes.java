/*
 * Stand-in for the company's server: the login screen's captcha (MEM12, MEM13), the forced password
 * change (PWD10099, MEM30) and the MOTP unbind that MEM21 does under a logged-in member's Token, each
 * computed from the Store.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class LoginCodes {
    private LoginCodes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        Map<String, StandInServer.Handler> codes = server.codes;
        // MEM12: a new captcha; Link is where its picture is fetched, SessionID the key MEM13 checks against.
        codes.put("MEM12", r -> {
            String session = StandInServer.randomString(32, Store.ALNUM);
            store.captchas.put(session, StandInServer.randomString(4, "0123456789"));
            return Reply.ok(Map.of("Link", System.getProperty("cytaro.server") + "/captcha/" + session, "SessionID", session));
        });
        // MEM13: CaptchaPwd must be the answer of SessionID's captcha; each captcha is good for one try.
        codes.put("MEM13", r -> {
            String answer = store.captchas.remove(str(r, "SessionID"));
            if (answer == null) return Reply.error("APP10002", "驗證圖片失效，請重新嘗試。");
            return answer.equals(str(r, "CaptchaPwd")) ? Reply.ok(new LinkedHashMap<>()) : Reply.error("MEM40013", "驗證碼錯誤");
        });
        // MEM16 for a member whose password must be changed first: PWD10099 with the PostData MEM30 takes.
        StandInServer.Handler passwordLogin = codes.get("MEM16");
        codes.put("MEM16", r -> {
            Member m = store.members.get(str(r, "Account"));
            if (m == null || !m.mustChangePassword || !m.password.equals(str(r, "Password"))) return passwordLogin.handle(r);
            String postData = StandInServer.randomString(32, Store.ALNUM);
            store.resetTokens.put(postData, m);
            return new Reply("PWD10099", "密碼已逾期，請修改密碼", Map.of("PostData", postData));
        });
        // MEM30: PostData of a PWD10099 answer, MemPd and ConfirmMemPd as typed; sets the new login password.
        codes.put("MEM30", r -> {
            Member m = store.resetTokens.get(str(r, "PostData"));
            if (m == null) return Reply.error("APP10002", "驗證逾時，請重新操作");
            if (str(r, "MemPd").isEmpty() || !str(r, "MemPd").equals(str(r, "ConfirmMemPd"))) {
                return Reply.error("PWD10004", "兩次輸入的密碼不相同");
            }
            store.resetTokens.remove(str(r, "PostData"));
            m.password = Store.sha256(str(r, "MemPd"));
            m.mustChangePassword = false;
            return Reply.ok(new LinkedHashMap<>());
        });
        // MEM21 under a login Token (Type 1: Account, Password, Number8 of the bound device) unbinds the MOTP.
        StandInServer.Handler motpLogin = codes.get("MEM21");
        codes.put("MEM21", r -> store.byToken(str(r, "Token")) == null ? motpLogin.handle(r) : store.withMember(r, m -> {
            if (!m.account.equals(str(r, "Account")) || !m.password.equals(str(r, "Password"))) return Reply.error("MEM40019", "帳號或密碼錯誤");
            boolean ok = m.motpDevice != null && MemberCodes.motpMatches(m.motpDevice, str(r, "Number8"));
            if (!ok) return Reply.error("MEM40008", "動態密碼驗證失敗");
            m.motpDevice = null;
            m.restoreCode = "";
            return Reply.ok(new LinkedHashMap<>());
        }));
    }
}
