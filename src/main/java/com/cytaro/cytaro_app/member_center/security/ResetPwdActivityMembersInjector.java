/*
 * Assigns the reset type and the presenter directly into a ResetPwdActivity's fields, one static
 * setter per field, with no checks.
 */
package com.cytaro.cytaro_app.member_center.security;

public final class ResetPwdActivityMembersInjector {

    public static void injectResetType(ResetPwdActivity instance, ResetTypeEnum resetTypeEnum) {
        instance.type = resetTypeEnum;
    }

    public static void injectPresenter(ResetPwdActivity instance, ResetPwdContract.Presenter presenter) {
        instance.presenter = presenter;
    }

}
