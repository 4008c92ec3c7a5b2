/*
 * Stand-in for the company's server, which can't be had: the O2O merchant codes, computed from the
 * Store's merchants.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class O2OCodes {
    /** A merchant and the QR code it shows; a closed QR code answers status "0". */
    public static final class Merchant {
        public String merId;
        public String name;
        public String qrCode;
        public boolean qrOpen = true;
    }

    static void register(StandInServer server) {
        Store store = server.store;
        // O2O_04: MerQRCode -> the code's status ("1" open) with its merchant.
        server.codes.put("O2O4", r -> {
            Merchant m = store.merchants.get(str(r, "MerQRCode"));
            if (m == null) return Reply.error("O2O40001", "查無此商店QRCode");
            Map<String, Object> qr = new LinkedHashMap<>();
            qr.put("MerQRCode", m.qrCode);
            qr.put("MerQRCodeStatus", m.qrOpen ? "1" : "0");
            Map<String, Object> mer = new LinkedHashMap<>();
            mer.put("MerID", m.merId);
            mer.put("MerName", m.name);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("QRCodeInfo", qr);
            result.put("MerInfo", mer);
            return Reply.ok(result);
        });
    }
}
