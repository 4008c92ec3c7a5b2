/*
 * Dagger factory for PaymentService with no inputs, so one shared factory instance serves every
 * caller, while each get still builds a new PaymentServiceImpl through PaytaxCreditCardModule.
 */
package com.cytaro.cytaro_app.paytax.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaro.cytaro_app.payment2.PaymentService;

@SuppressWarnings("all")
public final class ServiceFactory implements Factory<PaymentService> {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override
    public PaymentService get() {
        return provideService();
    }

    public static PaymentService provideService() {
        return provideServiceInstance();
    }

    public static PaymentService provideServiceInstance() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                PaytaxCreditCardModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ServiceFactory create() {
        return INSTANCE;
    }
}
