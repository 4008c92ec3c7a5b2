/*
 * Builds a new ClausePresenterImpl on every get from four providers: clause status, origin,
 * PaymentApi and token. The providers are resolved when get runs, not when the factory is created,
 * so status, origin and token reflect what the activity holds at that moment. Nothing is cached:
 * two get calls give two presenters, each with its own loaded data and token.
 */
package com.cytaro.cytaro_app.register.clause;

import com.cytaro.module.PaymentApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClausePresenterFactory implements Factory<ClausePresenterImpl> {
    private final Provider<ClauseStatus> clauseStatusProvider;
    private final Provider<ClauseFrom> clauseFromProvider;
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<String> tokenProvider;

    public ClausePresenterFactory(Provider<ClauseStatus> clauseStatusProvider,  Provider<ClauseFrom> clauseFromProvider, Provider<PaymentApi> apiModuleProvider, Provider<String> tokenProvider) {
        this.clauseStatusProvider = clauseStatusProvider;
        this.clauseFromProvider = clauseFromProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ClausePresenterImpl provideClausePresenter(Provider<ClauseStatus> clauseStatusProvider, Provider<ClauseFrom> clauseFromProvider, Provider<PaymentApi> apiModuleProvider, Provider<String> tokenProvider) {
        // The argument order must match the ClausePresenterImpl constructor (status, origin, api,
        // token).
        return new ClausePresenterImpl(clauseStatusProvider.get(), clauseFromProvider.get(), apiModuleProvider.get(), tokenProvider.get());
    }



    @Override
    public ClausePresenterImpl get() {
        return provideClausePresenter(clauseStatusProvider, clauseFromProvider, apiModuleProvider, tokenProvider);
    }


    public static ClausePresenterFactory create(Provider<ClauseStatus> clauseStatusProvider, Provider<ClauseFrom> clauseFromProvider,  Provider<PaymentApi> apiModuleProvider, Provider<String> tokenProvider) {
        return new ClausePresenterFactory(clauseStatusProvider, clauseFromProvider, apiModuleProvider, tokenProvider);
    }
}
