/*
 * Exercises ImageBackgroundLoader, which loads queued URLs into file paths in the background and
 * reports each result through a BGLoadDoneListener. The sources are file URIs of temporary files.
 * The listener stores success in ok[0] and releases the latch, and each test waits on that latch
 * before reading the target. The cases are a new subfolder, a failed load, an existing file of
 * equal size, a colour turned transparent in a PNG, and a path queued more than once.
 */
package iec.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageBackgroundLoaderTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit builds a new instance for each test method, so the loader, latch and flag are fresh in
	 * every test.
	 */
	private final ImageBackgroundLoader loader = new ImageBackgroundLoader(RuntimeEnvironment.getApplication());
	private final CountDownLatch done = new CountDownLatch(1);
	private final boolean[] ok = new boolean[1];
	/**
	 * The latch starts at 1, so only the first report is waited for.
	 */
	private final ImageBackgroundLoader.BGLoadDoneListener listener = (path, success) -> {
		ok[0] = success;
		done.countDown();
	};

	@After
	public void stop() {
		loader.mContext = null;
	}

	private String source(byte[] content) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), content);
		// Returns the file as a URI string, which is the form addToLoadQuene takes as its source.
		return f.toURI().toString();
	}

	private void awaitDone() throws Exception {
		assertTrue("listener told", done.await(5, TimeUnit.SECONDS));
		assertTrue(ok[0]);
	}

	@Test
	public void loadsQueuedUrlToItsPathAndTellsTheListener() throws Exception {
		File target = new File(tmp.getRoot(), "sub/img.bin");
		// The sub folder doesn't exist yet, so matching bytes show the loader created it.
		loader.addToLoadQuene(target.getPath(), source("picture".getBytes()), listener);
		awaitDone();
		assertArrayEquals("picture".getBytes(), Files.readAllBytes(target.toPath()));
	}

	@Test
	public void aLoadThatFailsTellsTheListenerFalse() throws Exception {
		String missing = new File(tmp.getRoot(), "gone.bin").toURI().toString(); // as a 404 would
		loader.addToLoadQuene(new File(tmp.getRoot(), "a.bin").getPath(), missing, listener);
		// The listener is still called, with false.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertFalse(ok[0]);
	}

	@Test
	public void fileOfTheSameSizeIsKept() throws Exception {
		File target = tmp.newFile("img.bin");
		// Both contents are 7 bytes long, so the existing file is kept. The load still reports
		// success.
		Files.write(target.toPath(), "old-one".getBytes());
		loader.addToLoadQuene(target.getPath(), source("new-one".getBytes()), listener);
		awaitDone();
		assertArrayEquals("old-one".getBytes(), Files.readAllBytes(target.toPath()));
	}

	@Test
	public void backgroundColourBecomesTransparentInPng() throws Exception {
		Bitmap src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		src.setPixel(0, 0, Color.RED);
		src.setPixel(1, 0, Color.BLUE);
		File png = tmp.newFile("src.png");
		assertTrue(UtilsBitmap.saveBitmapToSdPNG(src, png.getPath()));
		File target = new File(tmp.getRoot(), "out.png");
		// rgb(255, 1, 0) differs from pure red by one step in green, yet the red pixel becomes
		// fully transparent. The colour match therefore allows at least that difference. The blue
		// pixel is left as it was.
		loader.addToLoadQuene(target.getPath(), png.toURI().toString(), listener, Color.rgb(255, 1, 0));
		awaitDone();
		byte[] bytes = Files.readAllBytes(target.toPath());
		// Bytes 1 to 3 of a PNG signature spell PNG, so this shows the output was written as PNG.
		assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
		Bitmap out = BitmapFactory.decodeFile(target.getPath());
		assertEquals(0, Color.alpha(out.getPixel(0, 0)));
		assertEquals(Color.BLUE, out.getPixel(1, 0));
	}

	@Test
	public void pathQueuedAgainMovesAndKeepsItsFirstUrl() throws Exception {
		File target = new File(tmp.getRoot(), "img.bin");
		String first = source("first".getBytes()), second = source("secnd".getBytes());
		// Holding the loader's monitor keeps any code that synchronizes on the loader from running
		// between the three calls. The test then expects the file to hold the first URL's bytes,
		// even though the same path was queued again with a second URL, once by each method.
		synchronized (loader) {
			loader.addToLoadQuene(target.getPath(), first, listener);
			loader.addToLoadQuene(target.getPath(), second);
			loader.addToLoadQueneTail(target.getPath(), second);
		}
		awaitDone();
		assertArrayEquals("first".getBytes(), Files.readAllBytes(target.toPath()));
	}
}
