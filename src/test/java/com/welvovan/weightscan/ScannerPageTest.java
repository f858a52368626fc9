/*
 * Seeds age under positionValue and body type under weight in the default preferences before each
 * ScannerPage is built. Holding the thumb must show the scanning layout with a looping sound, then
 * the result after scanDuration. Releasing too early must play the buzzer and restart the screen.
 * The reading must fall in the range set by the age band and weight code. Every sound gets a fixed
 * 500 ms length so MediaPlayer can play under Robolectric.
 */
package com.welvovan.weightscan;

import static com.welvovan.weightscan.Screens.assertStarted;
import static com.welvovan.weightscan.Screens.bringsForward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScannerPageTest {

    @Before
    public void mediaLengths() {
        // The host's part, like a phone's decoder: every sound lasts half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static ScannerPage scanner(int age, int weight) {
        // commit writes synchronously, so the values are in place before setup lets the activity
        // read them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("positionValue", age).putInt("weight", weight).commit();
        return Robolectric.buildActivity(ScannerPage.class).setup().get();
    }

    private static void touch(ScannerPage page, int action) {
        // Dispatching to the thumb view itself runs its touch handling at (10, 10) without any
        // layout or hit testing.
        page.thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void holdingTheThumbScansToAResult() throws Exception {
        ScannerPage page = scanner(35, 2);
        touch(page, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, page.scaning_layout.getVisibility());
        assertTrue(page.scaningPlay.isPlaying() && page.scaningPlay.isLooping());
        // Half a second of real time lets the counting post a first value, which idle then applies
        // to valueText.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.valueText.getText().toString().isEmpty());

        // idleFor advances the looper clock one second past scanDuration, so delayed main-thread
        // work such as the switch to the result runs without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(page.scanDuration + 1000));
        assertEquals(View.VISIBLE, page.resultLinear.getVisibility());
        assertEquals(View.INVISIBLE, page.scaning_layout.getVisibility());
        // join waits for counterThread2 to end, and idle then applies its last post, so the text
        // must equal the final value.
        page.counterThread2.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(page.value), page.valueText.getText().toString());
        // Age 35 with weight 2 falls in the 31 to 40 band, whose medium range is 45 to 54.
        assertTrue(page.value >= 45 && page.value < 55);

        touch(page, MotionEvent.ACTION_UP);
        // A release after the result is shown starts nothing, unlike an early one.
        assertNull(shadowOf(page).getNextStartedActivity());
        page.check.performClick();
        assertTrue(bringsForward(assertStarted(Activity_Select.class, page)));
        page.exit.performClick();
        assertTrue(bringsForward(assertStarted(ExitActivity.class, page)));
    }

    @Test
    public void earlyReleaseBuzzesAndStartsOver() {
        ScannerPage page = scanner(35, 2);
        touch(page, MotionEvent.ACTION_DOWN);
        // A release right after the press, long before scanDuration, counts as early.
        touch(page, MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, page.scaning_layout.getVisibility());
        assertTrue(page.buzzer.isPlaying());
        assertStarted(ScannerPage.class, page);
    }

    @Test
    public void scanWithoutAReadingEndsAtOnce() {
        // Ages 1 to 9 have no band, so the reading is 0.
        ScannerPage page = scanner(5, 2);
        // Even an instant release is not early here: with a reading of 0 the screen goes straight
        // to the result.
        touch(page, MotionEvent.ACTION_DOWN);
        touch(page, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, page.resultLinear.getVisibility());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void readingFollowsAgeBandAndWeight() {
        // age, weight, lowest reading, highest reading + 1
        int[][] bands = {
                {10, 1, 35, 45}, {20, 2, 35, 45}, {15, 3, 20, 35},
                {21, 1, 55, 65}, {30, 2, 45, 55}, {25, 3, 35, 45},
                {31, 1, 55, 65}, {40, 2, 45, 55}, {35, 3, 45, 55},
                {41, 1, 65, 75}, {50, 2, 55, 65}, {45, 3, 45, 55},
                {51, 1, 75, 85}, {60, 2, 65, 75}, {55, 3, 55, 65},
                {61, 1, 55, 65}, {70, 2, 55, 65}, {65, 3, 45, 55},
                {71, 1, 55, 65}, {80, 2, 55, 65}, {75, 3, 45, 55}};
        // Each row reads value right after setup, with no touch. The first two ages of a row group
        // are the band's edges, so {21, 1, 55, 65} means age 21 overweight must read 55 to 64.
        for (int[] band : bands) {
            int value = scanner(band[0], band[1]).value;
            assertTrue(band[0] + "/" + band[1] + ": " + value, value >= band[2] && value < band[3]);
        }
        // With the preferences cleared, both keys are missing, and that must also give a reading
        // of 0.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        assertEquals(0, Robolectric.buildActivity(ScannerPage.class).setup().get().value);
    }
}
