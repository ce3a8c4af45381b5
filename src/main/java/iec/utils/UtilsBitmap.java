package iec.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class UtilsBitmap {

	/**
	 * Writes the bitmap as a JPEG file; false when it could not be written.
	 */
	public static boolean saveBitmapToSd(Bitmap bitmap, String path) {
		return save(bitmap, path, Bitmap.CompressFormat.JPEG);
	}

	/**
	 * Writes the bitmap as a PNG file, keeping its transparency.
	 */
	public static boolean saveBitmapToSdPNG(Bitmap bitmap, String path) {
		return save(bitmap, path, Bitmap.CompressFormat.PNG);
	}

	private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			return bitmap.compress(format, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
