/*
 * Checks SplashActivity's timed handover to MainActivity with real waits. Thread.sleep lets
 * wall-clock time pass, and the tests read the activity's queue of started intents instead of
 * idling a looper. The second test checks that pausing early leaves nothing started.
 */
package br.com.elbevan.www.quenojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashShowsForThreeSecondsThenOpensMainAndLeavesTheBackStack() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash layout is the one on screen.
        assertEquals(MainActivityTest.layoutColor(splash.get(), R.layout.splash),
                MainActivityTest.contentColor(splash.get()));
        Thread.sleep(2500);
        // At 2.5 s nothing has been started yet.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        Intent next;
        // Polls every 100 ms, for at most 50 tries (about 5 s more), until the intent appears.
        for (int i = 0; (next = shadowOf(splash.get()).getNextStartedActivity()) == null && i < 50; i++) {
            Thread.sleep(100);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Pausing after the handover leaves the splash finishing, so Back cannot return to it.
        splash.pause();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashLeftWithBackOrHomeOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Paused right after setup, as Back or Home would do; at 3.5 s, past the three seconds,
        // still nothing may be started.
        splash.pause();
        Thread.sleep(3500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
