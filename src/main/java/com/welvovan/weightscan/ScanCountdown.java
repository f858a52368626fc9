/*
 * Ends a scan after the given duration. onTick does nothing, and onFinish stops the scan sound and
 * bar animation on the ScannerPage, hides the scan bar, shows the result and flips the page's two
 * flags.
 */
package com.welvovan.weightscan;

import android.os.CountDownTimer;
import android.view.View;

final class ScanCountdown extends CountDownTimer {
    final ScannerPage page;

    ScanCountdown(ScannerPage page, long durationMillis) {
        super(durationMillis, 1000L);
        this.page = page;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        cancel();
        // With KEEP_GOING at 2 and COMPLETE at 1, the page's release handler neither restarts the
        // screen nor plays the buzzer.
        this.page.INDICATE_KEEP_GOING = 2;
        this.page.INDICATE_COMPLETE = 1;
        this.page.scaning_layout.clearAnimation();
        if (this.page.scaningPlay.isPlaying()) {
            this.page.scaningPlay.stop();
        }
        this.page.scaning_layout.setVisibility(View.INVISIBLE);
        this.page.resultLinear.setVisibility(View.VISIBLE);
        this.page.scaningPlay.stop();
    }
}
