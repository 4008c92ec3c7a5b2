package com.cytaro.cytaro_app;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric creates the manifest's application and runs its onCreate before the test body.
 */
@RunWith(RobolectricTestRunner.class)
public class CytaroApplicationTest {
    @Test
    public void manifestApplicationIsCreatedAndInjected() {
        // DaggerApplication.onCreate throws unless the AppComponent injected the application.
        Application app = RuntimeEnvironment.getApplication();
        // A failure in onCreate fails the test before this check is reached.
        assertTrue(app instanceof CytaroApplication);
    }
}
