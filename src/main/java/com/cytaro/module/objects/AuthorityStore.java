/*
 * Singleton exposing an account state plus login and withdraw flags kept in private static fields;
 * nothing assigns them after initialization, so the getters return NORMAL, false and false.
 */
package com.cytaro.module.objects;

public final class AuthorityStore {
    private AuthorityStore(){}

    private static AccountState status = AccountState.NORMAL;
    private static boolean login = false;
    private static boolean withdraw = false;
    public static final AuthorityStore INSTANCE = new AuthorityStore();


    public final AccountState getStatus() {
        return status;
    }
    public final boolean getLogin() {
        return login;
    }
    public final boolean getWithdraw() {
        return withdraw;
    }

    public enum AccountState {
        REVIEWING, NORMAL, SUSPENDED_8, SUSPENDED_9, SUSPENDED_S, CANCEL, NULL
    }

}
