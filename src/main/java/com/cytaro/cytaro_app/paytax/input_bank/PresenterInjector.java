package com.cytaro.cytaro_app.paytax.input_bank;

/**
 * 綁定 Presenter
 */
public final class PresenterInjector
{
    /**
     * provide presenter field with injected presenter
     *
     * @param activity        activity containing presenter field
     * @param bankPresenter   Presenter (injected)
     */
    public static void injectPresenter(final PaytaxInputBankActivity activity,
                                       final InputBankContract.BankPresenter bankPresenter)
    {
        // Sets the package-private field directly; it must run before onResume, which calls the
        // presenter without a null check.
        activity.presenter = bankPresenter;
    }
}
