/*
 * Small working replacement for the AppRate library, which no registry serves: it counts the
 * app's launches and, once enough launches and days have passed, asks the user to rate the app.
 */
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRate implements DialogInterface.OnClickListener {
	private static final String PREFS = "apprate_prefs";
	private static final String LAUNCHES = "launch_count";
	private static final String FIRST_LAUNCH = "first_launch";
	private static final String CRASHED = "app_crashed";
	private static final String DONT_SHOW = "dont_show_again";

	private final Activity activity;
	private final SharedPreferences prefs;
	private boolean showIfAppHasCrashed = true;
	private long minDaysUntilPrompt;
	private long minLaunchesUntilPrompt;

	public AppRate(Activity activity) {
		this.activity = activity;
		this.prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
	}

	public AppRate setShowIfAppHasCrashed(boolean showIfAppHasCrashed) {
		this.showIfAppHasCrashed = showIfAppHasCrashed;
		return this;
	}

	public AppRate setMinDaysUntilPrompt(long minDaysUntilPrompt) {
		this.minDaysUntilPrompt = minDaysUntilPrompt;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
		this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
		return this;
	}

	/** Counts this launch and shows the prompt when its conditions are met. */
	public void init() {
		watchForCrash();
		if (prefs.getBoolean(DONT_SHOW, false) || (!showIfAppHasCrashed && prefs.getBoolean(CRASHED, false))) {
			return;
		}
		long now = System.currentTimeMillis();
		long launches = prefs.getLong(LAUNCHES, 0) + 1;
		long firstLaunch = prefs.getLong(FIRST_LAUNCH, now);
		prefs.edit().putLong(LAUNCHES, launches).putLong(FIRST_LAUNCH, firstLaunch).commit();
		if (launches >= minLaunchesUntilPrompt && now - firstLaunch >= minDaysUntilPrompt * 24L * 60 * 60 * 1000) {
			new AlertDialog.Builder(activity)
					.setTitle("Rate this app")
					.setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
					.setPositiveButton("Rate it", this)
					.setNeutralButton("Later", this)
					.setNegativeButton("No, thanks", this)
					.show();
		}
	}

	/** Remembers an uncaught exception, then lets the previous handler deal with it. */
	private void watchForCrash() {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		if (previous instanceof CrashWatcher) {
			return;
		}
		Thread.setDefaultUncaughtExceptionHandler(new CrashWatcher() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				prefs.edit().putBoolean(CRASHED, true).commit();
				if (previous != null) {
					previous.uncaughtException(thread, throwable);
				}
			}
		});
	}

	private interface CrashWatcher extends Thread.UncaughtExceptionHandler {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = prefs.edit();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
			} catch (ActivityNotFoundException e) {
				// No store on this device: nothing to open.
			}
			editor.putBoolean(DONT_SHOW, true);
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			editor.putLong(LAUNCHES, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis());
		} else {
			editor.putBoolean(DONT_SHOW, true);
		}
		editor.commit();
		dialog.dismiss();
	}
}
