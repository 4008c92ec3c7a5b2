package com.cytaro.cytaro_app;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * ButterKnife's click listeners share one static "enabled" flag that a task on the main looper sets back after
 * each click. Robolectric drops that task when a test ends, which would leave every later test's clicks ignored;
 * here each click goes straight to the bound method, as a single tap does on a device.
 */
@Implements(DebouncingOnClickListener.class)
public class ButterKnifeClickShadow {
    @RealObject
    private DebouncingOnClickListener listener;

    /**
     * No debounce flag is read or set here, so two quick clicks in one test both reach the bound
     * method.
     */
    @Implementation
    protected void onClick(View view) {
        // doClick is the bound call itself.
        listener.doClick(view);
    }
}
