/*
 * Stand-in for the company's server, which can't be had: one member account of its in-memory state.
 * Passwords are kept as the app sends them (lowercase hex SHA-256 of the text typed).
 */
package standin.server;

public final class Member {
    public String account;
    /** Login password, SHA-256 hex (MEM16 Password, MEM21 Password). */
    public String password;
    /** Payment password, SHA-256 hex (MEM22/MEM31 PaymentPWD); null until set. */
    public String payPassword;
    /** Gesture lock, SHA-256 hex (MEM22/MEM31 GraphicLock); null until set. */
    public String graphicLock;
    public String name = "";
    /** VMS_STATUS: 1 normal, 0 reviewing, 8/9/S suspended, C cancelled, Z none. */
    public String status = "1";
    /** VMS_REG_ID, the member id. */
    public String regId;
    /** VMS_ACCOUNT_CODE, the e-account number. */
    public String accountCode;
    public String mobile = "";
    public String email = "";
    public String personId = "";
    public String zip = "";
    public String city = "";
    public String town = "";
    public String address = "";
    /** VMS_GRADE: M1 a new member, M2 once a credit card is verified (EXC12), M3 the highest. */
    public String grade = "M1";
    /** MOTP restore code handed out when the MOTP is bound (MEM19). */
    public String restoreCode = "";
    /** The next password login is answered with PWD10099 until MEM30 sets a new password. */
    public boolean mustChangePassword;
    /** Device id (MobileInfo) the MOTP is bound to; null = not bound. */
    public String motpDevice;
    /** Push id (AppSn) of the last login. */
    public String appSn = "";
    /** Chat identity and the member's second key (VMS_FMI_KEY 32 chars, VMS_FMI_IV 16 chars). */
    public String fmiRegId;
    public String nickname = "";
    public int fmiType = 1;
    public String fmiPic = "";
    /** The picture uploaded with MEM23 PICTURE, served at fmiPic. */
    public byte[] picture;
    /** Questions sent with MSG5: their fields and the number of photos. */
    public final java.util.List<java.util.Map<String, Object>> questions = new java.util.ArrayList<>();
    public String fmiKey;
    public String fmiIv;
    public long storeAmt;
    public long accountAmt;
    public long usedPay, limitPay = 50000, usedIncome, limitIncome = 50000;
    public long usedTransferPay, limitTransferPay = 50000, usedTransferIncome, limitTransferIncome = 50000;
    /** The verification flags of MEM16/17/22 (VMS_*_CHECK); cidCheck 2 is a verified identity, as LoginValidator reads it. */
    public int statementCheck = 1, privacyCheck = 1, mobileCheck = 1, emailCheck = 1, tradePwdCheck = 1, cidCheck = 2;
    public int authLogin = 1, authWithdraw = 1, authPayment = 1;
    /** Bank accounts to withdraw to, as {name shown, account value}; withdrawals made this month. */
    public final java.util.List<String[]> withdrawBanks = new java.util.ArrayList<>();
    public int withdrawCount;
    /** Bound bank accounts (EXC7/EXC8/EXC10). */
    public final java.util.List<MemberCentreCodes.BankAccount> bankAccounts = new java.util.ArrayList<>();
    /** Saved credit cards (EXC11/EXC12). */
    public final java.util.List<MemberCentreCodes.Card> creditCards = new java.util.ArrayList<>();
}
