/*
 * Dagger factory that supplies the talk reg id string for the result screen by reading the
 * activity's intent through MemberSearchResultArgs.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MemberSearchResultTalkRegIdFactory implements Factory {
    private final Provider<MemberSearchResultActivity> activityProvider;

    public MemberSearchResultTalkRegIdFactory(Provider<MemberSearchResultActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static String provideTalkRegId(MemberSearchResultActivity memberSearchResultActivity) {
        // The reader returns an empty string for a missing key, so this non-null check passes in
        // that case and callers get an empty id.
        return Preconditions.checkNotNull(MemberSearchResultArgs.getTalkRegId(memberSearchResultActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideTalkRegId(Provider<MemberSearchResultActivity> activityProvider) {
        return provideTalkRegId(activityProvider.get());
    }

    public static MemberSearchResultTalkRegIdFactory create(Provider<MemberSearchResultActivity> activityProvider) {
        return new MemberSearchResultTalkRegIdFactory(activityProvider);
    }

    public String resolveTalkRegId() {
        return provideTalkRegId(this.activityProvider);
    }

    @Override
    public Object get() {
        return resolveTalkRegId();
    }
}
