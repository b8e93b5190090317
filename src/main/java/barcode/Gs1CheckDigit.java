/*
 * Holds the bar-width tables for a one-dimensional reader and checks mod-10 check digits. The
 * static block fills allPatterns from digitPatterns. Indexes 0–9 hold the patterns as listed and
 * 10–19 hold the same patterns reversed. isValid splits off the last character as the check digit
 * and compares it with computeCheckDigit over the remaining characters.
 */
package barcode;

import decoding.FeatureFlags;
import decoding.NonDigitException;

import com.google.zxing.oned.OneDReader;

public abstract class Gs1CheckDigit extends OneDReader {
  public static final int[] startGuard = { 1, 1, 1 };

  public static final int[] centerGuard = { 1, 1, 1, 1, 1 };

  public static final int[] endGuard = { 1, 1, 1, 1, 1, 1 };

  public static final int[][] digitPatterns = { { 3, 2, 1, 1 }, // 0
          { 2, 2, 2, 1 }, // 1
          { 2, 1, 2, 2 }, // 2
          { 1, 4, 1, 1 }, // 3
          { 1, 1, 3, 2 }, // 4
          { 1, 2, 3, 1 }, // 5
          { 1, 1, 1, 4 }, // 6
          { 1, 3, 1, 2 }, // 7
          { 1, 2, 1, 3 }, // 8
          { 3, 1, 1, 2 } // 9
      };

  public static final int[][] allPatterns = new int[20][];

  // Entries 10..19 hold the digit patterns in reverse order.
  static {
    System.arraycopy(digitPatterns, 0, allPatterns, 0, 10);
    for (int j = 10; j < 20; j++) {
      int[] pattern = digitPatterns[j - 10];
      int[] reversed = new int[pattern.length];
      for (int i = 0; i < pattern.length; i++) {
        reversed[i] = pattern[pattern.length - i - 1];
      }

      allPatterns[j] = reversed;
    }

  }

  /**
   * Empty input is invalid. A non-digit last character gives Character.digit -1, which never
   * equals the computed 0–9, so the result is false rather than an exception; a non-digit anywhere
   * before it throws.
   */
  public static boolean isValid(CharSequence digits) throws NonDigitException {
    boolean valid;
    int checkIndex = digits.length();
    if (checkIndex == 0) {
      valid = false;
    } else {
      checkIndex--;
      int checkDigit = Character.digit(digits.charAt(checkIndex), 10);
      if (computeCheckDigit(digits.subSequence(0, checkIndex)) == checkDigit) {
        valid = true;
      } else {
        valid = false;
      }

    }

    return valid;
  }

  public static int computeCheckDigit(CharSequence digits) throws NonDigitException {
    int length = digits.length();
    int sum = 0;
    // Weight 3 goes to the rightmost digit and every second digit leftwards, weight 1 to the rest.
    // For "12345678901": (1+9+7+5+3+1)*3 = 78, plus 0+8+6+4+2 = 20, giving 98.
    for (int k = length - 1; k >= 0; k -= 2) {
      int digit = digits.charAt(k) - '0';
      if (digit < 0 || digit > 9) {
        // Throws one shared instance unless FeatureFlags.freshExceptions asks for a new exception
        // each time.
        throw FeatureFlags.freshExceptions ? new NonDigitException() : NonDigitException.INSTANCE;
      } else {
        sum += digit;
      }
    }
    sum *= 3;
    for (int k = length - 2; k >= 0; k -= 2) {
      int digit = digits.charAt(k) - '0';
      if (digit < 0 || digit > 9) {
        throw FeatureFlags.freshExceptions ? new NonDigitException() : NonDigitException.INSTANCE;
      }
      sum += digit;
    }
    // Takes the amount needed to reach a multiple of ten; a sum of 98 gives 902 % 10 = 2, and a
    // sum of 90 gives 0.
    return (1000 - sum) % 10;
  }
}
