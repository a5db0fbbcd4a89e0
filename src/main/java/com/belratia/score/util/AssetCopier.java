/*
 * Streams one packaged asset byte for byte into the app's private files directory under the same
 * name, so code that needs a real file path can use it.
 */
package com.belratia.score.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file out of the assets into the application's files directory.
 */
public class AssetCopier {

	/**
	 * Writes assets/name to getFilesDir()/name, replacing any earlier copy.
	 */
	public static void copyAsset(Context context, String name) throws IOException {
		InputStream in = context.getAssets().open(name);
		OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name));
		byte[] buffer = new byte[4096];
		int read;
		// read returns -1 at end of stream, and only the count read each time is written, so a
		// short last chunk adds no stray bytes.
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		out.close();
		in.close();
	}
}
