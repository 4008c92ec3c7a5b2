package com.cytaro.cytaro_app.chat.official_message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the registration id by reading it again from the activity's intent
 * on each get. A null id stops with an exception here instead of reaching the presenter.
 */
public final class TalkRegIdFactory implements Factory<String> {
    private final Provider<OfficialMessageActivity> activityProvider;

    public TalkRegIdFactory(Provider<OfficialMessageActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static String provideTalkRegId(OfficialMessageActivity officialMessageActivity) {
        // checkNotNull throws a NullPointerException with this message when the extra is absent.
        return Preconditions.checkNotNull(TalkRegIdExtractor.extractTalkRegId(officialMessageActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideFromProvider(Provider<OfficialMessageActivity> provider) {
        return provideTalkRegId(provider.get());
    }

    public static TalkRegIdFactory create(Provider<OfficialMessageActivity> provider) {
        return new TalkRegIdFactory(provider);
    }

    @Override
    public String get() {
        return provideFromProvider(this.activityProvider);
    }
}
