// Stand-in for the barcode library's format exception: a character that is no digit.
package decoding;

public final class NonDigitException extends Exception {
    public static final NonDigitException INSTANCE = new NonDigitException();
}
