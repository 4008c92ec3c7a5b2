/*
 * Stand-in for the company's server: the MyCard codes (items MPG1, trade MPG2, the member's cards
 * MPG4, a card's top-up page MPG3, its invoice address MPG5, the purchase MPG99, donation codes DNT1) and the top-up page
 * /mycard, each computed from the Store.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import standin.server.StandInServer.Reply;
import static standin.server.StandInServer.str;

public final class MyCardCodes {
    /** A MyCard item on sale. */
    public static final class Item {
        public final String code, name;
        public final int amount;
        public String status = "1", tel = "", fax = "";

        public Item(String code, String name, int amount) {
            this.code = code;
            this.name = name;
            this.amount = amount;
        }
    }

    /** A card bought by a member: status 0 until topped up on the /mycard page, then 1; with its invoice fields. */
    public static final class Card {
        public final Map<String, Object> fields = new LinkedHashMap<>();
    }

    /** The merchant record (Store.merchants) that sells the MyCard items. */
    public static final String MERCHANT_ID = "MYCARD";

    private MyCardCodes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        Map<String, StandInServer.Handler> codes = server.codes;
        codes.put("MPG1", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Item i : store.myCardItems.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ItemCode", i.code);
                m.put("ItemName", i.name);
                m.put("ItemStatus", i.status);
                m.put("ItemAmt", i.amount);
                m.put("ItemTel", i.tel);
                m.put("ItemFax", i.fax);
                items.add(m);
            }
            return Reply.ok(items);
        });
        // MPG2 opens a trade for ItemQty of ItemCode; MPG99 pays it.
        codes.put("MPG2", r -> {
            Member m = store.byRegId(str(r, "BuyerMemID"));
            Item item = store.myCardItems.get(str(r, "ItemCode"));
            if (m == null) return Reply.error("MPG02001", "查無會員資料");
            if (item == null || !"1".equals(item.status)) return Reply.error("MPG02002", "查無商品資料");
            O2OCodes.Merchant seller = O2OCodes.merchant(store, MERCHANT_ID);
            if (seller == null) return Reply.error("MPG02003", "查無商店資料");
            String tradeNo = "MC" + StandInServer.randomString(12, "0123456789");
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("BuyerMemID", m.regId);
            trade.put("BuyerMemName", m.name);
            trade.put("BuyerAccCode", m.accountCode);
            trade.put("BuyerAccAft", m.accountAmt);
            trade.put("BuyerStoreAft", m.storeAmt);
            trade.put("TradeDesc", item.name);
            trade.put("TradeNo", tradeNo);
            trade.put("TradeAmt", item.amount * Integer.parseInt(str(r, "ItemQty")));
            trade.putAll(seller.ways("CREDIT", "CREDIT_ONCE", "CREDIT_INST", "CREDIT_INST", "VACC", "VACC", "CVS", "CVS",
                    "P2GEACC", "P2GEACC", "MEM_ACC_LINK", "ACCLINK"));
            store.myCardTrades.put(tradeNo, new Object[] {m, item, trade});
            Map<String, Object> mer = new LinkedHashMap<>();
            mer.put("MerID", seller.merId);
            mer.put("MerName", seller.name);
            mer.put("MerNameEn", seller.eName);
            mer.put("MerAddr", seller.address);
            mer.put("MerMemName", seller.memName);
            mer.put("MerMemAccCode", seller.memAccCode);
            mer.put("ExportDays", String.valueOf(seller.exportDays));
            mer.put("ExportDate", seller.exportDate());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("MerInfo", mer);
            result.put("TradeInfo", trade);
            result.put("MemCreditInfo", new ArrayList<>());
            return Reply.ok(result);
        });
        codes.put("MPG99", r -> {
            Object[] t = store.myCardTrades.get(str(r, "TradeNo"));
            if (t == null || t[0] != store.byRegId(str(r, "BuyerMemID"))) return Reply.error("MPG99001", "查無交易資料");
            Member m = (Member) t[0];
            Item item = (Item) t[1];
            int amount = (Integer) ((Map<?, ?>) t[2]).get("TradeAmt");
            if ("P2GEACC".equals(str(r, "PaymentType"))) {
                if (m.storeAmt < amount) return Reply.error("MPG99002", "餘額不足");
                m.storeAmt -= amount;
            }
            Trade bill = store.addTrade(m, str(r, "TradeNo"), 1, "P2GEACC".equals(str(r, "PaymentType")) ? 2 : 0, "消費", -amount,
                    O2OCodes.merchant(store, MERCHANT_ID).name, item.name);
            bill.paymentType = str(r, "PaymentType");
            String p2gTradeNo = "P2G" + StandInServer.randomString(12, "0123456789");
            // An ATM or store payment is made later: the trade waits for it, and no card is given yet.
            if (Set.of("VACC", "CVS").contains(str(r, "PaymentType"))) {
                ((Map<String, Object>) t[2]).put("PaymentType", str(r, "PaymentType"));
                ((Map<String, Object>) t[2]).put("P2GTradeNo", p2gTradeNo);
                bill.paymentStatus = "2";
                return Reply.ok(Map.of("P2GTradeNo", p2gTradeNo, "MyCards", List.of()));
            }
            store.myCardTrades.remove(str(r, "TradeNo"));
            List<Map<String, Object>> bought = new ArrayList<>();
            for (int n = amount / item.amount; n > 0; n--) {
                Card c = new Card();
                c.fields.put("P2GTradeNo", p2gTradeNo);
                c.fields.put("CardID", "CID" + StandInServer.randomString(10, "0123456789"));
                c.fields.put("CardStatus", 0);
                c.fields.put("ItemCode", item.code);
                c.fields.put("ItemName", item.name);
                c.fields.put("StoreName", "");
                c.fields.put("CreateDT", java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 19));
                c.fields.put("BuyerMemID", m.regId);
                for (String k : new String[] {"InvoiceType", "InvoiceCarrier", "InvoiceValue", "LoveCode"}) {
                    if (r.containsKey(k)) c.fields.put(k, k.startsWith("Invoice") && !k.equals("InvoiceValue") ? Integer.valueOf(str(r, k)) : str(r, k));
                }
                // The buyer's fields as typed on the invoice; a carrier or donation invoice sends none: the member's own.
                String[][] buyer = {{"UserName", m.name}, {"UserId", m.personId}, {"UserPhoneNo", m.mobile}, {"UserEmail", m.email},
                        {"UserPostalCode", m.zip}, {"UserAddress", m.address}};
                for (String[] k : buyer) c.fields.put(k[0], r.containsKey(k[0]) ? str(r, k[0]) : k[1]);
                store.myCards.add(c);
                bought.add(Map.of("CardID", c.fields.get("CardID")));
            }
            return Reply.ok(Map.of("P2GTradeNo", p2gTradeNo, "MyCards", bought));
        });
        // MPG4: the member's cards, newest last (the app reverses them); MPG04003 when there are none.
        codes.put("MPG4", r -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Card c : store.myCards) {
                if (c.fields.get("BuyerMemID").equals(str(r, "BuyerMemID"))
                        && (!r.containsKey("P2GTradeNo") || c.fields.get("P2GTradeNo").equals(str(r, "P2GTradeNo")))) cards.add(c.fields);
            }
            return cards.isEmpty() ? Reply.error("MPG04003", "查無資料") : Reply.ok(cards);
        });
        codes.put("MPG3", r -> {
            Card c = card(store, r);
            if (c == null) return Reply.error("MPG03001", "查無卡片資料");
            return Reply.ok(Map.of("MycardURL", "http://127.0.0.1:" + server.port() + "/mycard?CardID=" + c.fields.get("CardID")));
        });
        // DNT1: the donation (love) codes an invoice can be given to.
        codes.put("DNT1", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            store.loveCodes.forEach((code, name) -> data.add(Map.of("code", code, "name", name)));
            return Reply.ok(Map.of("Data", data));
        });
        codes.put("MPG5", r -> {
            Card c = card(store, r);
            if (c == null) return Reply.error("MPG05001", "查無卡片資料");
            for (String k : new String[] {"UserName", "UserPostalCode", "UserAddress"}) c.fields.put(k, str(r, k));
            return Reply.ok(c.fields);
        });
    }

    private static Card card(Store store, Map<String, Object> r) {
        for (Card c : store.myCards) {
            if (c.fields.get("BuyerMemID").equals(str(r, "BuyerMemID")) && c.fields.get("P2GTradeNo").equals(str(r, "P2GTradeNo"))
                    && c.fields.get("CardID").equals(str(r, "CardID"))) return c;
        }
        return null;
    }

    /** /mycard?CardID=: the top-up page; /mycard/store?CardID=&StoreName= stores the card into the game named and ends on /mycard/return?Status=SUCCESS. */
    static void pages(StandInServer server, HttpServer http) {
        Store store = server.store;
        http.createContext("/mycard", ex -> {
            Map<String, Object> query = StandInServer.parseQuery(String.valueOf(ex.getRequestURI().getRawQuery()));
            String id = str(query, "CardID");
            String path = ex.getRequestURI().getPath();
            Card card = null;
            synchronized (store) {
                for (Card c : store.myCards) if (c.fields.get("CardID").equals(id)) card = c;
                if (card != null && path.endsWith("/store")) {
                    card.fields.put("CardStatus", 1);
                    card.fields.put("StoreName", str(query, "StoreName"));
                    card.fields.put("StoreDT", java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 19));
                }
            }
            if (path.endsWith("/return")) {
                page(ex, 200, "<p>" + ex.getRequestURI().getQuery() + "</p>");
            } else if (card == null) {
                page(ex, 200, "<p>Status=FAIL</p>");
            } else if (path.endsWith("/store")) {
                ex.getResponseHeaders().set("Location", "/mycard/return?Status=SUCCESS");
                page(ex, 302, "");
            } else {
                page(ex, 200, "<p>" + card.fields.get("ItemName") + "</p><form action=/mycard/store><input type=hidden name=CardID value='" + id
                        + "'>遊戲名稱<input name=StoreName><button id=store>儲值</button></form>");
            }
        });
    }

    private static void page(HttpExchange ex, int status, String body) throws IOException {
        try (ex) {
            byte[] out = ("<html><meta charset=utf-8><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        }
    }
}
