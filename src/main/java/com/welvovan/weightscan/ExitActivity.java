/*
 * The no button starts the menu with a plain intent and does not finish this screen, so this
 * screen stays beneath the menu it opens. Only yes ever calls finish here.
 */
package com.welvovan.weightscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The bottom screen, under Activity_Select: yes leaves the app, no opens the menu again.
 */
public class ExitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);

		findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing lies under this screen, so finishing it closes the app.
				finish();
			}
		});

		findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Activity_Select.class));
			}
		});
	}
}
