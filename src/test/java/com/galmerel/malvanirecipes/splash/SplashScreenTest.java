/*
 * Checks on Robolectric's paused main looper that the splash screen colors the status bar red on
 * setup, then starts MainActivity and finishes itself once its delay has passed.
 */
package com.galmerel.malvanirecipes.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galmerel.malvanirecipes.MainActivity;
import com.galmerel.malvanirecipes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void colorsStatusBarAndOpensMainActivityAfterDelay() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(splash.getColor(R.color.red), splash.getWindow().getStatusBarColor());

        // Idling exactly 1000 ms runs only tasks due by then, so nothing started yet shows the
        // switch is scheduled later than 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // A further 100 ms, 1100 ms in total, must reach the switch, so the delay lies after 1000
        // ms and no later than 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
