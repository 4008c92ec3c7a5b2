/*
 * Android Parcelable trade row holding string fields, a list-item type and a map of extra strings
 * keyed by RecordFlag. Fields are filled through setters, and putActionExtras then copies eleven
 * of them into the extras map. writeToParcel and the Parcel constructor must use the same order:
 * 22 strings, the extras count, each flag ordinal (or -1 for a null key) with its value, then the
 * list-type ordinal or -1.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TradeRecord implements Parcelable {
    private String merchantId;
    private String tradeNo;
    private String orderNo;
    private String amount;
    private String refundAmount;
    private String currency;
    private String fee;
    private String description;
    private String channel;
    private String createTime;
    private String payTime;
    private String payerName;
    private String memo;
    private String refundTime;
    private String bankCode;
    private String accountNo;
    private String room;
    private String note;
    private String remark;
    private String receipt;
    private String orderStatus;
    private String couponCode;
    ListItemType listType;
    /**
     * Stays null after the no-argument constructor until putActionExtras or writeToParcel assigns
     * it, so getExtras can return null.
     */
    Map<RecordFlag,String> extras ;

    /**
     * Reads in exactly the order writeToParcel writes; swapping any two reads shifts every later
     * value into the wrong field.
     */
    protected TradeRecord(Parcel in) {
        merchantId = in.readString();
        tradeNo = in.readString();
        payerName = in.readString();
        amount = in.readString();
        currency = in.readString();
        description = in.readString();
        bankCode = in.readString();
        accountNo = in.readString();
        orderStatus = in.readString();
        createTime = in.readString();
        payTime = in.readString();
        refundAmount = in.readString();
        refundTime = in.readString();
        couponCode = in.readString();
        fee = in.readString();
        memo = in.readString();
        receipt = in.readString();
        orderNo = in.readString();
        remark = in.readString();
        channel = in.readString();
        room = in.readString();
        note = in.readString();
        int size = in.readInt();
        // HashMap accepts a null key, so an entry written with -1 comes back keyed by null.
        extras = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            RecordFlag flag = null;
            // The int is an ordinal, not getValue(); reordering RecordFlag constants changes which
            // flag an index decodes to, and an index past the last constant throws
            // ArrayIndexOutOfBoundsException.
            if (key!=-1)flag = RecordFlag.values()[key];
            String val = in.readString();
            extras.put(flag,val);
        }
        int ordinal = in.readInt();
        ListItemType it = null;
        // Also an ordinal: LOADING is stored as 0, not as its value 2.
        if (ordinal!=-1) it = ListItemType.values()[ordinal];
        listType = it;
    }

    /**
     * Android finds this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<TradeRecord> CREATOR = new Creator<TradeRecord>() {
        @Override
        public TradeRecord createFromParcel(Parcel in) {
            return new TradeRecord(in);
        }

        @Override
        public TradeRecord[] newArray(int size) {
            return new TradeRecord[size];
        }
    };

    /**
     * Leaves every field null, including extras and listType.
     */
    public TradeRecord(){}

    public String getOrderNo() {
        return orderNo;
    }

    public void setListType(ListItemType listType) {
        this.listType = listType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Files the post data the list presenters put in the plain fields under their flags (POST_DATA
     * the trade's own), each only when the row carried it, so the detail screens offer those
     * actions.
     */
    public void putActionExtras() {
        // values[i] pairs with flags[i]; both arrays hold eleven entries and must stay aligned,
        // and OTHER gets no entry here.
        String[] values = {orderStatus, createTime, refundAmount, refundTime, fee, memo, receipt, channel, room, payTime, couponCode};
        RecordFlag[] flags = {RecordFlag.APPEAL, RecordFlag.REFUND, RecordFlag.CLOSE, RecordFlag.CANCEL_AUTH, RecordFlag.POST_DATA, RecordFlag.ADVANCE,
                RecordFlag.DELAY, RecordFlag.STOP, RecordFlag.CANCEL_ADVANCE, RecordFlag.CANCEL_NORMAL, RecordFlag.REFUND_FLAG};
        // Replaces any earlier map, so extras read from a parcel or set by a previous call are
        // dropped.
        extras = new HashMap<>();
        for (int i = 0; i < flags.length; i++) {
            // Null and empty strings are skipped; e.g. fee "3" with memo "" yields only POST_DATA
            // -> "3".
            if (values[i] != null && !values[i].isEmpty()) extras.put(flags[i], values[i]);
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<RecordFlag,String> getExtras() {
        return extras;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public ListItemType getListType() {

        return listType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Substitutes an empty map so extras.size() below cannot throw; note that this changes the
        // object itself.
        if (extras == null) {
            extras = new HashMap<>();
        }
        dest.writeString(merchantId);
        dest.writeString(tradeNo);
        dest.writeString(payerName);
        dest.writeString(amount);
        dest.writeString(currency);
        dest.writeString(description);
        dest.writeString(bankCode);
        dest.writeString(accountNo);
        dest.writeString(orderStatus);
        dest.writeString(createTime);
        dest.writeString(payTime);
        dest.writeString(refundAmount);
        dest.writeString(refundTime);
        dest.writeString(couponCode);
        dest.writeString(fee);
        dest.writeString(memo);
        dest.writeString(receipt);
        dest.writeString(orderNo);
        dest.writeString(remark);
        dest.writeString(channel);
        dest.writeString(room);
        dest.writeString(note);
        dest.writeInt(extras.size());
        Iterator<Map.Entry<RecordFlag, String>> iterator = extras.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<RecordFlag, String> recordFlagStringEntry = iterator.next();
            RecordFlag flag = recordFlagStringEntry.getKey();
            // -1 marks a null key; the constructor turns it back into null.
            int k = -1;
            if ( flag != null){
                k = flag.ordinal();
            }
            dest.writeInt(k);
            dest.writeString(recordFlagStringEntry.getValue());
        }
        // -1 marks a null list type, matched by the check in the constructor.
        int type = -1;
        if (listType!=null) type = listType.ordinal();
        dest.writeInt(type);
    }
}
