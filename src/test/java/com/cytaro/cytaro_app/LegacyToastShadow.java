package com.cytaro.cytaro_app;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Text toasts as the framework makes them for an app that targets an SDK before 30: with the framework's
 * own text view, which BaseActivity2.showWarningToast styles. Robolectric's toasts otherwise have none.
 */
@Implements(Toast.class)
public class LegacyToastShadow extends ShadowToast {
    /**
     * Replaces Toast.makeText for every test that installs this shadow, so each text toast carries
     * a view as it would on a device.
     */
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        // ToastPresenter is a hidden framework class, so it is reached by reflection.
        // getTextToastView builds the framework's own text-toast view.
        View view = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                        Toast.class.getClassLoader(), "android.widget.ToastPresenter"), "getTextToastView",
                ClassParameter.from(Context.class, context), ClassParameter.from(CharSequence.class, text));
        toast.setView(view);
        // setText writes into the view set just above, so the view has to be set first.
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }
}
