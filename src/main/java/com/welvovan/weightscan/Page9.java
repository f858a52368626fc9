/*
 * Offers two ways on to ScannerPage, one of which also loads and shows a full-screen ad. When the
 * ad settings allow, it adds the helper's ad view to the Ad container, then builds a standard-size
 * banner with the helper's unit id inside adHelper.adLayout and loads it. The back key returns to
 * Converter_Activity rather than to Page6.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdBannerHelper;
import unnamed.AdRequest;
import unnamed.AdSettings;
import unnamed.AdSize;
import unnamed.AdView;

public class Page9 extends Activity {

	SharedPreferences preferences;
	AdBannerHelper adHelper = new AdBannerHelper();
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "STARTAPP_DEV_ID", "STARTAPP_APP_ID", true);
		setContentView(R.layout.page9);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		AdSettings adSettings = AdSettings.get(Page9.this);
		if(adSettings.isAdEnabled()) {
			LinearLayout adContainer = (LinearLayout)findViewById(R.id.Ad);
			adContainer.addView(adHelper.createAdView(this));
			adHelper.adView = new AdView(this);
			adHelper.adView.setAdSize(AdSize.BANNER);
			adHelper.adView.setAdUnitId(adHelper.bannerAdUnitId);
			adHelper.adLayout.addView(adHelper.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adHelper.adView.loadAd(adRequest);
		}
			
		// ScannerPage is started first, then the full-screen ad is loaded and shown at once.
		findViewById(R.id.showad).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),ScannerPage.class);
				startActivity(intent);
				startAppAd.loadAd();
				startAppAd.showAd();
			}
		});
		
		// This route uses CLEAR_TOP and SINGLE_TOP, so an existing ScannerPage is reused and the
		// activities above it are removed.
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),ScannerPage.class);
		    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent); 

			}
		});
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
