/*
 * Stand-in for the company's server: the login screen's captcha (MEM12, MEM13) and the MOTP unbind
 * that MEM21 does under a logged-in member's Token, each computed from the Store.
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
        // MEM21 under a login Token (Type 1: Account, Password, Number8 of the bound device) unbinds the MOTP.
        StandInServer.Handler motpLogin = codes.get("MEM21");
        codes.put("MEM21", r -> store.byToken(str(r, "Token")) == null ? motpLogin.handle(r) : store.withMember(r, m -> {
            boolean ok = m.motpDevice != null && m.account.equals(str(r, "Account"))
                    && m.password.equals(str(r, "Password")) && MemberCodes.motpMatches(m.motpDevice, str(r, "Number8"));
            if (!ok) return Reply.error("MEM40008", "動態密碼驗證失敗");
            m.motpDevice = null;
            m.restoreCode = "";
            return Reply.ok(new LinkedHashMap<>());
        }));
    }
}
