/*
 * Stand-in for the company's server, which can't be had: the member centre codes, each computed
 * from the Store.
 */
package standin.server;

import java.util.Base64;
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
        // MEM23's other update types (ADDRESS, NICKNAME) stay with the handler registered before.
        StandInServer.Handler otherUpdates = server.codes.get("MEM23");
        server.codes.put("MEM23", r -> otherUpdates != null && !Set.of("PICTURE", "PASSWORD", "PAY_PASSWORD").contains(str(r, "UpdateType"))
                ? otherUpdates.handle(r) : store.withMember(r, m -> updateMember(m, r)));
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
    }

    /**
     * MEM23 by UpdateType: PICTURE keeps the uploaded Image1 as the member's picture; PASSWORD and
     * PAY_PASSWORD check the old password (SHA-256, as the app sends it) and store the new one hashed.
     */
    private static Reply updateMember(Member m, Map<String, Object> r) {
        switch (str(r, "UpdateType")) {
            case "PICTURE":
                if (!(r.get("Image1") instanceof byte[])) return Reply.error("MEM40023", "請選擇圖片");
                m.fmiPic = Base64.getEncoder().encodeToString((byte[]) r.get("Image1"));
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
}
