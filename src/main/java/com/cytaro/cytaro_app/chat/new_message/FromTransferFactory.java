/*
 * Dagger factory that yields the FROM_TRANSFER extra of the NMemberMessageActivity taken from its
 * provider. Each get() reads it again through NMemberMessageModule, with no caching, and boxes the
 * result to Boolean.
 */
package com.cytaro.cytaro_app.chat.new_message;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FromTransferFactory implements Factory<Boolean> {
    private final Provider<NMemberMessageActivity> provider;

    public FromTransferFactory(Provider<NMemberMessageActivity> provider) {
        this.provider = provider;
    }

    public Boolean provide() {
        return provideFromTransfer(this.provider);
    }

    public static Boolean provideFromTransfer(Provider<NMemberMessageActivity> activity) {
        return isFromTransfer(activity.get());
    }

    public static boolean isFromTransfer(NMemberMessageActivity activity) {
        // The module returns false when the extra is absent.
        return NMemberMessageModule.provideFromTransfer(activity);
    }

    public static FromTransferFactory create(Provider<NMemberMessageActivity> activity) {
        return new FromTransferFactory(activity);
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
