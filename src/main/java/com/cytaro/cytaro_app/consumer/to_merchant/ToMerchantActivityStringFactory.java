package com.cytaro.cytaro_app.consumer.to_merchant;

/**
 * Supplies the device id String for injection, re-reading it from the activity on each get().
 */
public final class ToMerchantActivityStringFactory implements a.b.c_2 {
    private final javax.a.a_2<ToMerchant2Activity> activityProvider;

    public ToMerchantActivityStringFactory(javax.a.a_2<ToMerchant2Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public String get() {
        return provideString(activityProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

    public static String provideString(ToMerchant2Activity instance) {
        // Fails fast with this message if no device id is produced, so the injected String is
        // never null.
        return a.b.i.a(DeviceIdHolder.getDeviceUniqueId(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideString(javax.a.a_2<ToMerchant2Activity> instanceProvider) {
        return provideString(instanceProvider.b());
    }

    public static ToMerchantActivityStringFactory create(javax.a.a_2<ToMerchant2Activity> activityProvider) {
        return new ToMerchantActivityStringFactory(activityProvider);
    }
}
