/*
 * Supplies the verification step count as a dagger Factory through one shared INSTANCE, and get()
 * returns the int that VerifyModule fixes at 1.
 */
package com.cytaro.cytaro_app.verify;

public final class StepCountFactory implements dagger.internal.Factory {
    private static final StepCountFactory INSTANCE = new StepCountFactory();

    public Integer getStepCount() {
        return provideStepCountBoxed();
    }

    @Override
    public Object get() {
        return getStepCount();
    }

    public static StepCountFactory getInstance() {
        return INSTANCE;
    }

    public static int provideStepCount() {
        return VerifyModule.provideStepCount();
    }

    /**
     * Autoboxing turns the int into an Integer, so get() can return it as an Object.
     */
    public static Integer provideStepCountBoxed() {
        return provideStepCount();
    }
}
