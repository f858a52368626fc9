// Stand-in for the StartApp SDK's entry point: nothing to set up, no ad service is reached.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	/**
	 * Ignores its IDs, which StartApp's init registers.
	 */
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
