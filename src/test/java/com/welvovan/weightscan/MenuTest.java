/*
 * Checks the menu and exit screens. Activity_Select must start Preview and AgeActivity, and
 * AgeActivity's back1 must return to the menu by bringing it forward. ExitActivity's no must start
 * the menu, and yes must finish the screen.
 */
package com.welvovan.weightscan;

import static com.welvovan.weightscan.Screens.assertStarted;
import static com.welvovan.weightscan.Screens.bringsForward;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuStartsScanFlowAndPreviewAndAgeBackReturnsToIt() {
        Activity_Select menu = Robolectric.buildActivity(Activity_Select.class).setup().get();
        menu.findViewById(R.id.preview).performClick();
        assertStarted(Preview.class, menu);
        menu.findViewById(R.id.start).performClick();
        Intent age = assertStarted(AgeActivity.class, menu);

        // Building AgeActivity from the intent the menu queued starts it just as the tap would.
        AgeActivity ageActivity = Robolectric.buildActivity(AgeActivity.class, age).setup().get();
        ageActivity.findViewById(R.id.back1).performClick();
        assertTrue(bringsForward(assertStarted(Activity_Select.class, ageActivity)));
    }

    @Test
    public void exitScreenLeavesOrReturnsToMenu() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertStarted(Activity_Select.class, exit);
        exit.findViewById(R.id.yes).performClick();
        // isFinishing is true once finish has been called, which is how yes leaves here.
        assertTrue(exit.isFinishing());
    }
}
