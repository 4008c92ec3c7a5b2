/*
 * Parcelable holder for the fields of one trade action request, turned into a request map by
 * buildPostParams. Callers set a RecordFlag type and the fields that type needs, then call
 * buildPostParams. That method checks those fields, picks type-specific keys and returns null if
 * any required field is empty. The parcel constructor and writeToParcel read and write the same
 * fields in the same order, with the type stored as its ordinal.
 */
package com.cytaro.cytaro_app.account.new_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytaro.module.objects.RecordFlag;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.HashMap;

public class ArgueData implements Parcelable {

    /**
     * Selects the branch of buildPostParams. It starts as POST_DATA, which has no branch there, so
     * an unchanged instance builds null.
     */
    private RecordFlag type;
    private String postData;
    private String tradeType;
    private String refundNote;
    private String accountNumber;
    private String amount;
    private int payType;
    private String reasonText;
    /**
     * -1 means no reason has been chosen; STOP and DELAY require a value other than -1.
     */
    private int reasonCode;

    /**
     * Every string except tradeType starts empty rather than null, so the isEmpty checks in
     * buildPostParams can run; tradeType starts null and is put into the map as it is.
     */
    public ArgueData() {
        this.reasonCode = -1;
        this.type = RecordFlag.POST_DATA;
        this.postData = "";
        this.accountNumber = "";
        this.amount = "";
        this.payType = 0;
        this.reasonText = "";
        this.refundNote = "";
    }

