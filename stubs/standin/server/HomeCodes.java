/*
 * Stand-in for the company's server: the home codes (balance and transfer fee, push-token
 * registration and revocation), each computed from the Store.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class HomeCodes {
    private HomeCodes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        Map<String, StandInServer.Handler> codes = server.codes;
        // SET01: MemID + Type ("TransferFee"); answers the fee and the member's two balances.
        codes.put("SET1", r -> {
            Member m = store.byRegId(str(r, "MemID"));
            if (m == null) return Reply.error("SET10001", "查無會員資料");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("MemID", m.regId);
            info.put("AccAmt", m.accountAmt);
            info.put("StoreAmt", m.storeAmt);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Fee", "TransferFee".equals(str(r, "Type")) ? store.transferFee : 0);
            result.put("MemInfo", info);
            return Reply.ok(result);
        });
        // MSG01 keeps the member's push token (AppSn); MSG02 revokes it.
        codes.put("MSG1", r -> store.withMember(r, m -> {
            m.appSn = str(r, "AppSn");
            return Reply.ok(new LinkedHashMap<>());
        }));
        codes.put("MSG2", r -> store.withMember(r, m -> {
            m.appSn = "";
            return Reply.ok(new LinkedHashMap<>());
        }));
    }
}
