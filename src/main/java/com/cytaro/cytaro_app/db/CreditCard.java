/*
 * Holds one stored card record: a numeric id plus nine nullable strings (use and auth status,
 * member id, expiry date, last four digits, bank names in two forms, and an update and a delete
 * value), all kept as text. Values come in through the main constructor, or through the
 * defaults-mask constructor, which only swaps in 0 for the id. After construction every field
 * except the id can be replaced through its setter. equals, hashCode and toString each read all
 * ten fields, so two records with the same contents are interchangeable as keys, and changing any
 * field changes the hash.
 */
package com.cytaro.cytaro_app.db;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCard {
    /**
     * The id is the only field with no setter, so it is fixed once the object is built. 0 is the
     * value the defaults-mask constructor supplies for it.
     */
    private int cardId;
    private String useStatus;
    private String authStatus;
    private String memberId;
    private String expiryDate;
    private String lastFour;
    private String bankName;
    private String bankEnglishName;
    private String updateValue;
    private String deleteValue;

    /**
     * Stores every argument exactly as given, with no checks: each string may be null and any int
     * is accepted as the id.
     */
    public CreditCard(int cardId, String useStatus, String authStatus, String memberId, String expiryDate, String lastFour, String bankName, String bankEnglishName, String updateValue, String deleteValue) {
        super();
        this.cardId = cardId;
        this.useStatus = useStatus;
        this.authStatus = authStatus;
        this.memberId = memberId;
        this.expiryDate = expiryDate;
        this.lastFour = lastFour;
        this.bankName = bankName;
        this.bankEnglishName = bankEnglishName;
        this.updateValue = updateValue;
        this.deleteValue = deleteValue;
    }

    public final int getCardId() {
        return this.cardId;
    }

    public final void setUseStatus(String s) {
        this.useStatus = s;
    }

    public final String getUseStatus() {
        return this.useStatus;
    }

    public final void setAuthStatus(String s) {
        this.authStatus = s;
    }

    public final String getAuthStatus() {
        return this.authStatus;
    }

    public final void setMemberId(String s) {
        this.memberId = s;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final void setExpiryDate(String s) {
        this.expiryDate = s;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final void setLastFour(String s) {
        this.lastFour = s;
    }

    public final String getLastFour() {
        return this.lastFour;
    }

    public final void setBankName(String s) {
        this.bankName = s;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankEnglishName(String s) {
        this.bankEnglishName = s;
    }

    public final String getBankEnglishName() {
        return this.bankEnglishName;
    }

    public final void setUpdateValue(String s) {
        this.updateValue = s;
    }

    public final String getUpdateValue() {
        return this.updateValue;
    }

    public final void setDeleteValue(String s) {
        this.deleteValue = s;
    }

    public final String getDeleteValue() {
        return this.deleteValue;
    }

    /**
     * Two cards are equal when they are the same reference, or when the other object is a
     * CreditCard whose id matches and whose nine strings match pairwise. Intrinsics.areEqual
     * treats two nulls as equal and a null against a non-null as different. The class is final, so
     * no subclass can make the instanceof test one-sided.
     */
    @Override
    public boolean equals(Object object) {
        CreditCard creditCard;
        if (this != object) {
            if (!(object instanceof CreditCard)) {
                return false;
            }
            CreditCard other = (CreditCard) object;
            // The int id is compared first, before any of the string comparisons.
            if (this.cardId != other.cardId) {
                return false;
            }
            creditCard = this;
            if (!Intrinsics.areEqual((Object) creditCard.useStatus, (Object) other.useStatus)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.authStatus, (Object) other.authStatus)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.memberId, (Object) other.memberId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.expiryDate, (Object) other.expiryDate)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.lastFour, (Object) other.lastFour)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.bankName, (Object) other.bankName)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.bankEnglishName, (Object) other.bankEnglishName)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.updateValue, (Object) other.updateValue)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) creditCard.deleteValue, (Object) other.deleteValue)) {
                return false;
            }
        } else {
            creditCard = this;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with the multiply-by-31 scheme and counts a null
     * string as 0, so it agrees with equals. Example: id 1 with all strings null gives 31, then
     * 961 after useStatus and 29791 after authStatus. Later products wrap around in int
     * arithmetic, so the result can be negative. Mutating a field while the card sits in a hashed
     * collection leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        int result = this.cardId * 31;
        CreditCard creditCard = this;
        String value = creditCard.useStatus;
        int hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.authStatus;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.memberId;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.expiryDate;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.lastFour;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.bankName;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.bankEnglishName;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.updateValue;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = creditCard.deleteValue;
        hash = value != null ? value.hashCode() : 0;
        return result + hash;
    }

    /**
     * Lists all ten fields in declaration order, with the id labelled id rather than cardId. A
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "CreditCard(id=" + this.cardId + ", useStatus=" + this.useStatus + ", authStatus=" + this.authStatus + ", memberId=" + this.memberId + ", expiryDate=" + this.expiryDate + ", lastFour=" + this.lastFour + ", bankName=" + this.bankName + ", bankEnglishName=" + this.bankEnglishName + ", updateValue=" + this.updateValue + ", deleteValue=" + this.deleteValue + ')';
    }

    // Default-argument constructor: bit 0 of the mask selects the default id of 0.
    public CreditCard(int cardId, String useStatus, String authStatus, String memberId, String expiryDate, String lastFour, String bankName, String bankEnglishName, String updateValue, String deleteValue, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 0 of the mask is read; the other bits and the marker are ignored. Example: mask
        // 1 with cardId 42 builds a card with id 0, while mask 0 keeps 42. The insert statement's
        // nullif later stores an id of 0 as NULL.
        this((defaultsMask & 1) != 0 ? 0 : cardId, useStatus, authStatus, memberId, expiryDate, lastFour, bankName, bankEnglishName, updateValue, deleteValue);
    }
}
