/*
 * Builds each activity alone and checks the intent it starts and the preferences it writes.
 * Screens.assertStarted pops the newest intent, and bringsForward checks that back buttons reuse
 * the earlier screen. Two tests wait on Page6's timer thread in real time with sleeps and a
 * deadline loop. One test installs ShadowGifMovie so the GIF view can be measured.
 */
package com.welvovan.weightscan;

import static com.welvovan.weightscan.Screens.assertStarted;
import static com.welvovan.weightscan.Screens.bringsForward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Movie;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** The screens between the age and the scan: body type, converter, animation and Page9. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    @Test
    public void bodyTypeStoresWeightCodeAndOpensConverter() {
        Activity_bodytype activity = Robolectric.buildActivity(Activity_bodytype.class).setup().get();
        // Each row is a button id and the code it must store under weight: 1 overweight, 2 medium,
        // 3 slim. The same activity is reused, so each click overwrites the last value, and
        // assertStarted consumes each intent before the next click.
        int[][] buttons = {{R.id.overweight, 1}, {R.id.medium, 2}, {R.id.slim, 3}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            assertEquals(button[1], PreferenceManager.getDefaultSharedPreferences(activity).getInt("weight", 0));
            assertStarted(Converter_Activity.class, activity);
        }
        activity.findViewById(R.id.back).performClick();
        // back must reopen AgeActivity with CLEAR_TOP and SINGLE_TOP set together.
        assertTrue(bringsForward(assertStarted(AgeActivity.class, activity)));
    }

    @Test
    public void converterOpensAnimation() {
        Converter_Activity activity = Robolectric.buildActivity(Converter_Activity.class).setup().get();
        activity.findViewById(R.id.convert).performClick();
        assertStarted(Page6.class, activity);
        activity.findViewById(R.id.back2).performClick();
        assertTrue(bringsForward(assertStarted(Activity_bodytype.class, activity)));
    }

    @Test
    public void animationOpensPage9After18Seconds() throws Exception {
        Page6 activity = Robolectric.buildActivity(Page6.class).setup().get();
        // playing must already be true right after setup, so the GIF starts without any tap.
        assertTrue(((AnimatedGifImageView) activity.findViewById(R.id.animatedGifImageView)).playing);
        // After 15 seconds Page9 must not have been started yet, since the switch is due at about
        // 18 seconds.
        Thread.sleep(15000);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Then poll for up to 10 more seconds in 100 ms steps, so a slow run still passes; peek
        // leaves the intent in place for assertStarted.
        long deadline = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // idle drains any main-looper work left over before the intent is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(Page9.class, activity);
    }

    @Test
    @Config(shadows = ShadowGifMovie.class)
    public void animationFitsItsSpaceAndLeavingItCancelsPage9() throws Exception {
        ActivityController<Page6> screen = Robolectric.buildActivity(Page6.class).setup();
        Page6 activity = screen.get();
        View gif = activity.findViewById(R.id.animatedGifImageView);
        // With AT_MOST 8 in both directions, the view must come out exactly 8 by 8, the full space
        // it is allowed.
        int atMost8 = View.MeasureSpec.makeMeasureSpec(8, View.MeasureSpec.AT_MOST);
        gif.measure(atMost8, atMost8);
        assertEquals(8, gif.getMeasuredWidth());
        assertEquals(8, gif.getMeasuredHeight());

        activity.onBackPressed();
        assertStarted(Converter_Activity.class, activity);
        // Destroying the screen must stop the pending switch. join waits up to 25 s, past the 18 s
        // mark, and idle drains the looper. After that no Page9 intent may be queued, since Back's
        // Converter_Activity intent was already consumed.
        screen.pause().stop().destroy();
        activity.timer.join(25000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** The host's GIF decoder, which Robolectric lacks: a movie of the size in the GIF's header. */
    @Implements(Movie.class)
    public static class ShadowGifMovie {
        private int width;
        private int height;

        @Implementation
        protected static Movie decodeStream(InputStream stream) {
            byte[] gif = AnimatedGifImageView.readStream(stream);
            // newInstanceOf makes a Movie without native decoding, and extract returns this shadow
            // attached to it, so the size can be stored there.
            Movie movie = Shadow.newInstanceOf(Movie.class);
            ShadowGifMovie shadow = Shadow.extract(movie);
            // A GIF header keeps the logical width in bytes 6 and 7 and the height in bytes 8 and
            // 9, low byte first. The & 255 undoes Java's signed bytes, and << binds tighter than
            // |, so bytes 0x40 and 0x01 give 64 | 256 = 320. A stream shorter than 10 bytes throws
            // ArrayIndexOutOfBoundsException.
            shadow.width = (gif[6] & 255) | (gif[7] & 255) << 8;
            shadow.height = (gif[8] & 255) | (gif[9] & 255) << 8;
            return movie;
        }

        @Implementation
        protected int width() {
            return width;
        }

        @Implementation
        protected int height() {
            return height;
        }
    }

    @Test
    public void page9OpensScanner() {
        Page9 activity = Robolectric.buildActivity(Page9.class).setup().get();
        activity.findViewById(R.id.next).performClick();
        // next must bring an existing ScannerPage forward rather than stack a new one.
        assertTrue(bringsForward(assertStarted(ScannerPage.class, activity)));
        activity.findViewById(R.id.showad).performClick();
        // showad must also lead to ScannerPage, but no flags are checked for it.
        assertStarted(ScannerPage.class, activity);
    }
}
