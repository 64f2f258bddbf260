/*
 * Index n gives the digit of value n, so 11 gives 'b'.
 */
package app.comment;

/**
 * The digits of hexadecimal text, lower case.
 */
public class HexDigits {

    public static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
