/*
 * Lets the user pick one of three body types and saves the choice as an integer under the "weight"
 * preference, then opens the converter screen. onCreate starts the ad SDK, adds a banner when the
 * ad settings allow it, and wires every control. The overweight, medium and slim handlers share
 * one preferences editor and differ only in the value they write. The menu text and the touch
 * overlay show and hide a group with rate and more-apps entries. The on-screen back control and
 * the system back key both return to the age screen.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdBannerHelper;
import unnamed.AdSettings;

public class Activity_bodytype extends Activity {
	
	Button overweightButton,mediumButton,slimButton;
	TextView buttonText;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	RelativeLayout touchLayout;
	LinearLayout rateMeLayout, moreAppsLayout, groupLayout, admobContainer, adView ;
	AdBannerHelper adHelper = new AdBannerHelper();
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "STARTAPP_DEV_ID", "STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_activity_bodytype);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// One editor serves the whole activity and is reused by all three choice buttons.
		editor = preferences.edit();
		
		AdSettings adSettings = AdSettings.get(Activity_bodytype.this);
		// When ads are disabled the banner container is never looked up, so admobContainer and
		// adView stay null.
		if(adSettings.isAdEnabled()) {
			admobContainer = (LinearLayout)findViewById(R.id.admobAD);	
			adView = adHelper.createAdView(this);
			admobContainer.addView(adView);
			adHelper.initAds(this);	
		}
		overweightButton = (Button)findViewById(R.id.overweight);
		mediumButton = (Button)findViewById(R.id.medium);
		slimButton = (Button)findViewById(R.id.slim);
		rateMeLayout = (LinearLayout)findViewById(R.id.rateme);
		moreAppsLayout = (LinearLayout)findViewById(R.id.moreapps);
		groupLayout = (LinearLayout)findViewById(R.id.group);
		buttonText = (TextView)findViewById(R.id.button);
		touchLayout = (RelativeLayout)findViewById(R.id.touch);
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),AgeActivity.class).
						addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
						addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});
		
		overweightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Codes are 1 for overweight, 2 for medium and 3 for slim. commit writes
				// synchronously, so the value is saved before Converter_Activity starts.
				editor.putInt("weight",1);
				editor.commit();
				startActivity(new Intent(getApplicationContext(),Converter_Activity.class));

			}
		});
		
		mediumButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putInt("weight",2);
				editor.commit();
				startActivity(new Intent(getApplicationContext(),Converter_Activity.class));

			}
		});
		
		slimButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putInt("weight",3);
				editor.commit();
				startActivity(new Intent(getApplicationContext(),Converter_Activity.class));
				
				}
		});
		
		// The menu text shows the rate and more-apps group. A tap on the touch layout hides it
		// again with INVISIBLE, which keeps its space in the layout.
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
				helper.rateApp(Activity_bodytype.this);
			}
		});
		
		findViewById(R.id.moreapps).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	AdBannerHelper helper = new AdBannerHelper();
		    	helper.moreApps(Activity_bodytype.this);
			}
		});
	}
	
	
	
	/**
	 * super.onBackPressed finishes this screen, then AgeActivity is brought forward. CLEAR_TOP
	 * removes the activities above an existing instance, and SINGLE_TOP reuses that instance
	 * instead of creating a new one.
	 */
	@Override
	public void onBackPressed() {
	        super.onBackPressed();
	        Intent intent = new Intent(getApplicationContext(), AgeActivity.class);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);  
	}

}
