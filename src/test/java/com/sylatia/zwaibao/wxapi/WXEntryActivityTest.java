/*
 * Starts WXEntryActivity without an intent and checks that it finishes at once.
 */
package com.sylatia.zwaibao.wxapi;

import static org.junit.Assert.assertTrue;

import com.sylatia.zwaibao.AppTestCase;

import org.junit.Test;

public class WXEntryActivityTest extends AppTestCase {

	@Test
	public void startsAndCloses() {
		assertTrue(start(WXEntryActivity.class, null).isFinishing());
	}
}
