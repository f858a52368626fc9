/*
 * Shows a splash image stretched to fill the screen, then moves on after three seconds. A
 * background thread waits, starts ExitActivity and then Activity_Select, and always finishes the
 * splash, even when its wait is cut short.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class SplashActivity extends Activity {
    Thread timer;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView v = new ImageView(this);
        v.setImageResource(R.drawable.splash);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        // This second call replaces the inflated layout with the image view alone.
        setContentView(v);
        this.timer = new Thread() {
            @Override // java.lang.Thread, java.lang.Runnable
            public final void run() {
                try {
                    sleep(3000L);
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), ExitActivity.class));
                    // Started second, so Activity_Select ends up on top with ExitActivity beneath
                    // it.
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), Activity_Select.class));
                } catch (Exception e) {
                } finally {
                    // In finally, so an interrupted or failed wait still closes the splash, though
                    // without opening anything.
                    SplashActivity.this.finish();
                }
            }
        };
        this.timer.start();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Leaving or recreating the splash ends its wait, so nothing is opened twice or after exit.
        this.timer.interrupt();
    }
}
