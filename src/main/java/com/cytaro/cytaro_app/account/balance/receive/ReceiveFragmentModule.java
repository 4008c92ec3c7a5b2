/*
 * Declares the Dagger Android subcomponent, and its builder, through which ReceiveFragment
 * instances are injected; it holds no bindings of its own.
 */
package com.cytaro.cytaro_app.account.balance.receive;

public abstract class ReceiveFragmentModule {
    public interface ReceiveFragmentSubcomponent extends dagger.android.AndroidInjector<ReceiveFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<ReceiveFragment> {
        }
    }
}
