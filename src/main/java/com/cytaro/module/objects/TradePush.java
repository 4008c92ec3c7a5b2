/*
 * Carries one pushed trade between Android components. It bundles a TradeInfo with the order and
 * payment identifiers, a PaymentType naming the payment method with its installment options and
 * supported lists, and a list of PushItem entries. TradePush and its two Parcelable nested types
 * serialise field by field in a fixed order that their Parcel constructors mirror. PushItem is
 * java.io.Serializable instead and enters the parcel through writeList's generic value handling.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//通用PUSH代碼
public class TradePush implements Parcelable {
    /** The Intent extra that carries a pushed trade to the payment screen. */
    public static final String TAG = "INTENT_TRADE_PUSH";

    /**
     * Nine strings identifying the order and its payment. They are parcelled in declaration order,
     * ending with checksum.
     */
    public static class TradeInfo implements Parcelable {
        private String orderNo; //商店訂單編號
        private String merchantId; //商店代號
        private String tradeNo; //交易編號
        private String amount; //交易金額
        private String payType; //付款方式
        private String payDate; //付款時間
        private String  bankCode; //銀行／超商代碼／虛擬帳號
        private String remark; //付款人說明
        /**
         * Package-private, so classes in this package can set it directly. It is still written and
         * read as the ninth string.
         */
        String checksum; //交易檢查碼
        public TradeInfo() {
        }
        /**
         * Reads the nine strings in the order writeToParcel writes them. Adding a field to one
         * side only shifts checksum and everything before it out of place.
         */
        protected TradeInfo(Parcel in) {
            orderNo = in.readString();
            merchantId = in.readString();
            tradeNo = in.readString();
            amount = in.readString();
            payType = in.readString();
            payDate = in.readString();
            bankCode = in.readString();
            remark = in.readString();
            checksum = in.readString();
        }
        public static final Parcelable.Creator<TradeInfo> CREATOR = new Parcelable.Creator<TradeInfo>() {
            @Override
            public TradeInfo createFromParcel(Parcel in) {
                return new TradeInfo(in);
            }
            @Override
            public TradeInfo[] newArray(int size) {
                return new TradeInfo[size];
            }
        };
        public String getAmount() {
            return amount;
        }
        public String getTradeNo() {
            return tradeNo;
        }
        public String getRemark() {
            return remark;
        }
        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }
        public String getPayType() {
            return payType;
        }
        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        public void setRemark(String remark) {
            this.remark = remark;
        }
        /**
         * Write order must match the Parcel constructor exactly, from orderNo through checksum.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderNo);
            dest.writeString(merchantId);
            dest.writeString(tradeNo);
            dest.writeString(amount);
            dest.writeString(payType);
            dest.writeString(payDate);
            dest.writeString(bankCode);
            dest.writeString(remark);
            dest.writeString(checksum);
        }
    }

    /**
     * One payment method with its code and name, a list of installment counts and five lists of
     * supported values.
     */
    public static class PaymentType implements Parcelable {
        private String paymentCode;
        private  String  paymentName; //可啟用的付款方式。
        /**
         * Boxed Integers travel through the generic writeList/readList, while the five string
         * lists use the typed writeStringList/createStringArrayList pair.
         */
        private ArrayList<Integer> installmentOptions;
        private ArrayList<String> supportedBanks;
        private ArrayList<String> supportedCards;
        private ArrayList<String> supportedChannels;
        private ArrayList<String> supportedCurrencies;
        private  ArrayList<String> supportedLocales;
        public PaymentType() {
        }
        /**
         * installmentOptions is allocated before readList fills it, so it is never null after
         * unparcelling. The five string lists come from createStringArrayList, which returns null
         * when a null list was written.
         */
        protected PaymentType(Parcel in) {
            paymentCode = in.readString();
            paymentName = in.readString();
            installmentOptions = new ArrayList<>();
            in.readList(installmentOptions,Integer.class.getClassLoader());
            supportedBanks = in.createStringArrayList();
            supportedCards =  in.createStringArrayList();
            supportedChannels = in.createStringArrayList();
            supportedCurrencies = in.createStringArrayList();
            supportedLocales = in.createStringArrayList();
        }
        public static final Parcelable.Creator<PaymentType> CREATOR = new Parcelable.Creator<PaymentType>() {
            @Override
            public PaymentType createFromParcel(Parcel in) {
                return new PaymentType(in);
            }
            @Override
            public PaymentType[] newArray(int size) {
                return new PaymentType[size];
            }
        };
        public String getPaymentCode() {
            return paymentCode;
        }
        public void setPaymentCode(String paymentCode) {
            this.paymentCode = paymentCode;
        }

        public void setInstallmentOptions(ArrayList<Integer> installmentOptions) {
            this.installmentOptions = installmentOptions;
        }

        public ArrayList<Integer> getInstallmentOptions() {
            return installmentOptions;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Writes two strings, the Integer list, then the five string lists in the same order the
         * Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(paymentCode);
            dest.writeString(paymentName);
            dest.writeList(installmentOptions);
            dest.writeStringList(supportedBanks);
            dest.writeStringList(supportedCards);
            dest.writeStringList(supportedChannels);
            dest.writeStringList(supportedCurrencies);
            dest.writeStringList(supportedLocales);
        }
    }
    /**
     * Serializable rather than Parcelable. Parcel.writeList therefore stores each item with Java
     * serialization, which needs every field to be serialisable; here they are all Strings. One
     * type carries both line-item fields and registered-card fields.
     */
    public static class PushItem implements java.io.Serializable {
        private String itemName;
        private  String itemCode;
        private String itemAmount;
        private  String itemCount;
        private String itemRemark;
        public PushItem() {
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(String itemAmount) {
            this.itemAmount = itemAmount;
        }
        public String getItemRemark() {
            return itemRemark;
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public void setItemRemark(String itemRemark) {
            this.itemRemark = itemRemark;
        }

        // A registered credit card, as the "MemCredit" entries of a pushed trade carry it.
        private String cardBankCode;
        private String cardHash;
        private String cardBankName;
        private String cardExpirDate;
        private String cardLastNo;

        public void setCardBankCode(String cardBankCode) {
            this.cardBankCode = cardBankCode;
        }

        public void setCardHash(String cardHash) {
            this.cardHash = cardHash;
        }

        public void setCardBankName(String cardBankName) {
            this.cardBankName = cardBankName;
        }

        public void setCardExpirDate(String cardExpirDate) {
            this.cardExpirDate = cardExpirDate;
        }

        public void setCardLastNo(String cardLastNo) {
            this.cardLastNo = cardLastNo;
        }

        public String getCardBankCode() { return cardBankCode; }
        public String getCardHash() { return cardHash; }
        public String getCardBankName() { return cardBankName; }
        public String getCardLastNo() { return cardLastNo; }
    }
    /**
     * Each of these three fields is null on a new TradePush until its setter is called.
     */
    private TradeInfo tradeInfo;
    private PaymentType paymentType;
    private ArrayList<PushItem> items;
    public TradePush() {
    }
    /**
     * Reads tradeInfo, paymentType, then items, matching writeToParcel. A null tradeInfo or
     * paymentType comes back as null, while items is always a non-null list afterwards.
     */
    protected TradePush(Parcel in) {
        tradeInfo = in.readParcelable(TradeInfo.class.getClassLoader());
        paymentType = in.readParcelable(PaymentType.class.getClassLoader());
        items= new ArrayList<>();
        // PushItem's class loader lets deserialisation resolve the PushItem class for each
        // element.
        in.readList(items,PushItem.class.getClassLoader());
    }
    /**
     * Used when a TradePush is read back from an Intent extra or Bundle.
     */
    public static final Parcelable.Creator<TradePush> CREATOR = new Parcelable.Creator<TradePush>() {
        @Override
        public TradePush createFromParcel(Parcel in) {
            return new TradePush(in);
        }
        @Override
        public TradePush[] newArray(int size) {
            return new TradePush[size];
        }
    };
    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setTradeInfo(TradeInfo tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    /**
     * Stores the caller's list as is; it is parcelled element by element at the next
     * writeToParcel.
     */
    public void setItems(ArrayList<PushItem> items) {
        this.items = items;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    /**
     * Returns the held list, not a copy; a null is possible only when the object was built with
     * the no-argument constructor.
     */
    public ArrayList<PushItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The parcel layout is tradeInfo, paymentType, then the item list. Both nested Parcelables
     * receive the same flags this call got.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tradeInfo,flags);
        dest.writeParcelable(paymentType,flags);
        dest.writeList(items);
    }
}
