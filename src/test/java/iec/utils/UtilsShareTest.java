package iec.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsShareTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * This is read when the test instance is built, before setUp changes the path. tearDown
	 * therefore restores the value from before this test.
	 */
	private final String oldTemp = Utils.TempFolderPath;
	private Activity activity;

	@Before
	public void setUp() {
		// The path ends with a separator, and Bitmap shares land in its tempfolder subfolder.
		Utils.TempFolderPath = tmp.getRoot().getPath() + File.separator;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		Utils.TempFolderPath = oldTemp;
	}

	/** Idles the main looper until the chooser is started and the loading dialog is gone. */
	private Intent awaitShare() throws InterruptedException {
		// The loading dialog must already be showing when shareBitmap returns.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue("loading shown", loading.isShowing());
		long deadline = System.currentTimeMillis() + 5000;
		Intent chooser = null;
		// Polls every 10 ms for up to 5 seconds, idling the main looper each turn.
		// getNextStartedActivity removes the intent it returns, so it is read only until found,
		// after which the loop waits just for the dialog to close.
		while ((chooser == null || loading.isShowing()) && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			if (chooser == null) chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("chooser started", chooser);
		assertFalse("loading dismissed", loading.isShowing());
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		return send;
	}

	@Test
	public void sharesAFileAndABitmapThroughAChooser() throws Exception {
		File image = tmp.newFile("shot.png");
		UtilsShare.shareBitmap(activity, image.getPath(), "my score");
		Intent send = awaitShare();
		// A path share sends the file itself as the stream, together with the text.
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("my score", send.getStringExtra(Intent.EXTRA_TEXT));

		UtilsShare.shareBitmap(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "pic");
		send = awaitShare();
		// A Bitmap share writes a temporary file under tempfolder, and its first two bytes, FF D8,
		// mark a JPEG.
		File temp = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(tmp.getRoot(), "tempfolder"), temp.getParentFile());
		byte[] jpeg = Files.readAllBytes(temp.toPath());
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
		// In this form the string argument doesn't become EXTRA_TEXT.
		assertFalse(send.hasExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bitmapShareClearsOldTempFilesNamesThePackageAndReportsTheEnd() throws Exception {
		// A file left from an earlier share is placed in the temp folder first.
		File old = new File(tmp.newFolder("tempfolder"), "temp1.jpg");
		assertTrue(old.createNewFile());
		boolean[] ended = new boolean[1];
		UtilsShare.shareBitmap(activity, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), "hi",
				"com.example.chat", "pic", success -> ended[0] = success);
		Intent send = awaitShare();
		assertEquals("com.example.chat", send.getPackage());
		assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
		// The callback has run with true by the time the chooser is up and the dialog is gone.
		assertTrue(ended[0]);
		assertFalse(old.exists());
		// temp1.jpg is gone, and only the new temporary file remains.
		assertEquals(1, old.getParentFile().list().length);
	}
}
