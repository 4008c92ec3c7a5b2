package com.cytaro.cytaro_app.login.introduce;

public final class IntroduceActivity_MembersInjector {
    /**
     * Sets the package-private presenter field directly, without a null check.
     */
    public static void injectPresenter(IntroduceActivity instance, IntroduceContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
