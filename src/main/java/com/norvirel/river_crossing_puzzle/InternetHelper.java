/*
 * Checks network connectivity and can show a dialog that sends the user to the system settings
 * screen. A PrefsHelper built from the same context records what happens when that dialog is
 * cancelled.
 */
package com.norvirel.river_crossing_puzzle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Internet Connection helper
 */
public class InternetHelper {

	private Context context;
	PrefsHelper prefs;

	public InternetHelper(Context c) {
		this.context = c;
		prefs = new PrefsHelper(c);
	}

	public void showInternetSettingsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Internet settings");
		builder.setMessage("Please check your Internet settings.");

		builder.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_SETTINGS);
						context.startActivity(intent);
					}
				});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				// Cancelling stores false under "isFirst" in the shared prefs before the dialog
				// closes.
				prefs.writeBoolean("isFirst", false);

				dialog.cancel();
			}
		});
		builder.show();
	}

	/**
	 * Returns true only when an active network exists and reports itself connected. With no active
	 * network, getActiveNetworkInfo gives null and the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

}
