/*
 * Which clause texts to show: PRIVACY or MEMBER shows one, and BOTH or OK shows both.
 */
package com.cytaro.cytaro_app.register.clause;

public enum ClauseStatus {

    BOTH,
    PRIVACY,
    MEMBER,
    OK;

    public static final String TAG = "CLAUSE_TAG";


}
