/*
 * Captures what Main prints by swapping System.out for an in-memory stream, then checks the banner
 * text.
 */
package org.telvonex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {
	@Test
	public void printsTheBanner() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[0]);
		} finally {
			// Restored in finally, so a throwing main cannot leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		assertEquals("CocosJava 3.2", printed.toString().trim());
	}
}
