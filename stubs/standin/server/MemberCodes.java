/*
 * Stand-in for the company's server, which can't be had: the member codes (version check, logins,
 * MOTP binding, member data), each computed from the Store.
 */
package standin.server;

import com.getotpkey.GetOTPKey;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class MemberCodes {
    private final Store store;

    MemberCodes(Store store) {
        this.store = store;
    }

    static void register(StandInServer server) {
        MemberCodes c = new MemberCodes(server.store);
        Map<String, StandInServer.Handler> codes = server.codes;
        codes.put("MEM10", r -> Reply.ok(Map.of("Version", c.store.version, "Update", c.store.update)));
        codes.put("MEM16", c::loginWithPassword);
        codes.put("MEM22", r -> c.loginWithCredential(r, true));
        codes.put("MEM31", r -> c.loginWithCredential(r, false));
        codes.put("MEM21", c::verifyMotpLogin);
        codes.put("MEM19", c::bindMotp);
        codes.put("MEM28", c::resendRestoreCode);
        codes.put("MEM17", r -> c.store.withMember(r, m -> Reply.ok(c.bundle(m, str(r, "Token")))));
        codes.put("MEM25", c::identityNotice);
        codes.put("MEM4", r -> {
            Member m = c.store.sessions.get(str(r, "SessionID"));
            return m == null ? Reply.error("APP10002", "驗證逾時，請重新操作") : Reply.ok(c.sendSms(m, str(r, "SessionID")));
        });
        codes.put("MEM7", c::verifySms);
        codes.put("MEM26", c::resetPassword);
        codes.put("MEM32", r -> {
            Member m = c.store.byRegId(str(r, "RegID"));
            return m == null ? Reply.error("APP10002", "查無會員資料") : Reply.ok(c.bundle(m, c.store.newToken(m)));
        });
    }

    /** MEM16: Account + Password (SHA-256) + MobileInfo; answers the member bundle. */
    private Reply loginWithPassword(Map<String, Object> r) {
        Member m = store.members.get(str(r, "Account"));
        if (m == null || !m.password.equals(str(r, "Password"))) return Reply.error("MEM40019", "帳號或密碼錯誤");
        Reply refused = checkMemberDevice(m, str(r, "MobileInfo"));
        return refused != null ? refused : Reply.ok(bundle(m, store.newToken(m)));
    }

    /** MEM22 (answers the member bundle) and MEM31 (answers the Token): PaymentPWD, Number8 or GraphicLock. */
    private Reply loginWithCredential(Map<String, Object> r, boolean bundle) {
        Member m = store.members.get(str(r, "Account"));
        String device = str(r, "MobileInfo");
        boolean ok = m != null && (r.containsKey("PaymentPWD") ? str(r, "PaymentPWD").equals(m.payPassword)
                : r.containsKey("GraphicLock") ? str(r, "GraphicLock").equals(m.graphicLock)
                : r.containsKey("Number8") && device.equals(m.motpDevice) && motpMatches(device, str(r, "Number8")));
        if (!ok) return Reply.error("MEM40019", "帳號或密碼錯誤");
        Reply refused = checkMemberDevice(m, device);
        if (refused != null) return refused;
        m.appSn = str(r, "AppSn");
        String token = store.newToken(m);
        return Reply.ok(bundle ? bundle(m, token) : Map.of("Token", token));
    }

    /**
     * A suspended member may not log in; a device whose MOTP is bound to another member is refused
     * (MOTP10007); a member whose MOTP is bound to another device must prove it with the MOTP or the
     * restore code first (MOTP10006 with a Token for MEM21).
     */
    private Reply checkMemberDevice(Member m, String device) {
        if (m.authLogin != 1 || !"1".equals(m.status) && !"0".equals(m.status)) {
            return Reply.error("APP20024", "帳號已停用，請洽客服");
        }
        for (Member other : store.members.values()) {
            if (other != m && device.equals(other.motpDevice)) return Reply.error("MOTP10007", "此裝置已被其他帳號綁定");
        }
        if (m.motpDevice != null && !m.motpDevice.equals(device)) {
            String token = StandInServer.randomString(40, Store.ALNUM);
            store.pendingMembers.put(token, m);
            store.pendingDevices.put(token, device);
            return new Reply("MOTP10006", "請驗證動態密碼", Map.of("Token", token));
        }
        return null;
    }

    /** MEM21 Type 1 (Account, Password, Number8) or Type 2 (RestoreCode): moves the MOTP to the waiting device. */
    private Reply verifyMotpLogin(Map<String, Object> r) {
        String token = str(r, "Token");
        Member m = store.pendingMembers.get(token);
        if (m == null) return Reply.error("APP10002", "登入逾時，請重新登入");
        boolean byRestoreCode = "2".equals(str(r, "Type"));
        if (!byRestoreCode && !(m.account.equals(str(r, "Account")) && m.password.equals(str(r, "Password")))) {
            return Reply.error("MEM40019", "帳號或密碼錯誤");
        }
        boolean ok = byRestoreCode
                ? !m.restoreCode.isEmpty() && m.restoreCode.equals(str(r, "RestoreCode"))
                : motpMatches(m.motpDevice, str(r, "Number8"));
        if (!ok) return Reply.error("MEM40008", "動態密碼驗證失敗");
        m.motpDevice = store.pendingDevices.remove(token);
        store.pendingMembers.remove(token);
        return Reply.ok(new LinkedHashMap<>());
    }

    /** MEM28 Type 2: mails the restore code again to the member of a login waiting for it (MOTP10006 Token). */
    private Reply resendRestoreCode(Map<String, Object> r) {
        Member m = store.pendingMembers.get(str(r, "Token"));
        if (m == null) return Reply.error("APP10002", "登入逾時，請重新登入");
        if (!"2".equals(str(r, "Type"))) return Reply.error("APP10003", "不支援的類型");
        if (m.restoreCode.isEmpty() || m.email.isEmpty()) return Reply.error("MEM40028", "無法寄送換機碼");
        store.outbox.add(m.email + ": 換機碼 " + m.restoreCode);
        return Reply.ok(new LinkedHashMap<>());
    }

    /** MEM19: binds the member's MOTP to this device (MobileInfo, Number8) and hands out a new restore code. */
    private Reply bindMotp(Map<String, Object> r) {
        return store.withMember(r, m -> {
            String device = str(r, "MobileInfo");
            for (Member other : store.members.values()) {
                if (other != m && device.equals(other.motpDevice)) return Reply.error("MOTP10007", "此裝置已被其他帳號綁定");
            }
            if (!motpMatches(device, str(r, "Number8"))) return Reply.error("MEM40008", "動態密碼驗證失敗");
            m.motpDevice = device;
            m.restoreCode = StandInServer.randomString(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
            return Reply.ok(Map.of("RestoreCode", m.restoreCode));
        });
    }

    /**
     * MEM25, forgot account/password: the member of MemPersonID (and Account). Type 3 sends the account
     * to the e-mail (NoticeWay 1) or mobile (2); Type 1 opens a session; Type 2 also texts an SMS code.
     */
    private Reply identityNotice(Map<String, Object> r) {
        Member m = null;
        for (Member each : store.members.values()) {
            if (each.personId.equalsIgnoreCase(str(r, "MemPersonID"))
                    && ("3".equals(str(r, "Type")) || each.account.equals(str(r, "Account")))) m = each;
        }
        if (m == null || m.personId.isEmpty()) return Reply.error("MEM40007", "查無會員資料");
        if ("3".equals(str(r, "Type"))) {
            store.outbox.add(("1".equals(str(r, "NoticeWay")) ? m.email : m.mobile) + ": 您的帳號 " + m.account);
            return Reply.ok(new LinkedHashMap<>());
        }
        String session = StandInServer.randomString(32, Store.ALNUM);
        store.sessions.put(session, m);
        Map<String, Object> result = "2".equals(str(r, "Type")) ? sendSms(m, session) : new LinkedHashMap<>();
        result.put("SessionID", session);
        result.put("OutputData", session);
        result.put("MemMobile", m.mobile.length() < 7 ? m.mobile
                : m.mobile.substring(0, 4) + "***" + m.mobile.substring(m.mobile.length() - 3));
        return Reply.ok(result);
    }

    /** Texts a fresh six-digit code for the session to the member's mobile. */
    private Map<String, Object> sendSms(Member m, String session) {
        String code = StandInServer.randomString(6, "0123456789");
        store.smsCodes.put(session, code);
        store.outbox.add(m.mobile + ": 驗證碼 " + code);
        return new LinkedHashMap<>();
    }

    /** MEM7: SessionID + OtpPhoneNumber; a right code gives a one-time reset token in OutputData. */
    private Reply verifySms(Map<String, Object> r) {
        String session = str(r, "SessionID");
        Member m = store.sessions.get(session);
        if (m == null) return Reply.error("APP10002", "驗證逾時，請重新操作");
        if (!str(r, "OtpPhoneNumber").equals(store.smsCodes.get(session))) return Reply.error("SMS02002", "簡訊驗證碼錯誤");
        store.smsCodes.remove(session);
        store.sessions.remove(session);
        m.mobileCheck = 1;
        String token = StandInServer.randomString(32, Store.ALNUM);
        store.resetTokens.put(token, m);
        return Reply.ok(Map.of("OutputData", token));
    }

    /**
     * MEM26: Type 1 sets the login password with a MEM7 reset token; Type 2 sets the payment password
     * with a MEM25 session and the login password (Password, SHA-256). MemPd is sent as typed.
     */
    private Reply resetPassword(Map<String, Object> r) {
        boolean login = "1".equals(str(r, "Type"));
        Member m = (login ? store.resetTokens : store.sessions).get(str(r, "InputData"));
        if (m == null) return Reply.error("APP10002", "驗證逾時，請重新操作");
        if (str(r, "MemPd").isEmpty() || !str(r, "MemPd").equals(str(r, "ConfirmMemPd"))) {
            return Reply.error("PWD10004", "兩次輸入的密碼不相同");
        }
        if ((!login || r.containsKey("Password")) && !str(r, "Password").equals(m.password)) return Reply.error("MEM40019", "登入密碼錯誤");
        if (login) m.password = Store.sha256(str(r, "MemPd"));
        else m.payPassword = Store.sha256(str(r, "MemPd"));
        (login ? store.resetTokens : store.sessions).remove(str(r, "InputData"));
        return Reply.ok(new LinkedHashMap<>());
    }

    /** True if the number the app sends (its code, short ones with one zero in front) is the device's MOTP for a 30-second step from a minute ago to now. */
    static boolean motpMatches(String device, String number8) {
        long now = System.currentTimeMillis() / 1000;
        for (long t = now - 60; t <= now + 30; t += 30) {
            if (number8.matches("[0-9]{1,8}") && Integer.parseInt(number8) == new GetOTPKey().getTOTPwithTIME(device, t)[0]) return true;
        }
        return false;
    }

    /** The member bundle MEM16/17/22/32 answer: profile, limits, verification flags, chat identity and rights. */
    Map<String, Object> bundle(Member m, String token) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("VMS_NAME", m.name);
        b.put("VMS_STATUS", m.status);
        b.put("VMS_REG_ID", m.regId);
        b.put("VMS_ACCOUNT_CODE", m.accountCode);
        b.put("VMS_MOBILE", m.mobile);
        b.put("VMS_EMAIL", m.email);
        b.put("VMS_LOGIN_ACC", m.account);
        b.put("VMS_UNI_CID", m.personId);
        b.put("VMS_ZIP", m.zip);
        b.put("VMS_ADDR", m.address);
        b.put("VMS_CITY", m.city);
        b.put("VMS_TOWN", m.town);
        b.put("VMS_GRADE", m.grade);
        b.put("Token", token);
        b.put("VMS_TOKEN", token);
        b.put("VMS_RESTORE_CODE", m.restoreCode);
        b.put("VMS_FMI_KEY", m.fmiKey);
        b.put("VMS_FMI_IV", m.fmiIv);
        b.put("StoreAmt", String.valueOf(m.storeAmt));
        b.put("AccountAmt", String.valueOf(m.accountAmt));
        b.put("USED_PAY", String.valueOf(m.usedPay));
        b.put("LIMIT_PAY", String.valueOf(m.limitPay));
        b.put("USED_INCOME", String.valueOf(m.usedIncome));
        b.put("LIMIT_INCOME", String.valueOf(m.limitIncome));
        b.put("USED_TRANSFER_PAY", String.valueOf(m.usedTransferPay));
        b.put("LIMIT_TRANSFER_PAY", String.valueOf(m.limitTransferPay));
        b.put("USED_TRANSFER_INCOME", String.valueOf(m.usedTransferIncome));
        b.put("LIMIT_TRANSFER_INCOME", String.valueOf(m.limitTransferIncome));
        b.put("VMS_STATMENT_CHECK", m.statementCheck);
        b.put("VMS_PRIVACY_CHECK", m.privacyCheck);
        b.put("VMS_MOBILE_CHECK", m.mobileCheck);
        b.put("VMS_EMAIL_CHECK", m.emailCheck);
        b.put("VMS_TRADE_PWD_CHECK", m.tradePwdCheck);
        b.put("VMS_CID_CHECK", m.cidCheck);
        b.put("VMS_FMI_DATA", List.of(Map.of("FMI_REG_ID", m.fmiRegId, "FMI_NICKNAME", m.nickname,
                "FMI_TYPE", m.fmiType, "FMI_PIC", m.fmiPic)));
        b.put("VMS_AUTH_DATA", List.of(Map.of("LOGIN", m.authLogin, "WITHDRAW", m.authWithdraw, "PAYMENT", m.authPayment)));
        return b;
    }
}
