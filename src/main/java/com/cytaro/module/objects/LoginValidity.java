/*
 * Immutable record of seven login checks: five labelled flags, a pay-password flag and a cid
 * string, compared and hashed by all seven. Every field is final and set once in the constructor,
 * so hashCode stays stable and instances can serve as map keys.
 */
package com.cytaro.module.objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoginValidity {

    /**
     * Six of the seven parameters are booleans in a fixed position, so swapping two of them still
     * compiles but silently stores each flag in the wrong field.
     */
    public LoginValidity( boolean isClauseMember,  boolean isClausePrivacy,  boolean isSms,  boolean isEmail,  boolean isAddress,  boolean isPayPwd,  String cid) {

        /**
         * 會員條款
         */
        this.clauseMember = isClauseMember;

        /**
         * 隱私條款
         */
        this.clausePrivacy = isClausePrivacy;

        /**
         * 手機
         */
        this.sms =  isSms;

        /**
         * 信箱
         */
        this.email = isEmail;

        /**
         * 地址
         */
        this.address =  isAddress;
        this.payPwd = isPayPwd;
        this.cid = cid;
    }

    /**
     * 會員條款
     */
    private final boolean clauseMember;

    /**
     * 隱私條款
     */
    private final boolean clausePrivacy;

    /**
     * 手機
     */
    private final boolean sms;

    /**
     * 信箱
     */
    private final boolean email;

    /**
     * 地址
     */
    private final boolean address;
    private final boolean payPwd;
    /**
     * May be null; equals and hashCode both accept a null cid.
     */
    private final String cid;

    /**
     * 會員條款
     */
    public final boolean getClauseMember() {
        return this.clauseMember;
    }

    /**
     * 隱私條款
     */
    public final boolean getClausePrivacy() {
        return this.clausePrivacy;
    }

    /**
     * 手機
     */
    public final boolean getSms() {
        return this.sms;
    }

    /**
     * 信箱
     */
    public final boolean getEmail() {
        return this.email;
    }

    /**
     * 地址
     */
    public final boolean getAddress() {
        return this.address;
    }

    public final boolean getPayPwd() {
        return this.payPwd;
    }

    public final String getCid() {
        return this.cid;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginValidity) {
                LoginValidity that = (LoginValidity)other;
                if (this.clauseMember == that.clauseMember && this.clausePrivacy == that.clausePrivacy && this.sms ==that.sms && this.email == that.email && this.address == that.address && this.payPwd == that.payPwd && Intrinsics.areEqual( this.cid , that.cid)  ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Boolean.compare(x, false) gives 1 for true and 0 for false, the same as the ternaries on
        // the following lines.
        int hash = Boolean.compare(this.clauseMember,false) * 31;
        hash = (hash + (this.clausePrivacy ? 1 : 0)) * 31;
        hash = (hash + (this.sms ? 1 : 0)) * 31;
        hash = (hash + (this.email ? 1 : 0)) * 31;
        hash = (hash + (this.address ? 1 : 0)) * 31;
        // payPwd is added without a multiply here; the final *31 happens on the next line before
        // cid is added.
        hash = hash + (this.payPwd ? 1 : 0);
        int result = hash * 31;
        String currentCid = this.cid;
        // Example: only clauseMember true and cid null runs 31, 961, 29791, 923521, 28629151, then
        // *31 gives 887503681, plus 0 for the null cid.
        return result + (currentCid != null ? currentCid.hashCode()  : 0);
    }

    public String toString() {
        return "LoginValid(isClauseMember=" + this.clauseMember + ", isClausePrivacy=" + this.clausePrivacy + ", isSms=" + this.sms + ", isEmail=" + this.email + ", isAddress=" + this.address + ", isPayPwd=" + this.payPwd + ", cid=" + this.cid + ")";
    }

}
