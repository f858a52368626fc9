// Stand-in for the StartApp SDK's full-screen ad: showAd puts up a plain dialog in its place.
package com.startapp.android.publish;

import android.app.AlertDialog;
import android.content.Context;

public class StartAppAd {

	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	/**
	 * Fetches nothing, unlike StartApp's loadAd.
	 */
	public void loadAd() {
	}

	public void showAd() {
		new AlertDialog.Builder(context).setMessage("StartApp ad").show();
	}
}
