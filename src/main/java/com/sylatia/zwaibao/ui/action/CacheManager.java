/*
 * Measures and clears the app's cache. getCacheSize adds the bytes under the internal cache
 * directory and, only while external storage is mounted, the external cache directory, then passes
 * the total to formatSize to get a two-decimal string. clearCache walks the same two directories
 * with deleteRecursively. getFileSize and deleteFiles are public and also work on any file or
 * path.
 */
package com.sylatia.zwaibao.ui.action;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
	/**
	 * 获取缓存信息,并用字符串表示, 如xx.xxMB
	 */
	public static String getCacheSize(Context context) throws Exception {
		long cacheSize = getFileSize(context.getCacheDir());
		String state = Environment.getExternalStorageState();
		// The external cache counts only when the state is MEDIA_MOUNTED, which is the same check
		// clearCache uses before deleting it.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += getFileSize(context.getExternalCacheDir());
		}
		return formatSize(cacheSize);
	}

	/**
	 * 清除缓存
	 */
	public static void clearCache(Context context) {
		deleteRecursively(context.getCacheDir());
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			deleteRecursively(context.getExternalCacheDir());
		}
	}

	/**
	 * 迭代删除f下的所有子文件
	 * 
	 * @param f
	 *            File对象，文件、目录、空
	 */
	private static boolean deleteRecursively(File f) {
		boolean result = false;
		// Children go first because a directory can only be removed once it is empty. The first
		// child that fails stops the walk and returns false, leaving the rest in place. A null
		// argument yields false. When every child is removed, the directory itself is deleted too,
		// so clearCache removes the cache directories and does not just empty them.
		if ((null != f) && f.isDirectory()) {
			String[] children = f.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(f, children[i]));
				if (!success) {
					return result;
				}
			}
		}
		result = (null != f) && f.delete();
		return result;
	}

	/**
	 * 递归方式 计算文件的大小
	 * 
	 * @param f
	 *            File对象，文件、目录、空
	 */
	public static long getFileSize(File f) throws Exception {
		long size = 0;
		try {
			// listFiles gives null for a plain file or a missing path, and f.listFiles throws on a
			// null f. In both cases the catch leaves size at 0. So a file passed in directly
			// counts as 0, and only files found inside directories add their length.
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 转换文件大小 xxKB,xxMB,xxGB,xxTB
	 */
	public static String formatSize(double size) {

		// Each step divides by 1024, and the first value under 1 picks the unit before it. For
		// example, 1536 bytes gives 1.5 KB and about 0.0015 MB, so the result is "1.50KB".
		// Anything under 1024 bytes returns "0K".
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// Going through Double.toString makes HALF_UP round the short decimal text rather than
			// the double's full binary expansion; the TB branch builds from the double directly.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4
				.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	/**
	 * 删除指定目录下文件及目录
	 */
	public static void deleteFiles(String filePath, boolean deleteThisPath) {
		// Children are always removed with deleteThisPath true. The flag only decides whether the
		// given path itself goes, so false empties a directory but keeps it. A directory is
		// removed only if it is empty afterwards. A null or empty path does nothing, and
		// exceptions are printed and swallowed.
		if (!TextUtils.isEmpty(filePath)) {
			try {

				File file = new File(filePath);
				if (file.isDirectory()) {// 如果下面还有文件
					File files[] = file.listFiles();
					for (int i = 0; i < files.length; i++) {
						deleteFiles(files[i].getAbsolutePath(), true);
					}
				}
				if (deleteThisPath) {
					if (!file.isDirectory()) {// 如果是文件，删除
						file.delete();
					} else {// 目录
						if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
							file.delete();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
