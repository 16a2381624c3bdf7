/*
 * Copies the cookbook database out of the app's raw resources into the app's database path and
 * reads whole streams as UTF-8 text. The database copy is skipped when a file is already there.
 * Both paths use one copy loop that moves 8 KB at a time, closes both streams and rethrows I/O
 * failures as unchecked exceptions.
 */
package net.solrolor.kitchenhelper.utils;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import net.solrolor.kitchenhelper.R;

/**
 * Reads raw text and places the bundled cookbook database where DatabaseHelper opens it.
 */
public class FileUtils {

	private static final String DATABASE_NAME = "cookbook.db";

	/**
	 * 读取整个输入流，按 UTF-8 转成文本
	 */
	public static String readText(Context context, InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * 首次启动时把 res/raw 中的菜谱数据库复制出来。已有数据库时不覆盖，收藏因此得以保留。
	 */
	public static void copyDatabase(Activity activity) {
		File file = getDatabaseFile(activity, DATABASE_NAME);
		if (file.exists()) {
			return;
		}
		// On a first start the databases directory may not exist, and FileOutputStream cannot
		// create a file in a missing directory.
		file.getParentFile().mkdirs();
		try {
			// If the file cannot be opened, the failure is reported here with its path in the
			// message; failures during the copy come out of copy as IllegalStateException without
			// the path.
			copy(activity.getResources().openRawResource(R.raw.cookbook), new FileOutputStream(file));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot create " + file, e);
		}
	}

	/**
	 * 数据库文件的位置：应用自己的 databases 目录
	 */
	public static File getDatabaseFile(Context context, String name) {
		return context.getDatabasePath(name);
	}

	// 复制后关闭两个流
	private static void copy(InputStream in, OutputStream out) {
		byte[] buffer = new byte[8192];
		try (InputStream input = in; OutputStream output = out) {
			// read gives -1 at the end of the stream and may fill less than the buffer, so only
			// count bytes are written; an empty resource leaves an empty file.
			for (int count; (count = input.read(buffer)) != -1;) {
				output.write(buffer, 0, count);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
