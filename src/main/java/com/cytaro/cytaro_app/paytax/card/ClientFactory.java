/*
 * Dagger factory that turns an activity provider into a FileModel by passing the activity to
 * PaytaxCreditCardModule, which wraps it in a new ApiClientImpl. Each get call fetches the
 * activity again and builds a new client, since nothing is cached here.
 */
package com.cytaro.cytaro_app.paytax.card;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaro.storage.FileModel;

@SuppressWarnings("all")
public final class ClientFactory implements Factory<FileModel> {
    private final Provider<PaytaxCreditCardActivity> activityProvider;

    public ClientFactory(Provider<PaytaxCreditCardActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public FileModel get() {
        return provideClient(activityProvider);
    }

    public static FileModel provideClient(Provider<PaytaxCreditCardActivity> activityProvider) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers always receive a client.
        return Preconditions.checkNotNull(
                PaytaxCreditCardModule.provideClient(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same null check, for callers that already hold the activity rather than a provider.
     */
    public static FileModel provideClient(
            PaytaxCreditCardActivity instance) {
        return Preconditions.checkNotNull(
                PaytaxCreditCardModule.provideClient(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClientFactory create(
            Provider<PaytaxCreditCardActivity> activityProvider) {
        return new ClientFactory(activityProvider);
    }
}
