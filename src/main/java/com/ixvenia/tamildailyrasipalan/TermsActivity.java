/*
 * Shows fixed privacy and terms text: onCreate loads the privacypolicy layout and sets its two
 * TextViews once, with no network or later updates.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class TermsActivity extends Activity {
	AlertDialogManager alert = new AlertDialogManager();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacypolicy);
		// change text

		TextView textview1 = (TextView) findViewById(R.id.txtFaq2);
		// Both texts go through Html.fromHtml, so any tags added to these strings would be
		// rendered as formatting rather than shown as text.
		textview1
				.setText(Html
						.fromHtml("This App is 100% Free. This App connects to Internet only to display Google ADs. We do not collect any user/anonymous information from this application. We do not collect any of your device specific information.We do not collect your location information."));

		TextView textview2 = (TextView) findViewById(R.id.txtFaq4);
		textview2
				.setText(Html
						.fromHtml("User/customer shall bear full responsibility while using this application. User/Customer shall ensure that their data is safe in the device via proper usage of this Application. Sample Apps(developer of this application) will not be responsible for any damage suffered by users from use of this application. Sample Apps(developer of this application) shall not be responsible for the Authentication of any of the the data available in this Application. In case of any wrong data noticed or any copyright violation, user/customers can contact us to correct/remove the same from the Application. Sample Apps(developer of this application) shall not be liable for any claim arising out of the usage of the data available in this application howsoever arising or howsoever caused whether from negligence of the user or functioning or use of this application or the device the application is installed. Sample Apps(developer of this application) does not endorse any of the data listed in this application. All the data available are copyright free available publicly in Internet. For more information and clarification on our Privacy Policy/Terms of Conditions, please contact us - contactus@sampleapps.example"));

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Calls finish after the default back handling, so the screen is closed and not kept on
		// the back stack.
		finish();
	}

}
