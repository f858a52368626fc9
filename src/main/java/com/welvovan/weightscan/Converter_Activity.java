/*
 * Shows the converter screen with two banners and opens the animated Page6 screen when the convert
 * control is tapped. onCreate adds a banner from the helper to the Revmob container, then starts a
 * RevMob session and places its banner in the helper's adLayout. It then wires the menu toggle and
 * the rate, more-apps, convert and back controls. The back control and the system back key both
 * return to Activity_bodytype.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.revmob.RevMob;
import com.startapp.android.publish.StartAppAd;

import unnamed.AdBannerHelper;

public class Converter_Activity extends Activity {

	LinearLayout  rateMeLayout, moreAppsLayout, groupLayout;
	RelativeLayout touchLayout;
	AdBannerHelper adHelper = new AdBannerHelper();
	private StartAppAd startAppAd = new StartAppAd(this);
	TextView convertButton,buttonText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_converter_);
		// These banners are added without checking the ad settings.
		LinearLayout adMobContainer = (LinearLayout)findViewById(R.id.Revmob);
		adMobContainer.addView(adHelper.createAdView(this));

		// The session and banner are stored on adHelper, and the banner goes into
		// adHelper.adLayout rather than straight into this layout.
		adHelper.revMob = RevMob.start(this);
		adHelper.revMobBanner = adHelper.revMob.createBanner(this);
		adHelper.adLayout.addView(adHelper.revMobBanner);
		
		rateMeLayout = (LinearLayout)findViewById(R.id.rateme);
		moreAppsLayout = (LinearLayout)findViewById(R.id.moreapps);
		groupLayout = (LinearLayout)findViewById(R.id.group);
		buttonText = (TextView)findViewById(R.id.button);
		touchLayout = (RelativeLayout)findViewById(R.id.touch);

		// The text shows the rate and more-apps group, and the touch layout hides it again.
		buttonText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				groupLayout.setVisibility(View.VISIBLE);
			}
		});
		
		
		touchLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				groupLayout.setVisibility(View.INVISIBLE);
			}
		});
		
		
		findViewById(R.id.rateme).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AdBannerHelper helper = new AdBannerHelper();
				helper.rateApp(Converter_Activity.this);
			}
		});
		
		findViewById(R.id.moreapps).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	AdBannerHelper helper = new AdBannerHelper();
		    	helper.moreApps(Converter_Activity.this);
			}
		});
		
		convertButton = (TextView)findViewById(R.id.convert);
		convertButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Page6.class));
				
			}
		});
		
		findViewById(R.id.back2).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Activity_bodytype.class).
						addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
						addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});
		
		
	}
	
	/**
	 * Finishes this screen and brings Activity_bodytype forward, reusing an existing instance and
	 * clearing the activities above it.
	 */
	@Override
	public void onBackPressed() {
	        super.onBackPressed();
	        Intent intent = new Intent(getApplicationContext(), Activity_bodytype.class);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);  
	}

}
