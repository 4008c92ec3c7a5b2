package com.cytaro.cytaro_app;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Firebase can't be reached from a test: the instance id answers a local push token, as a device registered
 * with FCM would, and nothing leaves the machine.
 */
@Implements(FirebaseInstanceId.class)
public class LocalInstanceIdShadow {
    /**
     * The push token every test sees from this device. Compare against this constant rather than a
     * literal.
     */
    public static final String TOKEN = "local-push-token";

    /** An instance made without its constructor, which would need a configured FirebaseApp. */
    @Implementation
    protected static FirebaseInstanceId getInstance() throws Exception {
        // Unsafe.allocateInstance makes the object without running any constructor, so no
        // FirebaseApp has to exist.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        Object id = u.getClass().getMethod("allocateInstance", Class.class).invoke(u, FirebaseInstanceId.class);
        // Robolectric adds $$robo$init to each class it instruments to attach the shadow. An
        // object made without a constructor skips that step, so it is called here by hand.
        Method init = FirebaseInstanceId.class.getDeclaredMethod("$$robo$init");
        init.setAccessible(true);
        init.invoke(id);
        return (FirebaseInstanceId) id;
    }

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        // An already completed task, so listeners run without waiting on anything.
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "local";
            }

            @Override
            public String getToken() {
                return TOKEN;
            }
        });
    }

    /**
     * The same token that getInstanceId gives, so both ways of asking agree.
     */
    @Implementation
    protected String getToken() {
        return TOKEN;
    }
}
