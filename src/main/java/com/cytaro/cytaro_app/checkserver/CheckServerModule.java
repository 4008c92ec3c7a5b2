/*
 * A Dagger module that binds DeviceChecker to a new DeviceCheckerImpl built around the
 * CheckServerActivity being injected.
 */
package com.cytaro.cytaro_app.checkserver;

import com.cytaro.cytaro_app.model.DeviceChecker;
import com.cytaro.cytaro_app.model.DeviceCheckerImpl;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckServerModule {

    @Provides
    public static DeviceChecker provideDialog(CheckServerActivity activity) {
        return new DeviceCheckerImpl(activity);
    }
}
