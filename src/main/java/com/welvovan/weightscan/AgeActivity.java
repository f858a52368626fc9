/*
 * Asks for the user's age, checks that it is a whole number from 1 to 80, and stores it under
 * "positionValue" before opening the body-type screen. onCreate sets up the ad SDK and an optional
 * banner. It then wires the submit handler, the menu toggle for the rate and more-apps group, and
 * a back control. The back control and the system back key both lead to Activity_Select. Rejected
 * input never leaves this screen; only a toast is shown.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppSDK;

import unnamed.AdBannerHelper;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSettings;
import unnamed.InterstitialAd;

public class AgeActivity extends Activity {
	
	TextView enterText,stripText,stripLineText,submitButton,buttonText;
	EditText stripEdit;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Holds the last parsed age. It is set to 0 whenever the text is not a number, so the range
	 * check rejects it.
	 */
	int age = 0;
	FrameLayout frameLayout;
	RelativeLayout touchLayout;
	LinearLayout rateMeLayout, moreAppsLayout, groupLayout, admobContainer, adContainer;
	AdBannerHelper adHelper = new AdBannerHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "STARTAPP_DEV_ID", "STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_age);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();

		AdSettings adSettings = AdSettings.get(AgeActivity.this);
		if(adSettings.isAdEnabled()) {
			admobContainer = (LinearLayout)findViewById(R.id.admobAD);
			adContainer= adHelper.createAdView(this);
			admobContainer.addView(adContainer);
			adHelper.initAds(this);
		}

		frameLayout = (FrameLayout)findViewById(R.id.frame_layout);
		enterText = (TextView)findViewById(R.id.enter_text);
		stripText = (TextView)findViewById(R.id.strip);
		stripLineText = (TextView)findViewById(R.id.strip_line);
		submitButton = (TextView)findViewById(R.id.submit);
		stripEdit = (EditText)findViewById(R.id.strip_edit);

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap builds a fresh interstitial through adHelper and starts loading it
				// before the input is checked, so an empty or rejected entry still requests an ad.
				adHelper.interstitialAd = new InterstitialAd(AgeActivity.this);
				adHelper.interstitialAd.setAdUnitId(adHelper.interstitialAdUnitId);
				AdRequest adRequest = new AdRequest.Builder().build();
				adHelper.interstitialAd.loadAd(adRequest);
		    	adHelper.interstitialAd.setAdListener(new AdListener(adHelper));
				// The empty test runs on the raw text, so whitespace alone passes it. For example,
				// "  " then fails to parse, age becomes 0, and the valid-age toast appears
				// instead.
				if(stripEdit.getText().toString().equals("")){
					Toast.makeText(getApplicationContext(), "Please Enter Your AGE", Toast.LENGTH_SHORT).show();
				}
				else{
					try {
						age = Integer.parseInt(stripEdit.getText().toString().trim());
					} catch (NumberFormatException e) {
						// not a number: treated as an invalid age below
						age = 0;
					}

					// The accepted range is 1 to 80 inclusive. " 25 " is trimmed and stored as 25,
					// while "0", "81" or "-3" show the toast and nothing is saved.
					if(age <=0 || age > 80){
						Toast.makeText(AgeActivity.this, "Please Enter Valid AGE", Toast.LENGTH_SHORT).show();
					}
					else{
						// commit is synchronous, so the age is written before Activity_bodytype
						// starts.
						editor.putInt("positionValue", age);
						editor.commit();
						startActivity(new Intent(getApplicationContext(),Activity_bodytype.class));
					}
				}
			}
		});
		rateMeLayout = (LinearLayout)findViewById(R.id.rateme);
		moreAppsLayout = (LinearLayout)findViewById(R.id.moreapps);
		groupLayout = (LinearLayout)findViewById(R.id.group);
		buttonText = (TextView)findViewById(R.id.button);
		touchLayout = (RelativeLayout)findViewById(R.id.touch);
		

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
				helper.rateApp(AgeActivity.this);
			}
		});
		
		findViewById(R.id.moreapps).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	AdBannerHelper helper = new AdBannerHelper();
		    	helper.moreApps(AgeActivity.this);
			}
		});
		
		findViewById(R.id.back1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Activity_Select.class).
						addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
						addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});
		
	}
	
	/**
	 * Finishes this screen, then brings Activity_Select forward, reusing an existing instance and
	 * clearing the activities above it.
	 */
	@Override
	public void onBackPressed() {
	        super.onBackPressed();
	        Intent intent = new Intent(getApplicationContext(), Activity_Select.class);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);  
	}
}
