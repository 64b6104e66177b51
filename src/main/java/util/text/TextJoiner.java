/*
 * Joins two or three strings with colons; a null argument appears as "null".
 */
package util.text;

public abstract class TextJoiner {
	public static String joinPair(String a, String b) {
		return a + ":" + b;
	}
	public static String joinTriple(String a, String b, String c) {
		return a + ":" + b + ":" + c;
	}
}
