/*
 * Dagger factory for the ApiResponse that carries the payment status: get() pulls a Bundle from
 * the wrapped provider, and the module turns the bundle's "Status" and "Message" strings into a
 * response.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.os.Bundle;

import com.cytaro.module.data.ApiResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultStatusFactory implements Factory {
    private final Provider<Bundle> bundleProvider;

    public ApiResponse getApiResponse() {
        return provideApiResponse((Bundle) this.bundleProvider.get());
    }

    @Override
    public Object get() {
        return getApiResponse();
    }

    public ResultStatusFactory(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static ApiResponse provideApiResponse(Bundle bundle) {
        // A null bundle does not trip this check, because the module then builds a response with
        // status "ERROR" instead of returning null.
        return Preconditions.checkNotNull(ToMerchantResultModule.provideApiResponse(bundle), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResultStatusFactory create(Provider<Bundle> bundleProvider) {
        return new ResultStatusFactory(bundleProvider);
    }

    public static ApiResponse provideApiResponse(Provider<Bundle> provider) {
        return provideApiResponse((Bundle) provider.get());
    }
}
