/*
 * Checks CacheManager.formatSize: anything under 1024 bytes prints "0K", and larger sizes print in
 * KB, MB or GB with two decimals, each unit being 1024 of the one before.
 */
package com.sylatia.zwaibao.ui.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CacheManagerTest {

	@Test
	public void formatSize() {
		assertEquals("0K", CacheManager.formatSize(0));
		// 1023 bytes is still under one kilobyte, so it prints "0K", just like zero.
		assertEquals("0K", CacheManager.formatSize(1023));
		assertEquals("1.00KB", CacheManager.formatSize(1024));
		assertEquals("1.50KB", CacheManager.formatSize(1536));
		assertEquals("1.00MB", CacheManager.formatSize(1 << 20));
		// 2.25 × 1048576 = 2359296 bytes, which prints as "2.25MB".
		assertEquals("2.25MB", CacheManager.formatSize(2.25 * (1 << 20)));
		assertEquals("1.00GB", CacheManager.formatSize(1 << 30));
		assertEquals("1.50GB", CacheManager.formatSize(1.5 * (1 << 30)));
	}
}
