/*
 * The origin of the clause screen; REGISTER skips the token check and the server confirmation.
 */
package com.cytaro.cytaro_app.register.clause;

public enum ClauseFrom {

    REGISTER,
    LOGIN;

    public static final String TAG = "CLAUSE_FROM";





}
