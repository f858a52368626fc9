/*
 * Shows a two-image preview that the user pages through with horizontal swipes; the back key leads
 * to ExitActivity. onCreate shows the first image as the background of imageView. onTouchEvent
 * records the x position on touch-down and compares it on touch-up to decide the direction,
 * stepping currentIndex and the ImageSwitcher together.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class Preview extends Activity {

	private static int[] previewImages = new int[] {
		R.drawable.preview_1,
		R.drawable.preview_2
	};

	private int currentIndex = 0;
	/**
	 * The highest valid index, 1 for the two images; currentIndex stays between 0 and this.
	 */
	private int maxIndex = previewImages.length - 1;

	ImageSwitcher imageSwitcher;
	ImageView imageView;

	float touchStartX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);

		imageSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher);

		// Set the first image of the array before user view it
          imageView = (ImageView)findViewById(R.id.imageView1);
		  imageView.setBackgroundResource(previewImages[currentIndex]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent touchevent)
	{
		switch (touchevent.getAction())
		{	
		// when user first touches the screen we store the x coordinate
		case MotionEvent.ACTION_DOWN: 
		{
			touchStartX = touchevent.getX();
			break;
		}
		case MotionEvent.ACTION_UP: 
		{
			float currentX = touchevent.getX();

			//Swipe Left
			if (touchStartX > currentX) 
			{
				if (currentIndex < maxIndex) {
					imageSwitcher.showNext();
					currentIndex++;

					imageView.setBackgroundResource(previewImages[currentIndex]);
				}
				else
					Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT).show();
			}

			//Swipe Right
			else {
				if (currentIndex > 0) {
					imageSwitcher.showPrevious();
					currentIndex--;

					imageView.setBackgroundResource(previewImages[currentIndex]);
				}	
				else
					Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		}
		// Returning false reports every event as not consumed by this handler.
		return false;
	}
	/**
	 * Finishes this screen and brings ExitActivity forward, reusing an existing instance.
	 */
	@Override
	public void onBackPressed() {
	        super.onBackPressed();
	        Intent intent = new Intent(this, ExitActivity.class);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);  
	}
}
