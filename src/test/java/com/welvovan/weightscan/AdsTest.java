/*
 * Drives three screens under Robolectric and checks that their ads end up in place. AgeActivity's
 * banner layout must be the first child of its admobAD container, with the AdView inside it, and a
 * valid age must bring up the interstitial's dialog. Converter_Activity's RevMob banner must sit
 * in its Revmob container, and Page9's showad button must open a second dialog.
 */
package com.welvovan.weightscan;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannersAndInterstitialAndStartAppAdShow() {
        AgeActivity age = Robolectric.buildActivity(AgeActivity.class).setup().get();
        LinearLayout admob = age.findViewById(R.id.admobAD);
        // assertSame checks identity, so these must be the very objects the helper holds.
        assertSame(age.adHelper.adLayout, admob.getChildAt(0));
        assertSame(age.adHelper.adView, age.adHelper.adLayout.getChildAt(0));

        ((EditText) age.findViewById(R.id.strip_edit)).setText("35");
        age.findViewById(R.id.submit).performClick();
        // idle runs the main-thread post made by InterstitialAd.loadAd, whose listener then calls
        // show; without it no dialog would exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());

        Converter_Activity converter = Robolectric.buildActivity(Converter_Activity.class).setup().get();
        LinearLayout revmob = converter.findViewById(R.id.Revmob);
        assertSame(converter.adHelper.adLayout, revmob.getChildAt(0));
        assertSame(converter.adHelper.revMobBanner, converter.adHelper.adLayout.getChildAt(0));

        Page9 page9 = Robolectric.buildActivity(Page9.class).setup().get();
        page9.findViewById(R.id.showad).performClick();
        // The latest dialog must differ from the interstitial's, which proves showad put up its
        // own dialog rather than the old one being found still showing.
        assertTrue(ShadowDialog.getLatestDialog() != interstitial && ShadowDialog.getLatestDialog().isShowing());
    }
}
