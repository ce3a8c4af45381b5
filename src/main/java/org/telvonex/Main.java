/*
 * An entry point that only prints a fixed banner line and then returns.
 */
package org.telvonex;

public class Main {

	public static void main(String[] args) {
		System.out.println("CocosJava 3.2");
	}

}
