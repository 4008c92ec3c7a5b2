package com.cytaro.cytaro_app.verify;

import javax.a.a_2;

/**
 * Reads the token from whichever activity the provider gives at call time, not once at
 * construction.
 */
public final class TokenFactory implements a.b.c_2 {
    private final a_2<VerifyMainActivity> activityProvider;

    public TokenFactory(a_2<VerifyMainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public String getToken() {
        return provideInstance(activityProvider);
    }

    @Override
    public Object b() {
        return getToken();
    }

    public static String provideToken(VerifyMainActivity activity) {
        return a.b.i.a(VerifyModule.provideToken(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideInstance(a_2<VerifyMainActivity> activityProvider) {
        return provideToken(activityProvider.b());
    }

    public static TokenFactory create(a_2<VerifyMainActivity> activityProvider) {
        return new TokenFactory(activityProvider);
    }
}
