/*
 * Holds one payment transaction record whose fields Gson fills by reflection, each matched to a
 * JSON key through @SerializedName. Nothing in the class assigns the fields, so their values are
 * whatever the deserializer put there. Accessors hide missing data from callers: string getters
 * turn null into "", the numeric getters turn missing values into -1, and the seller-refund flag
 * becomes a boolean. equals, hashCode and toString work on the raw fields, so they can tell null
 * apart from "" even though the getters cannot.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The class is final and declares no constructor, so Gson builds it through the implicit
 * no-argument constructor and then sets each private field directly.
 */
public final class PaymentTransaction
{
	// Attributes >>
	@SerializedName("ClosePostData")
	private String _closeValue;

	@SerializedName("AMT_STATUS")
	private String _amountStatus;

	@SerializedName("PostData")
	private String _value;

	@SerializedName("PAY_EXPIRE_DT")
	private String _payExpireDatetime;

	@SerializedName("DelayPostData")
	private String _delayValue;

	@SerializedName("MER_NAME")
	private String _merchantName;

	@SerializedName("RefundFlagPostData")
	private String _refundFlagValue;

	@SerializedName("CancelAuthPostData")
	private String _cancelAuthValue;

	@SerializedName("PAYMENT_STATUS")
	private String _paymentStatus;

	@SerializedName("CURRENCY")
	private String _currency;

	@SerializedName("MODIFY_DT")
	private String _modifyDatetime;

	/**
	 * This amount is the only field typed as a number, so its JSON value must be numeric or
	 * absent; the other amounts are kept as strings and parsed on read.
	 */
	@SerializedName("NOW_AMT")
	private Integer _nowAmount;

	@SerializedName("AppealPostData")
	private String _appealValue;

	/**
	 * Kept as the raw string; isSellerRefund turns it into a boolean.
	 */
	@SerializedName("SellerRefund")
	private String _sellerRefund;

	/**
	 * Kept as text and parsed only when getRealAmount is called, so a malformed value fails at
	 * read time rather than during deserialization.
	 */
	@SerializedName("REAL_AMT")
	private String _realAmount;

	@SerializedName("PROD_DESC")
	private String _productDescription;

	@SerializedName("RefundPostData")
	private String _refundValue;

	@SerializedName("AdvancePostData")
	private String _advanceValue;

	/**
	 * Kept as text and parsed only when getBillAmount is called.
	 */
	@SerializedName("BILL_AMT")
	private String _billAmount;

	@SerializedName("CURRENCY_CN")
	private String _currencyName;

	@SerializedName("CancelNormalPostData")
	private String _cancelNormalValue;

	@SerializedName("TRADE_NO")
	private String _p2gTradeNo;

	@SerializedName("StopPostData")
	private String _stopValue;

	@SerializedName("CancelAdvancePostData")
	private String _cancelAdvanceValue;

	@SerializedName("PAYMENT_TYPE")
	private String _paymentType;

	@SerializedName("MERTRADE_NO")
	private String _merchantTradeNo;

	@SerializedName("CURRENCY_STR")
	private String _currencyCode;
	// Attributes <<

	// Getters >>
	public String getProductDescription() {
		// Replacing null with "" lets callers chain string calls without null checks, so a key
		// absent from the JSON reads the same as an empty one.
		return this._productDescription != null ? this._productDescription : "";
	}

	public String getModifyDatetime() {
		return this._modifyDatetime != null ? this._modifyDatetime : "";
	}

	// Returns -1 when the bill amount is missing or empty
	public int getBillAmount() {
		int value;
		// Turning null into "" first lets one isEmpty test cover both the absent key and the empty
		// string.
		if ((this._billAmount != null ? this._billAmount : "").isEmpty()) {
			value = -1;
		} else {
			// Integer.parseInt accepts only a plain optionally signed integer: "1500" gives 1500,
			// while "15.00", " 1500" or a value above Integer.MAX_VALUE throw
			// NumberFormatException to the caller.
			value = Integer.parseInt(this._billAmount);
		}
		return value;
	}

	public String getPaymentStatus() {
		return this._paymentStatus != null ? this._paymentStatus : "";
	}

	public String getAmountStatus() {
		return this._amountStatus != null ? this._amountStatus : "";
	}

