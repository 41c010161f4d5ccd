/*
 * Times the splash screen's hand-off against the main looper clock. Nothing may start at 1900 ms,
 * the next screen must start by 2000 ms, and the splash must finish itself. The target depends on
 * whether a uid is stored, and a splash finished before the delay must start nothing.
 */
package com.example.jdtx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.jdtx.activity.BottombarActivity;
import com.example.jdtx.activity.LoginActivity;
import com.example.jdtx.activity.SpashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Idling in two steps pins the delay between 1900 and 2000 ms, so a shorter or longer delay
     * fails one of the two checks.
     */
    private String screenAfterSplash() {
        SpashActivity splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(true, splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWithoutUidAndHomeWithOne() {
        // The first call runs with no uid stored, so it must open login. After Backend.login("1")
        // the same path opens the home screen.
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
        Backend.login("1");
        assertEquals(BottombarActivity.class.getName(), screenAfterSplash());
        ActivityController<SpashActivity> left = Robolectric.buildActivity(SpashActivity.class).setup();
        // Finishing and destroying the splash before its delay must cancel the pending start, so
        // nothing is started when 2000 ms pass.
        left.get().finish();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
    }
}
