package iec.utils;

import java.io.File;

public class UtilsStorage {

	/**
	 * Deletes the file, or the folder with all it holds; a missing path is left alone.
	 */
	public static void delete(String path) {
		delete(new File(path));
	}

	/**
	 * Empties the folder but keeps it.
	 */
	public static void deleteSubFiles(String folder) {
		File[] files = new File(folder).listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
			}
		}
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File sub : files) {
				delete(sub);
			}
		}
		file.delete();
	}
}
