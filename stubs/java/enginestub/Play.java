package enginestub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.GLView;

import iec.flychicken.cocos.java.main.Main;

/**
 * Stand-in for the host: Android through Robolectric and the device's touch screen. It launches
 * Main, runs the engine stand-in at 60 frames a second in real time for -Dplay.seconds (3), taps
 * the points of -Dplay.touches="x,y;x,y" one each half second, and prints the engine's trace.
 * Run it with: mvn -q test -Dtest=Play -Dplay.touches="480,270"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws InterruptedException {
		Engine.echo = true;
		Robolectric.buildActivity(Main.class).setup();
		GLView view = GLView.create("touch screen");
		String[] taps = System.getProperty("play.touches", "").split(";");
		long frames = Math.round(Double.parseDouble(System.getProperty("play.seconds", "3")) * 60);
		long start = System.currentTimeMillis();
		int tapped = 0;
		for (long frame = 1; frame <= frames; frame++) {
			Thread.sleep(Math.max(0, start + frame * 1000 / 60 - System.currentTimeMillis()));
			Engine.tick(1 / 60f);
			shadowOf(Looper.getMainLooper()).idle();
			if (frame % 30 == 0 && tapped < taps.length && taps[tapped++].contains(",")) {
				String[] xy = taps[tapped - 1].split(",");
				float[] xs = {Float.parseFloat(xy[0].trim())}, ys = {Float.parseFloat(xy[1].trim())};
				view.handleTouchesBegin(1, new int[] {0}, xs, ys);
				view.handleTouchesEnd(1, new int[] {0}, xs, ys);
			}
		}
		Engine.echo = false;
	}
}
