/*
 * Runs the real start-up path once and saves a picture of the screen it lands on, taking its
 * settings from system properties. Setting http.proxyHost and http.proxyPort sends the app's
 * plain-HTTP requests to the local port. When a uid is given, Backend.login is called first so the
 * splash screen takes the logged-in route. After the splash delay, the Intent it fired is
 * relaunched through Backend.launch and given time for replies, and its decor view is then drawn
 * with native graphics.
 */
package com.example.jdtx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.jdtx.activity.SpashActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric against a backend stand-in already running on -Dport (-Duid=ID starts logged in):
 * SpashActivity, its 2 s delay, then the screen it opens, drawn to target/screen.png. Not part of the test run:
 * mvn test -Dtest=Launch -Dport=PORT
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // System.setProperty rejects a null value, so running without -Dport fails here with a
        // NullPointerException.
        System.setProperty("http.proxyPort", System.getProperty("port"));
        if (System.getProperty("uid") != null) {
            Backend.login(System.getProperty("uid"));
        }
        SpashActivity splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Backend.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // Fifty rounds of idling plus a 20 ms sleep give about one second for network replies to
        // arrive and for the callbacks they post to run.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view; createBitmap throws if either
        // dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " drawn to target/screen.png");
    }
}
