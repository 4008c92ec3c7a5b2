/*
 * Holds one transaction's result record so it can be passed between Android components as a
 * Parcelable. The record has order, payment, invoice and payer fields, plus lists of History and
 * CustodyRecord entries, one OOInfo and one CreditInfo. Every type here is a getter/setter holder
 * whose only logic is parcelling. Each writeToParcel writes its fields in a fixed order, and the
 * matching protected Parcel constructor reads them back in that same order. The outer
 * writeToParcel reaches the nested writeToParcel methods through writeList and writeParcelable.
 * The nested CREATORs rebuild those objects on the way back.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//通用_交易明細
public class TradeDetail implements Parcelable {

    /**
     * One step of the trade's timeline, made of three strings that are parcelled in the order
     * time, status, description.
     */
    public static class History implements Parcelable {
        private String historyTime;
        private String historyStatus;
        private String historyDesc;

        /**
         * Leaves all three fields null until the setters fill them.
         */
        public History() {

        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them, because a Parcel has
         * no field names, only positions. Swapping two reads would silently put each value in the
         * other field. A null written by writeString reads back as null, so unset fields survive
         * the round trip.
         */
        protected History(Parcel in) {
            historyTime = in.readString();
            historyStatus = in.readString();
            historyDesc = in.readString();
        }

        /**
         * Android requires a public static final field named CREATOR. readList and readParcelable
         * look it up to rebuild each History, so renaming or removing it breaks unparcelling of
         * TradeDetail.
         */
        public static final Creator<History> CREATOR = new Creator<History>() {
            @Override
            public History createFromParcel(Parcel in) {
                return new History(in);
            }

            @Override
            public History[] newArray(int size) {
                return new History[size];
            }
        };

        public String getHistoryTime() {
            return historyTime;
        }

        public void setHistoryTime(String historyTime) {
            this.historyTime = historyTime;
        }

        public String getHistoryStatus() {
            return historyStatus;
        }

        public void setHistoryStatus(String historyStatus) {
            this.historyStatus = historyStatus;
        }

        public String getHistoryDesc() {
            return historyDesc;
        }

        public void setHistoryDesc(String historyDesc) {
            this.historyDesc = historyDesc;
        }

        /**
         * Returns 0 because none of these objects writes a file descriptor into the parcel. The
         * same holds for every describeContents in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order (time, status, description) is the contract with the Parcel constructor
         * above, so any new field must be added at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(historyTime);
            dest.writeString(historyStatus);
            dest.writeString(historyDesc);
        }
    }

    /**
     * One custody entry made of six strings. All six are parcelled, including recordStatus, which
     * has only a setter here.
     */
    public static class  CustodyRecord  implements Parcelable{
        private String recordId;
        private String recordTime;
        private String recordType;
        private String recordStatus;
        private String amount;
        private String note;

        /**
         * Leaves every field null; the setters fill the entry one value at a time.
         */
        public CustodyRecord() {
        }

        /**
         * Reads id, time, type, status, amount, note: the same six positions writeToParcel writes.
         * Inserting a read here without a matching write would shift note into amount and so on
         * down the list.
         */
        protected CustodyRecord(Parcel in) {
            recordId = in.readString();
            recordTime = in.readString();
            recordType = in.readString();
            recordStatus = in.readString();
            amount = in.readString();
            note = in.readString();
        }

        /**
         * Used by the outer Parcel constructor when readList rebuilds each custodyRecords element.
         */
        public static final Creator<CustodyRecord> CREATOR = new Creator<CustodyRecord>() {
            @Override
            public CustodyRecord createFromParcel(Parcel in) {
                return new CustodyRecord(in);
            }

            @Override
            public CustodyRecord[] newArray(int size) {
                return new CustodyRecord[size];
            }
        };

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getAmount() {
            return amount;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }

        public String getNote() {
            return note;
        }

        /**
         * The amount is kept as text; nothing here parses, validates or formats it.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Must stay in step with the Parcel constructor; six writeString calls, one per field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(recordId);
            dest.writeString(recordTime);
            dest.writeString(recordType);
            dest.writeString(recordStatus);
            dest.writeString(amount);
            dest.writeString(note);
        }
    }

    /**
     * Card and authorisation details for the trade, held as eleven strings and parcelled as one
     * nested object of TradeDetail.
     */
    public static class  CreditInfo implements Parcelable{

        private String cardHolder;
        private String cardType;
        private String issuingBank;
        private String maskedCardNo;
        private String expiryMonth;
        private String expiryYear;
        private String authType;
        private String authResult;
        /**
         * Held as a String here, unlike the outer TradeDetail's int installment. The two are not
         * interchangeable without conversion.
         */
        private String installments;
        /**
         * Kept separately from maskedCardNo; nothing in this class derives one from the other.
         */
        private String cardFirst6;
        private String cardLast4;

        public CreditInfo() {

        }

        /**
         * Reads the eleven strings in the same sequence writeToParcel writes them, ending with
         * cardFirst6 then cardLast4. Reordering either side mismatches every field after the
         * change.
         */
        protected CreditInfo(Parcel in) {
            cardHolder = in.readString();
            cardType = in.readString();
            issuingBank = in.readString();
            maskedCardNo = in.readString();
            expiryMonth = in.readString();
            expiryYear = in.readString();
            authType = in.readString();
            authResult = in.readString();
            installments = in.readString();
            cardFirst6 = in.readString();
            cardLast4 = in.readString();
        }

        /**
         * readParcelable in the outer constructor uses this to rebuild creditInfo.
         */
        public static final Creator<CreditInfo> CREATOR = new Creator<CreditInfo>() {
            @Override
            public CreditInfo createFromParcel(Parcel in) {
                return new CreditInfo(in);
            }

            @Override
            public CreditInfo[] newArray(int size) {
                return new CreditInfo[size];
            }
        };

        public String getCardHolder() {
            return cardHolder;
        }

        public void setCardHolder(String cardHolder) {
            this.cardHolder = cardHolder;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getIssuingBank() {
            return issuingBank;
        }

        public void setIssuingBank(String issuingBank) {
            this.issuingBank = issuingBank;
        }

        public String getMaskedCardNo() {
            return maskedCardNo;
        }

        public void setMaskedCardNo(String maskedCardNo) {
            this.maskedCardNo = maskedCardNo;
        }

        public String getExpiryMonth() {
            return expiryMonth;
        }

        public void setExpiryMonth(String expiryMonth) {
            this.expiryMonth = expiryMonth;
        }

        public String getExpiryYear() {
            return expiryYear;
        }

        public void setExpiryYear(String expiryYear) {
            this.expiryYear = expiryYear;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public String getAuthResult() {
            return authResult;
        }

        public void setAuthResult(String authResult) {
            this.authResult = authResult;
        }

        public String getInstallments() {
            return installments;
        }

        public void setInstallments(String installments) {
            this.installments = installments;
        }

        public String getCardFirst6() {
            return cardFirst6;
        }

        public void setCardFirst6(String cardFirst6) {
            this.cardFirst6 = cardFirst6;
        }

        public String getCardLast4() {
            return cardLast4;
        }

        public void setCardLast4(String cardLast4) {
            this.cardLast4 = cardLast4;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here defines the read order in the Parcel constructor; both hold eleven
         * entries.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardHolder);
            dest.writeString(cardType);
            dest.writeString(issuingBank);
            dest.writeString(maskedCardNo);
            dest.writeString(expiryMonth);
            dest.writeString(expiryYear);
            dest.writeString(authType);
            dest.writeString(authResult);
            dest.writeString(installments);
            dest.writeString(cardFirst6);
            dest.writeString(cardLast4);
        }
    }

    /**
     * Four strings of order number, store, amount and status, carried as one optional nested
     * object of TradeDetail.
     */
    public static class OOInfo implements Parcelable{
        private String offlineOrderNo;
        private String offlineStore;
        private String offlineAmount;
        private String offlineStatus;

        public OOInfo() {

        }

        /**
         * Reads order number, store, amount, status, matching writeToParcel's order.
         */
        protected OOInfo(Parcel in) {
            offlineOrderNo = in.readString();
            offlineStore = in.readString();
            offlineAmount = in.readString();
            offlineStatus = in.readString();
        }

        /**
         * Found by readParcelable when the outer constructor rebuilds ooInfo.
         */
        public static final Creator<OOInfo> CREATOR = new Creator<OOInfo>() {
            @Override
            public OOInfo createFromParcel(Parcel in) {
                return new OOInfo(in);
            }

            @Override
            public OOInfo[] newArray(int size) {
                return new OOInfo[size];
            }
        };

        public String getOfflineOrderNo() {
            return offlineOrderNo;
        }

        public void setOfflineOrderNo(String offlineOrderNo) {
            this.offlineOrderNo = offlineOrderNo;
        }

        public String getOfflineStore() {
            return offlineStore;
        }

        public void setOfflineStore(String offlineStore) {
            this.offlineStore = offlineStore;
        }

        public String getOfflineAmount() {
            return offlineAmount;
        }

        public void setOfflineAmount(String offlineAmount) {
            this.offlineAmount = offlineAmount;
        }

        public String getOfflineStatus() {
            return offlineStatus;
        }

        public void setOfflineStatus(String offlineStatus) {
            this.offlineStatus = offlineStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Four writeString calls in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(offlineOrderNo);
            dest.writeString(offlineStore);
            dest.writeString(offlineAmount);
            dest.writeString(offlineStatus);
        }
    }


    // ResultData
    private String merchantOrderNo; // 商店訂單編號
    private String tradeNo; // 交易編號
    private String tradeStatus; // 交易狀態
    private String payTime; // 交易時間
    private String amount; // 交易金額
    private String payerEmail; // 付款人 Email
    private String itemDesc; // 商品資訊
    private String bankCode; // 發卡銀行／付款方式
    private String cardNo; // 卡號末四碼
    private String expireDate; // 有效期限
    /**
     * A primitive, so it is 0 when never set and travels with writeInt/readInt instead of as a
     * string. A stored 0 cannot be told apart from an unset value.
     */
    private int installment; // 分期期數
    private String authCode; // 刷卡授權碼
    private String resultMessage; // 交易回應訊息
    private String returnUrl; // 幕前交易完成回傳網址
    private String notifyUrl; // 幕後交易完成通知網址
    private String clientBackUrl; // 商店返回網址
    private String ipAddress; // 交易機台IP
    private String transactionTime; // 交易完成時間
    private String refundStatus; // 退款狀態
    private String invoiceNo; // 發票號碼
    private String invoiceTime; // 開立發票時間
    private String carrierNo; // 手機條碼
    private String carrierType; // 手機條碼歸戶方式
    private String donateCode; // 愛心碼
    private String lotteryNo; // 中獎號碼
    private String printFlag; // 列印註記
    private String payerPhone; // 付款人行動電話
    private String payerName; // 付款人姓名
    private String receiverAddress; // 收件人地址
    /**
     * Null on a new instance until setHistories is called. After unparcelling it is always a
     * non-null list, possibly empty.
     */
    private ArrayList<History> histories; // 交易歷程
    /**
     * Null unless set. writeParcelable and readParcelable carry a null through as null.
     */
    private OOInfo ooInfo;
    /**
     * Like histories, this is null on a new instance but non-null after the Parcel constructor
     * runs.
     */
    private ArrayList<CustodyRecord> custodyRecords; // 保管紀錄
    public CreditInfo creditInfo; // 刷卡資訊
    private String remark; //備註


    /**
     * Creates an empty record with all object fields null and installment 0; callers fill it
     * through the setters.
     */
    public TradeDetail() {

    }


    /**
     * Mirrors writeToParcel field for field: 10 strings, the int installment, 18 more strings, the
     * histories list, ooInfo, the custodyRecords list, creditInfo, then remark. One missed or
     * extra read shifts every later value, and the int slot would then be read as part of a
     * string.
     */
    protected TradeDetail(Parcel in) {
        merchantOrderNo = in.readString();
        tradeNo = in.readString();
        tradeStatus = in.readString();
        payTime = in.readString();
        amount = in.readString();
        payerEmail = in.readString();
        itemDesc = in.readString();
        bankCode = in.readString();
        cardNo = in.readString();
        expireDate = in.readString();
        installment = in.readInt();
        authCode = in.readString();
        resultMessage = in.readString();
        returnUrl = in.readString();
        notifyUrl = in.readString();
        clientBackUrl = in.readString();
        ipAddress = in.readString();
        transactionTime = in.readString();
        refundStatus = in.readString();
        invoiceNo = in.readString();
        invoiceTime = in.readString();
        carrierNo = in.readString();
        carrierType = in.readString();
        donateCode = in.readString();
        lotteryNo = in.readString();
        printFlag = in.readString();
        payerPhone = in.readString();
        payerName = in.readString();
        receiverAddress = in.readString();
        // A fresh list is created first because readList appends into the list it is given rather
        // than returning a new one.
        histories = new ArrayList<>();
        // History's class loader is passed so each element can be resolved through
        // History.CREATOR.
        in.readList(histories,History.class.getClassLoader());
        // Returns null when a null ooInfo was written.
        ooInfo = in.readParcelable(OOInfo.class.getClassLoader());
        custodyRecords = new ArrayList<>();
        // Same pattern as histories: allocate, then let readList fill it through
        // CustodyRecord.CREATOR.
        in.readList(custodyRecords,CustodyRecord.class.getClassLoader());
        creditInfo = in.readParcelable(CreditInfo.class.getClassLoader());
        remark = in.readString();
    }
    /**
     * Entry point Android uses to rebuild a TradeDetail from an Intent extra or Bundle; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<TradeDetail> CREATOR = new Creator<TradeDetail>() {
        @Override
        public TradeDetail createFromParcel(Parcel in) {
            return new TradeDetail(in);
        }

        @Override
        public TradeDetail[] newArray(int size) {
            return new TradeDetail[size];
        }
    };

    public String getCarrierNo() {
        return carrierNo;
    }
    public void setPrintFlag(String printFlag) {
        this.printFlag = printFlag;
    }
    public String getCarrierType() {
        return carrierType;
    }
    public String getDonateCode() {
        return donateCode;
    }
    public String getLotteryNo() {
        return lotteryNo;
    }
    public String getPrintFlag() {
        return printFlag;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller alter this object.
     */
    public ArrayList<History> getHistories() {
        return histories;
    }


    public String getRemark() {
        return remark;
    }

    public void setCreditInfo(CreditInfo creditInfo) {
        this.creditInfo = creditInfo;
    }

    public void setOoInfo(OOInfo ooInfo) {
        this.ooInfo = ooInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores the caller's list reference as is; later edits to that list show up here and in the
     * next writeToParcel.
     */
    public void setCustodyRecords(ArrayList<CustodyRecord> custodyRecords) {
        this.custodyRecords = custodyRecords;
    }

    public String getPayerEmail() {
        return payerEmail;
    }

    public void setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
    }

    /**
     * Keeps the given reference; passing null makes getHistories return null until the object is
     * parcelled and rebuilt.
     */
    public void setHistories(ArrayList<History> histories) {
        this.histories = histories;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Returns 0 both for an explicit 0 and for a value that was never set.
     */
    public int getInstallment() {
        return installment;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerPhone(String payerPhone) {
        this.payerPhone = payerPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getPayerPhone() {
        return payerPhone;
    }

    public void setMerchantOrderNo(String merchantOrderNo){
        this.merchantOrderNo = merchantOrderNo;
    }

    public ArrayList<CustodyRecord> getCustodyRecords() {
        return custodyRecords;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public OOInfo getOoInfo() {
        return ooInfo;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public CreditInfo getCreditInfo() {
        return creditInfo;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setClientBackUrl(String clientBackUrl) {
        this.clientBackUrl = clientBackUrl;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getClientBackUrl() {
        return clientBackUrl;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setCarrierNo(String carrierNo) {
        this.carrierNo = carrierNo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setDonateCode(String donateCode) {
        this.donateCode = donateCode;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setLotteryNo(String lotteryNo) {
        this.lotteryNo = lotteryNo;
    }

    /**
     * Writes the fields in the exact sequence the Parcel constructor reads them. Any field added
     * to the class must be written and read at the same position, or it is simply not carried
     * across.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantOrderNo);
        dest.writeString(tradeNo);
        dest.writeString(tradeStatus);
        dest.writeString(payTime);
        dest.writeString(amount);
        dest.writeString(payerEmail);
        dest.writeString(itemDesc);
        dest.writeString(bankCode);
        dest.writeString(cardNo);
        dest.writeString(expireDate);
        dest.writeInt(installment);
        dest.writeString(authCode);
        dest.writeString(resultMessage);
        dest.writeString(returnUrl);
        dest.writeString(notifyUrl);
        dest.writeString(clientBackUrl);
        dest.writeString(ipAddress);
        dest.writeString(transactionTime);
        dest.writeString(refundStatus);
        dest.writeString(invoiceNo);
        dest.writeString(invoiceTime);
        dest.writeString(carrierNo);
        dest.writeString(carrierType);
        dest.writeString(donateCode);
        dest.writeString(lotteryNo);
        dest.writeString(printFlag);
        dest.writeString(payerPhone);
        dest.writeString(payerName);
        dest.writeString(receiverAddress);
        // writeList writes the element count and then each History as a Parcelable value, so
        // History's own field order is nested inside this stream.
        dest.writeList(histories);
        // flags is passed through so nested objects see the same write context as this one.
        dest.writeParcelable(ooInfo,flags);
        dest.writeList(custodyRecords);
        dest.writeParcelable(creditInfo,flags);
        // Written last, after the nested objects; a field appended after it must also be read last
        // in the Parcel constructor.
        dest.writeString(remark);
    }
}
