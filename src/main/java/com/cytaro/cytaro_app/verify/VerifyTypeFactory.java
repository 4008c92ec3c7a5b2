/*
 * Supplies the VerifyType as a dagger Factory. Each get() takes the current VerifyMainActivity
 * from the stored Provider and reads the type from its Intent through VerifyModule. A null result
 * throws NullPointerException.
 */
package com.cytaro.cytaro_app.verify;

import javax.inject.Provider;

public final class VerifyTypeFactory implements dagger.internal.Factory {
    private final Provider<VerifyMainActivity> activityProvider;

    public VerifyTypeFactory(Provider<VerifyMainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static VerifyType provideVerifyType(final VerifyMainActivity activity) {
        return dagger.internal.Preconditions.checkNotNull(VerifyModule.provideVerifyType(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is cached, so each call rereads the VERIFY_TYPE extra from the activity's current
     * Intent.
     */
    public static VerifyType provideInstance(Provider<VerifyMainActivity> activityProvider) {
        return provideVerifyType(activityProvider.get());
    }

    public static VerifyTypeFactory create(Provider<VerifyMainActivity> activityProvider) {
        return new VerifyTypeFactory(activityProvider);
    }

    public VerifyType getVerifyType() {
        return provideInstance(activityProvider);
    }

    @Override
    public Object get() {
        return getVerifyType();
    }
}
