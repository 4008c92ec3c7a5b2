/*
 * Stand-in for the company's server, which can't be had: the O2O merchant codes, computed from the
 * Store's merchants.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.List;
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
        /** What members have paid this merchant. */
        public long income;
        /** English name, address, the member who runs it (name, e-account) and the days until its income is paid out. */
        public String eName = "", address = "", memName = "", memAccCode = "";
        public int exportDays = 7;
        /** Pay ways open ("1") and their fees, by the keys of PaymentInfo: CREDIT_ONCE, CREDIT_INST, CREDIT_RED, VACC, CVS, P2GEACC, ACCLINK. */
        public final Map<String, String> payWays = new LinkedHashMap<>(), fees = new LinkedHashMap<>();
        /** Installment banks (bank codes) by term: "3", "6", "12", "18", "24", "30". */
        public final Map<String, List<String>> instBanks = new LinkedHashMap<>();
        /** The older MPG form's HashKey and HashIV (its CheckValue). */
        public String hashKey = "", hashIv = "";

        public Merchant() {
            for (String k : PAY_WAYS) {
                payWays.put(k, "P2GEACC".equals(k) ? "1" : "0");
                fees.put(k, "0");
            }
        }

        /** The pay-way flags under the given keys ({key sent, record key} pairs). */
        Map<String, Object> ways(String... keys) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i += 2) out.put(keys[i], payWays.getOrDefault(keys[i + 1], "0"));
            return out;
        }

        /** The MerInfo of O2O_04 and O2O_10 (MerchantInfo2). */
        Map<String, Object> info() {
            Map<String, Object> mer = new LinkedHashMap<>();
            mer.put("MerID", merId);
            mer.put("MerName", name);
            mer.put("MerEName", eName);
            mer.put("MerMemName", memName);
            mer.put("MerExportDay", String.valueOf(exportDays));
            mer.put("MemAccCode", memAccCode);
            return mer;
        }

        /** The day the income of a payment made today is paid out. */
        String exportDate() {
            return java.time.LocalDate.now().plusDays(exportDays).toString();
        }
    }

    static final String[] PAY_WAYS = {"CREDIT_ONCE", "CREDIT_INST", "CREDIT_RED", "VACC", "CVS", "P2GEACC", "ACCLINK"};

    static Merchant merchant(Store store, String merId) {
        return store.merchants.values().stream().filter(x -> x.merId.equals(merId)).findFirst().orElse(null);
    }

    /** A merchant's pending charge pushed to a member (a pay check): "0" waiting, "1" paid, else the code it was closed with. */
    public static final class Order {
        public String orderNo;
        public String ptoken;
        public String merId;
        public String member;
        public long amount;
        public String status = "0";
        /** What the order is for (BOQ_02/04 OrderDesc). */
        public String desc = "";
    }

    /** Closes a waiting order: "1" moves the amount from the member's stored value to the merchant. */
    static Reply settle(Store store, Order o, Member m, String confirm) {
        if (o == null || !o.member.equals(m.account)) return Reply.error("O2O310001", "查無此筆交易");
        if (!"0".equals(o.status)) return Reply.error("O2O310002", "此筆交易已處理");
        Merchant mer = store.merchants.values().stream().filter(x -> x.merId.equals(o.merId)).findFirst().orElse(null);
        if ("1".equals(confirm)) {
            if (m.storeAmt < o.amount) return Reply.error("O2O310003", "餘額不足");
            m.storeAmt -= o.amount;
            mer.income += o.amount;
            store.addTrade(m, o.orderNo, 1, 2, "消費", -o.amount, mer.name, o.desc).merTradeNo = o.orderNo;
        }
        o.status = confirm;
        Map<String, Object> merInfo = new LinkedHashMap<>();
        merInfo.put("MerID", mer.merId);
        merInfo.put("MerName", mer.name);
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("OrderNo", o.orderNo);
        trade.put("TradeAmt", String.valueOf(o.amount));
        // O2O_31 reads the amount as OrderAmt (OrderAmount).
        trade.put("OrderAmt", String.valueOf(o.amount));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("MerInfo", merInfo);
        result.put("TradeInfo", trade);
        return Reply.ok(result);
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
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("QRCodeInfo", qr);
            result.put("MerInfo", m.info());
            result.put("PaymentInfo", m.ways("CREDIT_ONCE", "CREDIT_ONCE", "P2GEACC", "P2GEACC", "ACCLINK", "ACCLINK"));
            return Reply.ok(result);
        });
        // O2O_31: the member (MemToken) answers the pay check of order QRCodeVal: BuyerConfirm "1" pays, "4" lets it lapse.
        server.codes.put("O2O31", r -> {
            Member m = store.byToken(str(r, "MemToken"));
            if (m == null) return Reply.error("APP10002", "登入逾時，請重新登入");
            return settle(store, store.orders.get(str(r, "QRCodeVal")), m, str(r, "BuyerConfirm"));
        });
        // O2O_21: the same answer for the waiting order of payment token PToken; Mode "1" pays, "2" cancels.
        server.codes.put("O2O21", r -> {
            Order o = store.orders.values().stream().filter(x -> x.ptoken != null && x.ptoken.equals(str(r, "PToken")) && "0".equals(x.status)).findFirst().orElse(null);
            if (o == null) return Reply.error("O2O210001", "查無此筆交易");
            return settle(store, o, store.members.get(o.member), str(r, "Mode"));
        });
    }
}
