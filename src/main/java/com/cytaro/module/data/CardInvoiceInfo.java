package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One MyCard card of the member (MPG_04) with its invoice details. type is the list row kind
 * (0 not stored, 1 stored, 9 footer), set by the list screen.
 */
public final class CardInvoiceInfo {
    /**
     * type is not in the JSON, so it stays 0 until the list screen sets it.
     */
    private int type;
    @SerializedName("P2GTradeNo") private String tradeNo;
    @SerializedName("CardID") private String cardId;
    @SerializedName("CardStatus") private Integer cardStatus;
    @SerializedName("ItemCode") private String itemCode;
    @SerializedName("ItemName") private String itemName;
    @SerializedName("StoreName") private String storeName;
    @SerializedName("StoreDT") private String storeDatetime;
    @SerializedName("CreateDT") private String createDatetime;
    @SerializedName("InvoiceValue") private String value;
    @SerializedName("LoveCode") private String loveCode;
    @SerializedName("UserName") private String userName;
    @SerializedName("UserId") private String userId;
    @SerializedName("UserPhoneNo") private String userPhone;
    @SerializedName("UserEmail") private String userEmail;
    @SerializedName("UserPostalCode") private String userPostalCode;
    @SerializedName("UserAddress") private String userAddress;
    @SerializedName("InvoiceType") private Integer invoiceType;
    @SerializedName("InvoiceCarrier") private Integer carrier;
    @SerializedName("BuyerMemID") private String buyerMemId;
    /**
     * The field is transient, so Gson neither reads nor writes the cached invoice.
     */
    private transient Invoice invoice;

    /**
     * This constructor is for rows without card data, such as the footer (type 9).
     */
    public CardInvoiceInfo(int type) {
        this.type = type;
    }

    // Default-arguments constructor: each set bit of the mask leaves its field at the default (0 or null).
    public CardInvoiceInfo(int type, String tradeNo, String cardId, Integer cardStatus, String itemCode, String itemName,
            String storeName, String storeDatetime, String createDatetime, String value, String loveCode, String userName,
            String userId, String userPhone, String userEmail, String userPostalCode, String userAddress,
            Integer invoiceType, Integer carrier, String buyerMemId, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of the mask is type; the 19 fields after it use bits 1 to 19, in parameter order.
        this((mask & 1) != 0 ? 0 : type);
        Object[] v = {tradeNo, cardId, cardStatus, itemCode, itemName, storeName, storeDatetime, createDatetime, value,
                loveCode, userName, userId, userPhone, userEmail, userPostalCode, userAddress, invoiceType, carrier, buyerMemId};
        for (int i = 0; i < v.length; i++) {
            // 2 << i is bit i+1, e.g. a mask of 6 (bits 1 and 2) nulls tradeNo and cardId.
            if ((mask & (2 << i)) != 0) v[i] = null;
        }
        this.tradeNo = (String) v[0]; this.cardId = (String) v[1]; this.cardStatus = (Integer) v[2];
        this.itemCode = (String) v[3]; this.itemName = (String) v[4]; this.storeName = (String) v[5];
        this.storeDatetime = (String) v[6]; this.createDatetime = (String) v[7]; this.value = (String) v[8];
        this.loveCode = (String) v[9]; this.userName = (String) v[10]; this.userId = (String) v[11];
        this.userPhone = (String) v[12]; this.userEmail = (String) v[13]; this.userPostalCode = (String) v[14];
        this.userAddress = (String) v[15]; this.invoiceType = (Integer) v[16]; this.carrier = (Integer) v[17];
        this.buyerMemId = (String) v[18];
    }

    /** A new Invoice with this card's invoice details. */
    public Invoice toInvoice() {
        // A missing invoice type or carrier becomes 0; every other field passes through as it is,
        // null included.
        return new Invoice(itemName, tradeNo, storeName, storeDatetime, createDatetime, value, loveCode, userName, userId,
                userPhone, userEmail, userPostalCode, userAddress, invoiceType == null ? 0 : invoiceType,
                carrier == null ? 0 : carrier);
    }

    /** The invoice this card holds (made once, then the same object). */
    public Invoice getInvoice() {
        if (invoice == null) invoice = toInvoice();
        return invoice;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTradeNo() { return tradeNo; }
    public String getCardId() { return cardId; }
    public Integer getCardStatus() { return cardStatus; }
    public String getItemCode() { return itemCode; }
    public String getStoreName() { return storeName; }
    public String getStoreDatetime() { return storeDatetime; }
    public String getCreateDatetime() { return createDatetime; }
}