    protected ArgueData(Parcel in) {
        int tmpType = in.readInt();
        // -1 restores a null type. Other values index RecordFlag.values(), so they depend on the
        // enum's declaration order, and reordering RecordFlag changes how stored parcels decode.
        type = tmpType == -1 ? null : RecordFlag.values()[tmpType];
        // The read order must match writeToParcel exactly.
        postData = in.readString();
        tradeType = in.readString();
        refundNote = in.readString();
        accountNumber = in.readString();
        amount = in.readString();
        reasonText = in.readString();
        reasonCode = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<ArgueData> CREATOR = new Creator<ArgueData>() {
        @Override
        public ArgueData createFromParcel(Parcel in) {
            return new ArgueData(in);
        }

        @Override
        public ArgueData[] newArray(int size) {
            return new ArgueData[size];
        }
    };

    public RecordFlag getType() {
        return type;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setType(RecordFlag type) {
        this.type = type;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    /**
     * Codes 1 to 4 set a fixed reasonText, and any other code, such as 5, clears it to an empty
     * string. Because this overwrites reasonText, custom text must be set with setReasonText after
     * this call, or STOP, DELAY and APPEAL will build null.
     */
    public void setReasonCode(int reasonCode) {
        String text = "";
        switch (reasonCode) {
            case 1:
                text = "商品尚未到貨";
                break;
            case 2:
                text = "商品瑕疵";
                break;
            case 3:
                text = "商品規格錯誤";
                break;
            case 4:
                text = "商品不符需求";
                break;
        }

        setReasonText(text);
        this.reasonCode = reasonCode;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setRefundNote(String refundNote) {
        this.refundNote = refundNote;
    }

    /**
     * Returns null when the type has no branch or a required field is empty, so callers treat null
     * as incomplete input. Example: type REFUND, postData "A", amount "100", refundNote "" and
     * tradeType "2" give RefundPostData=A, RefundNote=, RefundAmt=100 and TradeType=2; the same
     * input with amount "" gives null.
     */
    public HashMap<String, Object> buildPostParams() {
        // key and value hold one extra entry that is chosen inside the switch and added after it,
        // together with TradeType.
        HashMap<String, Object> arg = null;
        String key = null;
        Object value = null;

        switch (type) {
            case REFUND:
                if (!postData.isEmpty() && !amount.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("RefundPostData", postData);
                    arg.put("RefundNote", refundNote);

                    key = "RefundAmt";
                    value = amount;
                }

                break;
            case REFUND_FLAG:
                if (!postData.isEmpty() && !amount.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("RefundFlagPostData", postData);
                    arg.put("RefundNote", refundNote);

                    key = "RefundAmt";
                    value = amount;
                }

                break;
            case STOP:
                // STOP needs a chosen reason code as well as its text, and the code goes in as an
                // Integer.
                if (reasonCode != -1 && !postData.isEmpty() && !reasonText.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("StopPostData", postData);
                    arg.put("StopReason", reasonCode);

                    key = "StopReasonText";
                    value = reasonText;
                }

                break;
            case DELAY:
                if (!reasonText.isEmpty() && !postData.isEmpty() && reasonCode != -1) {
                    arg = new HashMap<>();
                    arg.put("DelayPostData", postData);
                    arg.put("DelayReason", reasonCode);

                    key = "DelayReasonText";
                    value = reasonText;
                }

                break;
            case ADVANCE:
                // ADVANCE, CANCEL_ADVANCE, CANCEL_NORMAL and APPEAL check accountNumber instead of
                // amount, and payType picks the key. With 0 or 2 the value goes through
                // AmountFormatter.encode under PaymentPWD or GraphicLock; with 1 it is sent
                // unchanged under Number8.
                if (!postData.isEmpty() && !accountNumber.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("AdvancePostData", postData);

                    switch (payType) {
                        case 0:
                            key = "PaymentPWD";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                        case 1:
                            key = "Number8";
                            value = accountNumber;
                            break;
                        case 2:
                            key = "GraphicLock";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                    }
                }

                break;
            case CLOSE:
                // CLOSE and CANCEL_AUTH send the amount under their own keys, CloseAmt and
                // CancelAmt, and send no refund note.
                if (!postData.isEmpty() && !amount.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("ClosePostData", postData);

                    key = "CloseAmt";
                    value = amount;
                }

                break;
            case CANCEL_ADVANCE:
                if (!postData.isEmpty() && !accountNumber.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("CancelAdvancePostData", postData);

                    switch (payType) {
                        case 0:
                            key = "PaymentPWD";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                        case 1:
                            key = "Number8";
                            value = accountNumber;
                            break;
                        case 2:
                            key = "GraphicLock";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                    }
                }

                break;
            case CANCEL_AUTH:
                if (!postData.isEmpty() && !amount.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("CancelAuthPostData", postData);

                    key = "CancelAmt";
                    value = amount;
                }

                break;
            case CANCEL_NORMAL:
                if (!postData.isEmpty() && !accountNumber.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("CancelNormalPostData", postData);

                    switch (payType) {
                        case 0:
                            key = "PaymentPWD";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                        case 1:
                            key = "Number8";
                            value = accountNumber;
                            break;
                        case 2:
                            key = "GraphicLock";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                    }

                }

                break;
            case APPEAL:
                if (!postData.isEmpty() && !accountNumber.isEmpty() && !reasonText.isEmpty()) {
                    arg = new HashMap<>();
                    arg.put("AppealPostData", postData);

                    switch (payType) {
                        case 0:
                            key = "PaymentPWD";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                        case 1:
                            key = "Number8";
                            value = accountNumber;
                            break;
                        case 2:
                            key = "GraphicLock";
                            value = AmountFormatter.encode(accountNumber);
                            break;
                    }

                    // APPEAL is the only branch that puts reasonText into the map without checking
                    // reasonCode.
                    arg.put("AppealReason", reasonText);
                }

                break;
        }

        if (arg != null) {
            // an unknown pay type adds no credential entry
            if (key != null) {
                arg.put(key, value);
            }
            // TradeType is added to every non-null map, even when tradeType is still null.
            arg.put("TradeType", tradeType);
        }

        return arg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null type, matching the check in the parcel constructor.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(postData);
        dest.writeString(tradeType);
        dest.writeString(refundNote);
        dest.writeString(accountNumber);
        dest.writeString(amount);
        dest.writeString(reasonText);
        dest.writeInt(reasonCode);
    }
}
