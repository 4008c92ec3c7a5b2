/*
 * Declares the dagger.android injector subcomponent for VerifyFragment and its abstract Builder,
 * with no code of its own.
 */
package com.cytaro.cytaro_app.verify;

public abstract class VerifyFragmentBinding {

    public interface VerifyFragmentSubcomponent extends dagger.android.AndroidInjector<VerifyFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<VerifyFragment> {
        }
    }
}
