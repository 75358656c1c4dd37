package com.jaldetix.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Names and finds the expansion (obb) files of this app.
 */
public class Helpers {

	/** main.<versionCode>.<package>.obb, or patch.… when mainFile is false. */
	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/** <external storage>/Android/obb/<package>/<fileName> */
	public static String generateSaveFileName(Context c, String fileName) {
		return Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "obb"
				+ File.separator + c.getPackageName() + File.separator + fileName;
	}

	/** True when the file is there and not empty; an empty one is deleted when deleteFileOnMismatch is set. */
	public static boolean doesFileExist(Context c, String fileName, boolean deleteFileOnMismatch) {
		File file = new File(generateSaveFileName(c, fileName));
		if (file.length() > 0) {
			return true;
		}
		if (deleteFileOnMismatch && file.exists()) {
			file.delete();
		}
		return false;
	}
}
