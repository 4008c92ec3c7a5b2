/*
 * Mutable holder for an account status and three permission flags (login, withdraw, payment),
 * compared and hashed by all four values. The no-argument constructor starts at NULL status with
 * every flag false. Setters change fields in place, so equals and hashCode results change after
 * any setter call.
 */
package com.cytaro.module.objects;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorityInfo {

    public enum AccountStatus {
        REVIEWING, NORMAL, SUSPENDED_8, SUSPENDED_9, SUSPENDED_S, CANCEL, NULL
    }

    /**
     * Can be null if null is passed or set; equals and hashCode both handle that.
     */
    private AccountStatus status;
    private boolean login, withdraw, payment;

    /**
     * @param status   帳號狀態
     * @param login    是否允許登入
     * @param withdraw 是否允許提款
     */
    public AuthorityInfo(AccountStatus status, boolean login, boolean withdraw, boolean payment) {
        this.status = status;
        this.login = login;
        this.withdraw = withdraw;
        this.payment = payment;
    }

    public AuthorityInfo(){
        this(AccountStatus.NULL, false, false, false);
    }

    public final AccountStatus getStatus() {
        return this.status;
    }

    public final void setStatus(AccountStatus status) {
        this.status = status;
    }

    public final void setLogin(boolean login) {
        this.login = login;
    }

    public final void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }

    public final boolean getLogin() {
        return this.login;
    }

    public final void setPayment(boolean payment) {
        this.payment = payment;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuthorityInfo) {
                AuthorityInfo that = (AuthorityInfo)other;
                // Intrinsics.areEqual is null-safe, so two null statuses compare equal.
                if (Intrinsics.areEqual(this.status, that.status) && this.login == that.login && this.withdraw == that.withdraw && this.payment == that.payment) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        AccountStatus currentStatus = this.status;
        // Each false flag adds 0 and each true flag adds 1; e.g. null status, login true, withdraw
        // false, payment true gives ((0+1)*31+0)*31+1 = 962.
        int hash = ((currentStatus != null ? currentStatus.hashCode() : 0) * 31 + (this.login ? 1 : 0)) * 31 + (this.withdraw ? 1 : 0);
        return hash * 31 + (this.payment ? 1 : 0);
    }

    public String toString() {
        return "AuthorityManager(status=" + this.status + ", login=" + this.login + ", withdraw=" + this.withdraw + ", payment=" + this.payment + ")";
    }


}
