package com.cytaro.cytaro_app;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Firebase can't be reached from a test: topic subscriptions are kept here, as FCM would keep them. */
@Implements(FirebaseMessaging.class)
public class LocalMessagingShadow {
    /**
     * Static, so it outlives a single test and keeps what earlier tests subscribed. Being a set, a
     * topic subscribed twice is kept once.
     */
    public static final Set<String> TOPICS = ConcurrentHashMap.newKeySet();

    /** An instance made without its constructor, which would need a configured FirebaseApp. */
    @Implementation
    protected static FirebaseMessaging getInstance() throws Exception {
        // Built the same way as the instance id shadow: no constructor runs, and $$robo$init is
        // called by hand to attach the shadow.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        Object m = u.getClass().getMethod("allocateInstance", Class.class).invoke(u, FirebaseMessaging.class);
        Method init = FirebaseMessaging.class.getDeclaredMethod("$$robo$init");
        init.setAccessible(true);
        init.invoke(m);
        return (FirebaseMessaging) m;
    }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) {
        // Always succeeds at once.
        TOPICS.add(topic);
        return Tasks.forResult(null);
    }
}
