/*
 * Dagger factory for the talkRegIdTag intent extra of NMemberMessageActivity. Each get() takes the
 * activity from its provider and reads the extra through NMemberMessageModule, which gives an
 * empty string when the key is absent.
 */
package com.cytaro.cytaro_app.chat.new_message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TalkRegIdFactory implements Factory<String> {
    private final Provider<NMemberMessageActivity> provider;

    public TalkRegIdFactory(Provider<NMemberMessageActivity> provider) {
        this.provider = provider;
    }

    public String provide() {
        return provideTalkRegId(this.provider);
    }

    public static String provideTalkRegId(Provider<NMemberMessageActivity> activity) {
        return provideTalkRegId(activity.get());
    }

    public static String provideTalkRegId(NMemberMessageActivity activity) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(NMemberMessageModule.provideTalkRegId(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TalkRegIdFactory create(Provider<NMemberMessageActivity> activity) {
        return new TalkRegIdFactory(activity);
    }

    @Override
    public String get() {
        return provide();
    }
}
