package com.welvovan.weightscan;

import static com.welvovan.weightscan.Screens.assertStarted;
import static com.welvovan.weightscan.Screens.bringsForward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens between the age and the scan: body type, converter, animation and Page9. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    @Test
    public void bodyTypeStoresWeightCodeAndOpensConverter() {
        Activity_bodytype activity = Robolectric.buildActivity(Activity_bodytype.class).setup().get();
        int[][] buttons = {{R.id.overweight, 1}, {R.id.medium, 2}, {R.id.slim, 3}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            assertEquals(button[1], PreferenceManager.getDefaultSharedPreferences(activity).getInt("weight", 0));
            assertStarted(Converter_Activity.class, activity);
        }
        activity.findViewById(R.id.back).performClick();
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
        assertTrue(((AnimatedGifImageView) activity.findViewById(R.id.animatedGifImageView)).playing);
        Thread.sleep(15000);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        long deadline = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(Page9.class, activity);
    }

    @Test
    public void page9OpensScanner() {
        Page9 activity = Robolectric.buildActivity(Page9.class).setup().get();
        activity.findViewById(R.id.next).performClick();
        assertTrue(bringsForward(assertStarted(ScannerPage.class, activity)));
        activity.findViewById(R.id.showad).performClick();
        assertStarted(ScannerPage.class, activity);
    }
}
