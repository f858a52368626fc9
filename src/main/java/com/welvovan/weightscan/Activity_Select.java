/*
 * Both buttons call startActivity with plain intents built on the application context. No flags
 * are set and the menu is never finished, so it stays on the back stack under whichever screen it
 * opens.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu, on top of ExitActivity: starts the scan flow at AgeActivity or opens Preview.
 */
public class Activity_Select extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),AgeActivity.class));
			}
		});

		findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Preview.class));
			}
		});
	}
}
