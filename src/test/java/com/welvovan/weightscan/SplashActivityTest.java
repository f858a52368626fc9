/*
 * The splash drawable must be the first child of the content view. After a delay, the splash must
 * start ExitActivity and then Activity_Select and finish. If the screen is destroyed first, its
 * timer thread must end without starting anything.
 */
package com.welvovan.weightscan;

import static com.welvovan.weightscan.Screens.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsSplashThenOpensExitAndMenuOnTop() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView image = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 100 ms for up to 10 s until the splash finishes, since its delay runs on a
        // real thread rather than on the looper clock.
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first: the menu was started last, on top of ExitActivity.
        assertStarted(Activity_Select.class, splash);
        assertStarted(ExitActivity.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashStartsNothing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        // join waits up to 10 s for the timer to end, and idle drains anything it posted, so an
        // empty queue shows that leaving cancelled the start.
        splash.timer.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
