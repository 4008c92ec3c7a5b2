/*
 * Stand-in for the company's server, which can't be had: one trade of a member in its in-memory
 * state, as the trade lists (EXC13), the trade detail (EXC14) and the balance history (EXC16) show it.
 */
package standin.server;

public final class Trade {
    public Member owner;
    public String tradeNo;
    public String merTradeNo = "";
    public String merName = "";
    public String prodDesc = "";
    /** TradeType: 1 a payment the member made, 2 money the member received, 0 a move of its own (deposit, withdrawal). */
    public int tradeType = 1;
    public String paymentType = "CREDIT";
    public String paymentStatus = "1";
    public int amount;
    /** "yyyy-MM-dd HH:mm:ss". */
    public String createDt;
    /** The balance it moved: 1 receive account, 2 deposit account, 0 none; the move's text and signed amount. */
    public int accType;
    public String typeMean = "";
    public int balanceAmount;
    /** What has been refunded of the amount, and the actions taken on the trade (EXC15: "Refund", "Delay", "Appeal"...). */
    public int refunded;
    public final java.util.List<String> actions = new java.util.ArrayList<>();
    /** When each of the actions was taken ("yyyy-MM-dd HH:mm:ss"), and what it refunded (0 for none). */
    public final java.util.List<String> actionTimes = new java.util.ArrayList<>();
    public final java.util.List<Integer> actionAmounts = new java.util.ArrayList<>();
}
