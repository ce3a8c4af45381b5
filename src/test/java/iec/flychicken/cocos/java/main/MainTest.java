/*
 * Starts the Main activity under Robolectric and checks how it sets up the engine. It also checks
 * what its static hooks do, reading the results through shadows of the activity, the latest alert
 * dialog, the activity's views and the log.
 */
package iec.flychicken.cocos.java.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import enginestub.Engine;
import iec.flychicken.adv.ppd.R;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void theStartSetsUpTheEngineAndRunsTheMainLayout() {
		// The engine is reset first, so the traces and scene name come only from this activity's
		// start.
		Engine.reset();
		Robolectric.buildActivity(Main.class).setup();
		assertTrue(Engine.traces().contains("design size 960x540"));
		assertEquals("layouts/main.cce", Engine.sceneName());
	}

	@Test
	public void theHooksOpenTheStoreMailShareAskAndShowHelpAndAd() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Hook codes 2, 3, 5 and 6 lead to the rating page, the feedback mail, the share and a
		// rating prompt. Each started intent is taken from the shadow in turn.
		Main.btnClicked(2);
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(main.getString(R.string.rate_url), rate.getDataString());
		Main.btnClicked(3);
		assertEquals("mailto:" + main.getString(R.string.feedback_mail), shadowOf(main).getNextStartedActivity().getDataString());
		Main.btnClicked(5);
		// The share goes through a chooser, and the intent it wraps carries the share text.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
		Main.btnClicked(6);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// The alert dialog delivers button clicks through a handler on the main looper. The looper
		// is therefore idled before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.rate_url), shadowOf(main).getNextStartedActivity().getDataString());

		TextView help = main.findViewById(R.id.help_text);
		Main.addHelp(1);
		assertEquals(main.getString(R.string.about_text), help.getText().toString());
		assertEquals(View.VISIBLE, help.getVisibility());
		Main.removeHelp();
		assertEquals(View.GONE, help.getVisibility());
		Main.showAd();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ad_slot).getVisibility());
		Main.hideAd();
		assertEquals(View.GONE, main.findViewById(R.id.ad_slot).getVisibility());
		Main.sendEvent(Main.cateUnlock, "unlock", "stage 3", 1);
		// The category constant cateUnlock appears as Unlock in the first line logged under the
		// FlyChicken tag.
		assertEquals("Unlock/unlock/stage 3/1", ShadowLog.getLogsForTag("FlyChicken").get(0).msg);
	}
}
