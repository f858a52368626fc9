/*
 * Holds one screen's ad views in public fields that other classes read directly, as AdListener and
 * the tests do. A screen first calls createAdView and adds the returned vertical LinearLayout to
 * its own container. initAds then builds the banner AdView, sizes it, adds it to that layout and
 * requests an ad. rateApp and moreApps open market: URIs with ACTION_VIEW.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.revmob.RevMob;

/**
 * The screens' ads and store links: the banner layout that a screen adds to its ad container, the
 * banner loaded into it, the interstitial, and the store's rate and more-apps pages.
 */
public class AdBannerHelper {

	public String bannerAdUnitId = "BANNER_AD_UNIT_ID";
	public String interstitialAdUnitId = "INTERSTITIAL_AD_UNIT_ID";
	public String publisher = "PUBLISHER_NAME";
	public InterstitialAd interstitialAd;
	public AdView adView;
	public LinearLayout adLayout;
	public RevMob revMob;
	public View revMobBanner;

	public LinearLayout createAdView(Activity activity) {
		adLayout = new LinearLayout(activity);
		adLayout.setOrientation(LinearLayout.VERTICAL);
		return adLayout;
	}

	/**
	 * adLayout must already exist, so createAdView has to run first; otherwise addView throws a
	 * NullPointerException.
	 */
	public void initAds(Activity activity) {
		adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(bannerAdUnitId);
		adLayout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void rateApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public void moreApps(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher)));
	}
}
