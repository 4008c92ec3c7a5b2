/*
 * Dagger AndroidInjector interface and builder class through which VerifyMainActivity instances
 * receive their injected members.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.verify.VerifyMainActivity;

import dagger.android.AndroidInjector;

public abstract class VerifyMainActivityInjection {
    public interface Injector extends AndroidInjector<VerifyMainActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<VerifyMainActivity> {
        }
    }
}
