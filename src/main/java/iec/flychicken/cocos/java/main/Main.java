package iec.flychicken.cocos.java.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import iec.flychicken.adv.ppd.R;
import iec.flychicken.cocos.java.controller.PlayingSceneController;

import org.telvonex.Director;
import org.telvonex.GLView;
import org.telvonex.GLViewProtocol;
import org.telvonex.editor.cce.NodeReader;

/**
 * The app's activity: it starts the engine on the main layout. The static hooks are called from
 * the engine's thread and do their Android work on the UI thread of the running Main.
 */
public class Main extends Activity {
	private static final String TAG = "FlyChicken";

	/**
	 * Event categories of sendEvent.
	 */
	public static String cateFun = "Fun";
	public static String cateUnlock = "Unlock";

	private static Main running;

	private TextView helpText;
	private View adSlot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		helpText = findViewById(R.id.help_text);
		adSlot = findViewById(R.id.ad_slot);
		running = this;
		// The controllers lay the game out for 960x540.
		GLView view = GLView.create(getString(R.string.app_name));
		Director.getInstance().setOpenGLView(view);
		view.setDesignResolutionSize(960, 540, GLViewProtocol.POLICY_SHOW_ALL);
		Director.getInstance().runWithScene(NodeReader.create().readScene("layouts/main.cce"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (PlayingSceneController.me != null) {
			PlayingSceneController.me.callPause();
		}
	}

	private static void onUiThread(final Runnable task) {
		final Main main = running;
		if (main != null) {
			main.runOnUiThread(task);
		}
	}

	/**
	 * 1 more games, 2 rate, 3 feedback, 5 share, 6 the third death's offer to rate.
	 */
	public static void btnClicked(final int button) {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				running.buttonClicked(button);
			}
		});
	}

	private void buttonClicked(int button) {
		switch (button) {
		case 1:
			openUrl(R.string.more_games_url);
			break;
		case 2:
			openUrl(R.string.rate_url);
			break;
		case 3:
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_mail)))
					.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)));
			break;
		case 5:
			Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
			startActivity(Intent.createChooser(share, getString(R.string.share)));
			break;
		case 6:
			new AlertDialog.Builder(this).setMessage(R.string.rate_ask)
					.setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							openUrl(R.string.rate_url);
						}
					})
					.setNegativeButton(R.string.rate_no, null)
					.show();
			break;
		default:
			break;
		}
	}

	private void openUrl(int urlResId) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlResId))));
	}

	/**
	 * Shows the about text for 1, the tips for 2, over the game.
	 */
	public static void addHelp(final int content) {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				running.helpText.setText(content == 1 ? R.string.about_text : R.string.tips_text);
				running.helpText.setVisibility(View.VISIBLE);
			}
		});
	}

	public static void removeHelp() {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				running.helpText.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * The ad slot stays empty: no ad network is part of the game.
	 */
	public static void showAd() {
		setAdVisibility(View.VISIBLE);
	}

	public static void hideAd() {
		setAdVisibility(View.GONE);
	}

	private static void setAdVisibility(final int visibility) {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				running.adSlot.setVisibility(visibility);
			}
		});
	}

	public static void sendEvent(String category, String action, String label, int value) {
		Log.i(TAG, category + "/" + action + "/" + label + "/" + value);
	}

	public static void sendEventStagePlay(String action, int stage) {
		sendEvent("Stage", action, "stage_" + stage, 1);
	}
}
