/*
 * Shows a full-screen animated GIF from the raw resources for 18 seconds, then moves on to Page9
 * by itself. onCreate configures the AnimatedGifImageView by setting its fields directly, decodes
 * the resource into a Movie and starts a background timer thread. onDestroy interrupts that
 * thread. The back key returns to Converter_Activity.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.IOException;

import unnamed.AdBannerHelper;

public class Page6 extends Activity {
	
	RelativeLayout bottomLayout;
	FrameLayout frameLayout;
	AdBannerHelper adHelper = new AdBannerHelper();
	int count = 0;
	private AnimatedGifImageView gifView;
	Thread timer;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page6);

		frameLayout = (FrameLayout)findViewById(R.id.frame_layout);
		bottomLayout = (RelativeLayout)findViewById(R.id.buttom_relatyive_layout);
	
		// The bottom bar starts hidden, and nothing here shows it again.
		bottomLayout.setVisibility(View.INVISIBLE);
		
		gifView = (AnimatedGifImageView) findViewById(R.id.animatedGifImageView);

        int scaleType = AnimatedGifImageView.ScaleType.FIT;

        // Clearing the bitmap leaves the Movie as the only content the view draws.
        gifView.setImageBitmap(null);

        // Movie frames are drawn on a software layer. The layer type call exists only from API 11
        // on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            gifView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        gifView.scaleType = scaleType;
        gifView.playing = true;
        gifView.inputStream = gifView.getContext().getResources().openRawResource(R.raw.hack);
        // If decoding straight from the stream throws, the remaining bytes are read into memory
        // and decoded from the array instead.
        try {
            gifView.movie = Movie.decodeStream(gifView.inputStream);
        } catch(Exception e) {
            e.printStackTrace();
            byte[] array = AnimatedGifImageView.readStream(gifView.inputStream);
            gifView.movie = Movie.decodeByteArray(array, 0, array.length);
        }
        try {
            gifView.inputStream.close();
        } catch(IOException e) {
            e.printStackTrace();
        }
        // Assigned before the view's first draw, which needs it because playing is already true.
        gifView.paint = new Paint();

		
		timer = new Thread() {
		 	@SuppressWarnings("static-access")
			@Override
			public void run() {
				try {
					// Any exception here, including the InterruptedException raised by onDestroy,
					// is swallowed by the empty catch.
					sleep(18000);
					startActivity(new Intent(getApplicationContext(), Page9.class));
				}catch (Exception ex) {} 
				}
		};
		timer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the 18 s are up ends the timer without opening Page9.
		timer.interrupt();
	}
	
	@Override
	public void onBackPressed() {
	        super.onBackPressed();
	    	Intent intent = new Intent(getApplicationContext(), Converter_Activity.class);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent); 
	}

}