    /**
     * Compares the raw fields, not the getter results, so a record whose status is null is not
     * equal to one whose status is "", even though getPaymentStatus returns "" for both.
     */
    @Override
	public boolean equals(Object obj) {
		// The identity check is a shortcut that skips comparing every field.
		if (this == obj) {
			return true;
		} else if (!(obj instanceof PaymentTransaction)) {
			return false;
		}

		PaymentTransaction other = (PaymentTransaction) obj;
		// Objects.equals treats two nulls as equal. Any field added to the class must be added
		// here and in hashCode, in the same set, or the equals/hashCode contract breaks.
		return Objects.equals(this._productDescription, other._productDescription) &&
				Objects.equals(this._modifyDatetime, other._modifyDatetime) &&
				Objects.equals(this._billAmount, other._billAmount) &&
				Objects.equals(this._paymentStatus, other._paymentStatus) &&
				Objects.equals(this._amountStatus, other._amountStatus) &&
				Objects.equals(this._merchantName, other._merchantName) &&
				Objects.equals(this._realAmount, other._realAmount) &&
				Objects.equals(this._paymentType, other._paymentType) &&
				Objects.equals(this._payExpireDatetime, other._payExpireDatetime) &&
				Objects.equals(this._p2gTradeNo, other._p2gTradeNo) &&
				Objects.equals(this._merchantTradeNo, other._merchantTradeNo) &&
				Objects.equals(this._sellerRefund, other._sellerRefund) &&
				Objects.equals(this._appealValue, other._appealValue) &&
				Objects.equals(this._refundValue, other._refundValue) &&
				Objects.equals(this._refundFlagValue, other._refundFlagValue) &&
				Objects.equals(this._closeValue, other._closeValue) &&
				Objects.equals(this._cancelAuthValue, other._cancelAuthValue) &&
				Objects.equals(this._value, other._value) &&
				Objects.equals(this._advanceValue, other._advanceValue) &&
				Objects.equals(this._delayValue, other._delayValue) &&
				Objects.equals(this._stopValue, other._stopValue) &&
				Objects.equals(this._cancelAdvanceValue, other._cancelAdvanceValue) &&
				Objects.equals(this._cancelNormalValue, other._cancelNormalValue) &&
				Objects.equals(this._currency, other._currency) &&
				Objects.equals(this._currencyName, other._currencyName) &&
				Objects.equals(this._currencyCode, other._currencyCode) &&
				Objects.equals(this._nowAmount, other._nowAmount);
    }
	
	// Returns -1 when the real amount is missing or empty
	public int getRealAmount() {
		int value;
		if ((this._realAmount != null ? this._realAmount : "").isEmpty()) {
			value = -1;
		} else {
			// Same rules as getBillAmount: a stored "-1" returns -1 too, so the result alone
			// cannot tell an absent amount from a real negative one.
			value = Integer.parseInt(this._realAmount);
		}
		return value;
	}

	public String getPaymentType() {
		return this._paymentType != null ? this._paymentType : "";
	}

	public String getPayExpireDatetime() {
		return this._payExpireDatetime != null ? this._payExpireDatetime : "";
	}

	@Override
    public int hashCode() {
		// Folds every field that equals compares, in the same order, as hash = hash * 31 +
		// fieldHash, with null counting as 0. With only the first two fields set, the result is
		// productDescription.hashCode() * 31 + modifyDatetime.hashCode(); int overflow wraps
		// silently, which is allowed for hash codes.
		return ((((((((((((((((((((((((((
				this._productDescription != null ? this._productDescription.hashCode() : 0) * 31 +
				(this._modifyDatetime != null ? this._modifyDatetime.hashCode() : 0)) * 31 +
				(this._billAmount != null ? this._billAmount.hashCode() : 0)) * 31 +
				(this._paymentStatus != null ? this._paymentStatus.hashCode() : 0)) * 31 +
				(this._amountStatus != null ? this._amountStatus.hashCode() : 0)) * 31 +
				(this._merchantName != null ? this._merchantName.hashCode() : 0)) * 31 +
				(this._realAmount != null ? this._realAmount.hashCode() : 0)) * 31 +
				(this._paymentType != null ? this._paymentType.hashCode() : 0)) * 31 +
				(this._payExpireDatetime != null ? this._payExpireDatetime.hashCode() : 0)) * 31 +
				(this._p2gTradeNo != null ? this._p2gTradeNo.hashCode() : 0)) * 31 +
				(this._merchantTradeNo != null ? this._merchantTradeNo.hashCode() : 0)) * 31 +
				(this._sellerRefund != null ? this._sellerRefund.hashCode() : 0)) * 31 +
				(this._appealValue != null ? this._appealValue.hashCode() : 0)) * 31 +
                (this._refundValue != null ? this._refundValue.hashCode() : 0)) * 31 +
                (this._refundFlagValue != null ? this._refundFlagValue.hashCode() : 0)) * 31 +
                (this._closeValue != null ? this._closeValue.hashCode() : 0)) * 31 +
                (this._cancelAuthValue != null ? this._cancelAuthValue.hashCode() : 0)) * 31 +
                (this._value != null ? this._value.hashCode() : 0)) * 31 +
                (this._advanceValue != null ? this._advanceValue.hashCode() : 0)) * 31 +
                (this._delayValue != null ? this._delayValue.hashCode() : 0)) * 31 +
                (this._stopValue != null ? this._stopValue.hashCode() : 0)) * 31 +
                (this._cancelAdvanceValue != null ? this._cancelAdvanceValue.hashCode() : 0)) * 31 +
                (this._cancelNormalValue != null ? this._cancelNormalValue.hashCode() : 0)) * 31 +
                (this._currency != null ? this._currency.hashCode() : 0)) * 31 +
				(this._currencyName != null ? this._currencyName.hashCode() : 0)) * 31 +
				(this._currencyCode != null ? this._currencyCode.hashCode() : 0)) * 31 +
				(this._nowAmount != null ? this._nowAmount.hashCode() : 0);
    }

