/*
 * Holds one deposit machine record made of four nullable strings: a system id, a bank code, a name
 * and an English name. The system id is set only by the constructor; the other three fields have
 * setters. equals, hashCode and toString each cover all four fields in declaration order.
 */
package com.cytaro.cytaro_app.db;

import kotlin.jvm.internal.Intrinsics;

public final class DepositAtm {
    private String systemId;
    private String bankCode;
    private String name;
    private String english;

    public DepositAtm(String systemId, String bankCode, String name, String english) {
        super();
        this.systemId = systemId;
        this.bankCode = bankCode;
        this.name = name;
        this.english = english;
    }

    public final String getSystemId() {
        return this.systemId;
    }

    public final void setBankCode(String s) {
        this.bankCode = s;
    }

    public final String getBankCode() {
        return this.bankCode;
    }

    public final void setName(String s) {
        this.name = s;
    }

    public final String getName() {
        return this.name;
    }

    public final void setEnglish(String s) {
        this.english = s;
    }

    public final String getEnglish() {
        return this.english;
    }

    /**
     * Intrinsics.areEqual compares each pair of fields null-safely, so two records with every
     * field null are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof DepositAtm)) {
                return false;
            }
            DepositAtm depositATM = (DepositAtm)object;
            if (!Intrinsics.areEqual((Object)this.systemId, (Object)depositATM.systemId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.bankCode, (Object)depositATM.bankCode)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.name, (Object)depositATM.name)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.english, (Object)depositATM.english)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same multiply-by-31 fold as CreditCard over the fields that equals compares,
     * counting a null as 0. Example: systemId "a" (hash 97) with the rest null gives 3007, then
     * 93217, then 2889727 as the result.
     */
    @Override
    public int hashCode() {
        int result;
        String value = this.systemId;
        int hash = result = 0;
        if (value != null) {
            hash = value.hashCode();
        }
        result = ((result *= 31) + hash) * 31;
        hash = (value = this.bankCode) != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = this.name;
        hash = value != null ? value.hashCode() : 0;
        result = (result + hash) * 31;
        value = this.english;
        hash = value != null ? value.hashCode() : 0;
        return result + hash;
    }

    /**
     * Prints the label DepositATM followed by all four fields. A null field prints as null.
     */
    @Override
    public String toString() {
        return "DepositATM(systemId=" + this.systemId + ", bankCode=" + this.bankCode + ", name=" + this.name + ", english=" + this.english + ')';
    }
}
