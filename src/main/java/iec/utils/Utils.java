package iec.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;

import iec.flychicken.adv.ppd.R;

public class Utils {

	/**
	 * The app's folder for temporary files; it ends with a separator.
	 */
	public static String TempFolderPath = System.getProperty("java.io.tmpdir") + File.separator;

	private static ProgressDialog loading;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Asks whether to open the network settings.
	 */
	public static void notifyNetworkSet(final Activity act) {
		new AlertDialog.Builder(act)
				.setMessage(R.string.network_off)
				.setPositiveButton(R.string.network_settings, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						act.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/**
	 * Shows the one loading dialog; it stays until dismissLoading.
	 */
	public static void showLoading(Context context) {
		if (loading == null) {
			loading = ProgressDialog.show(context, null, context.getString(R.string.loading), true);
		}
	}

	/**
	 * May be called from any thread; the dialog is dismissed on the UI thread.
	 */
	public static void dismissLoading() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (loading != null) {
					loading.dismiss();
					loading = null;
				}
			}
		});
	}
}