	public String getP2gTradeNo() {
		// Like the other string getters, this never returns null.
		return this._p2gTradeNo != null ? this._p2gTradeNo : "";
	}

	public String getMerchantTradeNo() {
		return this._merchantTradeNo != null ? this._merchantTradeNo : "";
	}

	public String getAppealValue() {
		return this._appealValue != null ? this._appealValue : "";
	}

	public String getRefundValue() {
		return this._refundValue != null ? this._refundValue : "";
	}

	public String getRefundFlagValue() {
		return this._refundFlagValue != null ? this._refundFlagValue : "";
	}

	public String getCloseValue() {
		return this._closeValue != null ? this._closeValue : "";
	}

	public String getCancelAuthValue() {
		return this._cancelAuthValue != null ? this._cancelAuthValue : "";
	}

	public String getValue() {
		// Returns the text stored under the PostData key, or "" when it is absent.
		return this._value != null ? this._value : "";
	}

	public String getAdvanceValue() {
		return this._advanceValue != null ? this._advanceValue : "";
	}

	public String getDelayValue() {
		return this._delayValue != null ? this._delayValue : "";
	}

	public String getStopValue() {
		return this._stopValue != null ? this._stopValue : "";
	}

	public String getCancelAdvanceValue() {
		return this._cancelAdvanceValue != null ? this._cancelAdvanceValue : "";
	}

	@Override
	public String toString() {
		// Prints raw field values, so absent fields show as "null" rather than the "" the getters
		// return, and every field is listed.
		return "EXC13(_productDescription=" + this._productDescription + ", _modifyDatetime=" + this._modifyDatetime + ", _billAmount=" + this._billAmount + ", _paymentStatus=" + this._paymentStatus + ", _amountStatus=" + this._amountStatus + ", _merchantName=" + this._merchantName + ", _realAmount=" + this._realAmount + ", _paymentType=" + this._paymentType + ", _payExpireDatetime=" + this._payExpireDatetime + ", _p2gTradeNo=" + this._p2gTradeNo + ", _merchantTradeNo=" + this._merchantTradeNo + ", _sellerRefund=" + this._sellerRefund + ", _appealValue=" + this._appealValue + ", _refundValue=" + this._refundValue + ", _refundFlagValue=" + this._refundFlagValue + ", _closeValue=" + this._closeValue + ", _cancelAuthValue=" + this._cancelAuthValue + ", _value=" + this._value + ", _advanceValue=" + this._advanceValue + ", _delayValue=" + this._delayValue + ", _stopValue=" + this._stopValue + ", _cancelAdvanceValue=" + this._cancelAdvanceValue + ", _cancelNormalValue=" + this._cancelNormalValue + ", _currency=" + this._currency + ", _currencyName=" + this._currencyName + ", _currencyCode=" + this._currencyCode + ", _nowAmount=" + this._nowAmount + ")";
	}

	public String getCancelNormalValue() {
		return this._cancelNormalValue != null ? this._cancelNormalValue : "";
	}

	public String getCurrencyCode() {
		return this._currencyCode != null ? this._currencyCode : "";
	}

	public String getMerchantName() {
		return this._merchantName != null ? this._merchantName : "";
	}

	public int getNowAmount() {
		// Unboxes the Integer; an absent NOW_AMT gives -1 rather than a NullPointerException.
		return this._nowAmount != null ? this._nowAmount : -1;
	}

	public boolean isSellerRefund() {
		// True only for the exact string "1"; "true", " 1", "01" and an absent value all give
		// false.
		return Objects.equals(this._sellerRefund != null ? this._sellerRefund : "", "1");
	}
	// Getters <<
}
