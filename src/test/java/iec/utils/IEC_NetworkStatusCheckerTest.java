/*
 * Checks IEC_NetworkStatusChecker.CheckIfNetworkAvlb against a shadowed ConnectivityManager, with
 * runs[0] counting the callback runs. With a connected active network, the callback runs at once
 * and no dialog appears. With no active network, an alert with the network_off text shows, and the
 * callback runs only after the network returns.
 */
package iec.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import iec.flychicken.adv.ppd.R;

@RunWith(RobolectricTestRunner.class)
public class IEC_NetworkStatusCheckerTest {

	@Test
	public void runsNowWhenOnlineElseAsksAndRunsOnceOnline() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo up = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// This handler is bound to the main looper, so anything the checker posts to it runs when
		// the test idles that looper.
		Handler hr = new Handler(Looper.getMainLooper());
		int[] runs = new int[1];

		shadowOf(cm).setActiveNetworkInfo(up);
		IEC_NetworkStatusChecker.CheckIfNetworkAvlb(act, hr, () -> runs[0]++);
		assertEquals(1, runs[0]);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With no active network, the checker shows its dialog instead of running the callback.
		shadowOf(cm).setActiveNetworkInfo(null);
		IEC_NetworkStatusChecker.CheckIfNetworkAvlb(act, hr, () -> runs[0]++);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		TextView message = dialog.findViewById(android.R.id.message);
		assertEquals(act.getString(R.string.network_off), message.getText().toString());
		// Idling the looper while offline still leaves the count at 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, runs[0]);

		shadowOf(cm).setActiveNetworkInfo(up);
		// Polls for up to 3 seconds, sleeping 10 ms and idling the looper each turn, so time-based
		// rechecks get their chance. The loop stops as soon as the count leaves 1.
		long deadline = System.currentTimeMillis() + 3000;
		while (runs[0] == 1 && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, runs[0]);
	}
}
