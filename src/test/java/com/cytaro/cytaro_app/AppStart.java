package com.cytaro.cytaro_app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * Starts the app: the manifest's application, the stand-in server on loopback, the launcher from its
 * MAIN/LAUNCHER intent with the phone-state permission granted, then prints the screen it reaches.
 * Run by the README's command (not a test surefire picks up by itself).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before the launcher is built, so the permission is already held when it
            // starts.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            // The launcher comes from the manifest, so this follows whichever activity holds
            // MAIN/LAUNCHER.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            Intent next = null;
            // Polls for up to 400 × 25 ms = 10 s. Each round idles the main looper so posted work
            // and worker results get delivered.
            for (int i = 0; i < 400 && next == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Only one hop: the screen the launcher starts is built, but not any screen that one
            // starts in turn.
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("Application: " + app.getClass().getName() + "\nScreen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        } finally {
            // Runs even when starting fails, so the server does not outlive the run.
            server.stop();
        }
    }

    private static void print(View v) {
        // Hidden views and all their children are skipped, whether GONE or INVISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        // Depth-first in child order, so texts print in view-tree order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
