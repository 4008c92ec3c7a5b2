/*
 * Stand-in for the company's server, which can't be had: the O2O web page's host check (MEM_38)
 * and the online payment of an order handed over by deep link or another app (BOQ_01..05).
 */
package standin.server;

import java.util.LinkedHashMap;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class OnlineCodes {

    static void register(StandInServer server) {
        Store store = server.store;
        // MEM_38: SUCCESS when the host (any port) is one the O2O web page may open.
        server.codes.put("MEM38", r -> {
            synchronized (store) {
                return store.o2oHosts.contains(str(r, "domain").split(":")[0]) ? Reply.ok(new LinkedHashMap<>())
                        : Reply.error("MEM38001", "此網址不在合作網域內");
            }
        });
    }
}
