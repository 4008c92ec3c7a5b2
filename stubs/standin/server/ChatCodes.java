/*
 * Stand-in for the company's server: the friend codes (BFF2..BFF11) and sending a chat message
 * (MSG8, pushed to the receiver's chat socket), each computed from the Store's friends, invites,
 * blocks and messages. FmiSysID / FmiRegID is the caller's FMI RegID, FriendFmiSysID the other's.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

final class ChatCodes {
    private ChatCodes() {
    }

    static Set<String> of(Map<String, Set<String>> relation, String fmiRegId) {
        return relation.computeIfAbsent(fmiRegId, k -> new HashSet<>());
    }

    /** The relationship code the app stores for `other` as seen by `me`: 2 friend, 1 invited by me, 11 invites me, -1 blocked, 0 none. */
    static int relation(Store s, String me, String other) {
        if (of(s.blocks, me).contains(other)) return -1;
        if (of(s.friends, me).contains(other)) return 2;
        if (of(s.invites, me).contains(other)) return 1;
        if (of(s.invites, other).contains(me)) return 11;
        return 0;
    }

    static Map<String, Object> info(Member o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("RegID", o.fmiRegId);
        d.put("MiRegID", o.regId);
        d.put("Type", o.fmiType);
        d.put("Nickname", o.nickname);
        d.put("Pic", o.fmiPic);
        return d;
    }

    /** Runs a friendship change between the Token's member and FriendFmiSysID. */
    static StandInServer.Handler change(Store s, BiFunction<String, String, Object> action) {
        return r -> s.withMember(r, m -> {
            Member other = s.byFmiRegId(str(r, "FriendFmiSysID"));
            if (other == null || !m.fmiRegId.equals(str(r, "FmiSysID"))) return Reply.error("BFF10001", "查無此會員");
            action.apply(m.fmiRegId, other.fmiRegId);
            return Reply.ok(new LinkedHashMap<>());
        });
    }

    static void register(StandInServer server) {
        Store s = server.store;
        Map<String, StandInServer.Handler> codes = server.codes;
        // BFF2: the other member as the caller sees them (Type = relationship).
        codes.put("BFF2", r -> s.withMember(r, m -> {
            Member o = s.byFmiRegId(str(r, "FriendFmiSysID"));
            if (o == null) return Reply.error("BFF10001", "查無此會員");
            Map<String, Object> acc = new LinkedHashMap<>();
            acc.put("MI_NAME", o.name);
            // The e-account as the transfer form takes it: its 3-digit code, then the number.
            acc.put("MI_ACCOUNT_TYPE", o.accountCode.substring(0, 3));
            acc.put("MI_ACCOUNT_CODE", o.accountCode.substring(3));
            acc.put("MI_GRADE", o.grade);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Type", relation(s, m.fmiRegId, o.fmiRegId));
            result.put("EAccount", acc);
            result.put("Data", info(o));
            return Reply.ok(result);
        }));
        // BFF3: invite, or accept when the other has already invited the caller.
        codes.put("BFF3", change(s, (me, o) -> {
            if (of(s.invites, o).remove(me)) {
                of(s.friends, me).add(o);
                return of(s.friends, o).add(me);
            }
            return of(s.invites, me).add(o);
        }));
        // BFF4: reject an invite received; BFF6: cancel an invite sent.
        codes.put("BFF4", change(s, (me, o) -> of(s.invites, o).remove(me)));
        codes.put("BFF6", change(s, (me, o) -> of(s.invites, me).remove(o)));
        // BFF5: block; BFF7: Blockade 1 blocks, 2 unblocks.
        codes.put("BFF5", change(s, (me, o) -> of(s.blocks, me).add(o)));
        codes.put("BFF7", r -> change(s, (me, o) -> "1".equals(str(r, "Blockade"))
                ? of(s.blocks, me).add(o) : of(s.blocks, me).remove(o)).handle(r));
        // BFF10: end the friendship on both sides.
        codes.put("BFF10", change(s, (me, o) -> of(s.friends, me).remove(o) | of(s.friends, o).remove(me)));
        // BFF11: every related member grouped by relationship code.
        codes.put("BFF11", r -> s.withMember(r, m -> {
            Map<String, List<Object>> result = new LinkedHashMap<>();
            for (Member o : s.members.values()) {
                int rel = relation(s, m.fmiRegId, o.fmiRegId);
                if (o != m && rel != 0) result.computeIfAbsent(String.valueOf(rel), k -> new ArrayList<>()).add(info(o));
            }
            return Reply.ok(result);
        }));
        // BFF8: members other than the caller whose account, mobile or e-mail is the Keyword or whose nickname holds it.
        codes.put("BFF8", r -> {
            String me = str(r, "FmiSysID"), key = str(r, "Keyword");
            List<Object> found = new ArrayList<>();
            for (Member o : s.members.values()) {
                if (o.fmiRegId.equals(me) || key == null || key.isEmpty()) continue;
                if (key.equals(o.account) || key.equals(o.mobile) || key.equals(o.email) || o.nickname.contains(key)) {
                    Map<String, Object> d = info(o);
                    d.put("FriType", relation(s, me, o.fmiRegId));
                    found.add(d);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Data", found);
            return Reply.ok(result);
        });
        // BFF9: the members whose FmiRegIDs the Keyword lists (comma-separated), keyed by FmiRegID, as FmiSysID sees them.
        codes.put("BFF9", r -> {
            String me = str(r, "FmiSysID");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String id : String.valueOf(str(r, "Keyword")).split(",")) {
                Member o = s.byFmiRegId(id);
                if (o == null) continue;
                Map<String, Object> d = info(o);
                d.put("FriType", relation(s, me, o.fmiRegId));
                data.put(id, d);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Data", data);
            return Reply.ok(result);
        });
        // MSG8: keeps the message and pushes it to the receiver's socket, unless the receiver blocked the sender.
        codes.put("MSG8", r -> s.withMember(r, m -> {
            Member o = s.byFmiRegId(str(r, "FriendFmiRegID"));
            if (o == null) return Reply.error("MSG80001", "查無此會員");
            String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date());
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("FriendFmiRegID", m.fmiRegId);
            msg.put("FriendFmiNickname", m.nickname);
            msg.put("FriendFmiType", m.fmiType);
            msg.put("Send", 0);
            for (String k : new String[] {"MsgType", "Title", "Pic", "Url", "Content"}) msg.put(k, str(r, k));
            msg.put("CreateDT", created);
            msg.put("MsgSysID", "S" + (s.messages.size() + 1));
            msg.put("To", o.fmiRegId);
            s.messages.add(msg);
            if (!of(s.blocks, o.fmiRegId).contains(m.fmiRegId)) server.push(o.fmiRegId, StandInServer.GSON.toJson(msg));
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("RegID", o.fmiRegId);
            sent.put("MsgSysID", msg.get("MsgSysID"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("CreateDT", created);
            result.put("Data", List.of(sent));
            return Reply.ok(result);
        }));
    }
}
