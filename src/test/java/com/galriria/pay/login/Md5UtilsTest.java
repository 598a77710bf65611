package com.galriria.pay.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {

	/**
	 * The expected digest is written in upper case, so a lower-case hex encoder fails this test.
	 */
	@Test
	public void md5IsUpperCaseHex() {
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.md5("abc"));
	}
}
