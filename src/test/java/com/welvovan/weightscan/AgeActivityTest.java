/*
 * Checks AgeActivity's age entry: a valid number is saved under positionValue in the default
 * preferences and opens Activity_bodytype, while invalid entries raise a toast and start nothing.
 * It also checks that button shows the group view and touch hides it. Finally, rateme and moreapps
 * must open market: links of the form AdBannerHelper builds.
 */
package com.welvovan.weightscan;

import static com.welvovan.weightscan.Screens.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeActivityTest {

    /**
     * Types the text into strip_edit and taps submit, then returns the same activity so one screen
     * can take several entries.
     */
    private AgeActivity submit(AgeActivity activity, String age) {
        ((EditText) activity.findViewById(R.id.strip_edit)).setText(age);
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void storesAgeAndOpensBodyType() {
        AgeActivity activity = submit(Robolectric.buildActivity(AgeActivity.class).setup().get(), "35");
        assertEquals(35, PreferenceManager.getDefaultSharedPreferences(activity).getInt("positionValue", 0));
        assertStarted(Activity_bodytype.class, activity);
    }

    @Test
    public void acceptsOnlyAgesOneToEighty() {
        AgeActivity activity = Robolectric.buildActivity(AgeActivity.class).setup().get();
        // Each row pairs an input with its expected toast. Empty text has its own message, while 0
        // and 81, just outside the accepted 1 to 80, letters and blanks only all share the invalid
        // one.
        String[][] rejected = {
                {"", "Please Enter Your AGE"},
                {"0", "Please Enter Valid AGE"},
                {"81", "Please Enter Valid AGE"},
                {"abc", "Please Enter Valid AGE"},
                {"  ", "Please Enter Valid AGE"}};
        for (String[] c : rejected) {
            // Counting toasts before each submit proves a new one appeared, since the latest
            // toast's text alone could be left over from the previous row.
            int toasts = ShadowToast.shownToastCount();
            submit(activity, c[0]);
            assertEquals(c[0], toasts + 1, ShadowToast.shownToastCount());
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes what it returns, so null here means this row started
            // nothing.
            assertNull(c[0], shadowOf(activity).getNextStartedActivity());
        }
        // 80, the upper bound, must pass on the same activity that rejected the earlier rows.
        submit(activity, "80");
        assertStarted(Activity_bodytype.class, activity);
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        AgeActivity activity = Robolectric.buildActivity(AgeActivity.class).setup().get();
        View group = activity.findViewById(R.id.group);
        activity.findViewById(R.id.button).performClick();
        // The group must become VISIBLE on button and INVISIBLE, not GONE, on touch.
        assertEquals(View.VISIBLE, group.getVisibility());
        activity.findViewById(R.id.touch).performClick();
        assertEquals(View.INVISIBLE, group.getVisibility());

        activity.findViewById(R.id.rateme).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.welvovan.weightscan", rate.getDataString());
        activity.findViewById(R.id.moreapps).performClick();
        // PUBLISHER_NAME is AdBannerHelper's publisher field, appended after pub:.
        assertEquals("market://search?q=pub:PUBLISHER_NAME", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
