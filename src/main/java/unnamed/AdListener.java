/*
 * The helper's interstitialAd field is read only when the load is reported, so it must be set by
 * then.
 */
package unnamed;

/**
 * Handed to the interstitial that AgeActivity loads: shows it once it has loaded.
 */
public class AdListener {

	private final AdBannerHelper adHelper;

	public AdListener(AdBannerHelper adHelper) {
		this.adHelper = adHelper;
	}

	public void onAdLoaded() {
		adHelper.interstitialAd.show();
	}
}
