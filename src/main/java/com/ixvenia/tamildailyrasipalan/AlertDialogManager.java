package com.ixvenia.tamildailyrasipalan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogManager {
	/**
	 * Function to display simple Alert Dialog
	 * @param context - application context
	 * @param title - alert dialog title
	 * @param message - alert message
	 * @param status - success/failure (used to set icon)
	 * - pass null if you don't want icon
	 * */
	public void showAlertDialog(Context context, String title,
			String message, Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		alertDialog.setMessage(message);

		// Setting alert dialog icon
		if(status != null) {
			// With a null status no icon is shown. True picks the success icon and false the fail
			// icon.
			alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
		}

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		
		alertDialog.show();
	}
}
