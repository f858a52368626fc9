// Stand-in for the RevMob SDK: its banner is a plain dark block of banner height, showing where the
// ad sits. No ad is fetched.
package com.revmob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class RevMob {

	/**
	 * Starts no session, unlike RevMob's start.
	 */
	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public View createBanner(Activity activity) {
		View banner = new View(activity);
		banner.setBackgroundColor(0xFF616161);
		banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (50 * activity.getResources().getDisplayMetrics().density)));
		return banner;
	}
}
