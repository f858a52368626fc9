/*
 * Each get reads the resource into a fresh instance, and isAdEnabled returns that stored value
 * without reading again.
 */
package unnamed;

import android.content.Context;

import com.welvovan.weightscan.R;

/**
 * Whether the screens show their ad banners, read from the ads_enabled bool resource.
 */
public class AdSettings {

	private final boolean adEnabled;

	private AdSettings(Context context) {
		adEnabled = context.getResources().getBoolean(R.bool.ads_enabled);
	}

	public static AdSettings get(Context context) {
		return new AdSettings(context);
	}

	public boolean isAdEnabled() {
		return adEnabled;
	}
}
