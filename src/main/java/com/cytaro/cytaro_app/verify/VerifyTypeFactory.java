package com.cytaro.cytaro_app.verify;

import javax.a.a_2;

/**
 * The type is read from the activity's intent on each request, so a changed intent gives a new
 * value.
 */
public final class VerifyTypeFactory implements a.b.c_2 {
    private final a_2<VerifyMainActivity> activityProvider;

    public VerifyTypeFactory(a_2<VerifyMainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static VerifyType provideVerifyType(final VerifyMainActivity activity) {
        return a.b.i.a(VerifyModule.provideVerifyType(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VerifyType provideInstance(a_2<VerifyMainActivity> activityProvider) {
        return provideVerifyType(activityProvider.b());
    }

    public static VerifyTypeFactory create(a_2<VerifyMainActivity> activityProvider) {
        return new VerifyTypeFactory(activityProvider);
    }

    public VerifyType getVerifyType() {
        return provideInstance(activityProvider);
    }

    @Override
    public Object b() {
        return getVerifyType();
    }
}
