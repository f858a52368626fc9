/*
 * assertStarted pops the most recent intent an activity started. It fails when none is queued or
 * the component names another class, and it returns the intent for further checks. bringsForward
 * is true only when both CLEAR_TOP and SINGLE_TOP are set.
 */
package com.welvovan.weightscan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** Test helper: the next screen that an activity started. */
final class Screens {

    static Intent assertStarted(Class<? extends Activity> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        // The component holds a class name, so names are compared rather than classes.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static boolean bringsForward(Intent intent) {
        // Both bits must be set: with CLEAR_TOP alone the masked value equals only that bit, and
        // the check is false.
        return (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP))
                == (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
