/*
 * Drives Preview's swipe gallery by feeding onTouchEvent a down and up pair. It reads which
 * drawable the image shows from Robolectric's record of the resource it came from. A leftward
 * swipe must move from preview_1 to preview_2, and swiping past either end must toast and leave
 * the image unchanged. Back must open ExitActivity by bringing it forward.
 */
package com.welvovan.weightscan;

import static com.welvovan.weightscan.Screens.assertStarted;
import static com.welvovan.weightscan.Screens.bringsForward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    private static void swipe(Preview preview, float fromX, float toX) {
        // Down and up share y 100 and are 10 ms apart; only x differs, so fromX above toX, such as
        // 300 to 100, is a swipe to the left.
        preview.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        preview.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static int shown(Preview preview) {
        ImageView image = preview.findViewById(R.id.imageView1);
        // The preview is expected as the view's background, not its image drawable.
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    @Test
    public void swipesWalkThePreviewsAndBackOpensExit() {
        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        assertEquals(R.drawable.preview_1, shown(preview));
        swipe(preview, 300, 100);
        assertEquals(R.drawable.preview_2, shown(preview));
        swipe(preview, 300, 100);
        assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.preview_2, shown(preview));
        swipe(preview, 100, 300);
        assertEquals(R.drawable.preview_1, shown(preview));
        // At the left end only the toast count is checked, so its text may differ from the right
        // end's message.
        int toasts = ShadowToast.shownToastCount();
        swipe(preview, 100, 300);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        preview.onBackPressed();
        assertTrue(bringsForward(assertStarted(ExitActivity.class, preview)));
    }
}
