/*
 * Stand-in for the company's server: the talk tab's friends by relationship (BFF1) and the messages kept for a
 * member (MSG10), from the Store.
 */
package standin.server;

import static standin.server.StandInServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.server.StandInServer.Reply;

final class TalkCodes {
    private TalkCodes() {
    }

    static void register(StandInServer server) {
        Store s = server.store;
        // BFF1: Token + FmiSysID + Type; the members whose relationship code to the caller is Type.
        server.codes.put("BFF1", r -> s.withMember(r, m -> {
            List<Object> data = new ArrayList<>();
            for (Member o : s.members.values()) {
                if (o != m && String.valueOf(ChatCodes.relation(s, m.fmiRegId, o.fmiRegId)).equals(str(r, "Type"))) data.add(ChatCodes.info(o));
            }
            return Reply.ok(Map.of("Data", data));
        }));
        // MSG10: Token + FmiRegID; the messages MSG8 kept for the caller, each handed over once.
        server.codes.put("MSG10", r -> s.withMember(r, m -> {
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> msg : s.messages) {
                if (m.fmiRegId.equals(msg.get("To")) && !msg.containsKey("Handed")) {
                    data.add(new LinkedHashMap<>(msg));
                    msg.put("Handed", true);
                }
            }
            return Reply.ok(data);
        }));
    }
}
