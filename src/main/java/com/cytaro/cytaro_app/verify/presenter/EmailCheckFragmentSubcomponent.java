package com.cytaro.cytaro_app.verify.presenter;

import dagger.android.AndroidInjector;

/**
 * Holds the injector Dagger uses to fill EmailCheckFragment's fields.
 */
public abstract class EmailCheckFragmentSubcomponent {
    public interface Injector extends AndroidInjector<EmailCheckFragment> {
        abstract class Builder extends AndroidInjector.Builder<EmailCheckFragment> {
        }
    }
}
