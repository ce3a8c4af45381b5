/*
 * Prints a message line to standard output; a null message prints as "null" through the string
 * concatenation.
 */
package org.telvonex;

import com.googlecode.javacpp.annotation.Opaque;

@Opaque
public class Logger {
	public static void log(String msg){
		System.out.println(""+msg);
	}
}
