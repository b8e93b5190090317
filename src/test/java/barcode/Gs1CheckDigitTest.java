/*
 * Tests the GS1 check-digit helpers: computing the digit for a 12-digit body and validating full
 * 13-digit codes, where empty input is invalid. It also checks the NonDigitException that
 * non-digit input throws. That exception is the shared INSTANCE unless the static
 * FeatureFlags.freshExceptions is set. A last test pins BarcodeBase's default margin.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import decoding.FeatureFlags;
import decoding.NonDigitException;

import org.junit.Test;

public class Gs1CheckDigitTest {
    @Test
    public void computesAndValidatesTheCheckDigit() throws Exception {
        // Under the GS1 rule, weights 3 and 1 alternate from the rightmost digit. The sum is 89,
        // and (10 - 9) % 10 gives 1.
        assertEquals(1, Gs1CheckDigit.computeCheckDigit("400638133393"));
        assertTrue(Gs1CheckDigit.isValid("4006381333931"));
        assertFalse(Gs1CheckDigit.isValid("4006381333932"));
        assertFalse(Gs1CheckDigit.isValid(""));
    }

    @Test
    public void nonDigitThrowsTheSharedOrAFreshException() {
        FeatureFlags.freshExceptions = false;
        assertSame(NonDigitException.INSTANCE, assertThrows(NonDigitException.class, () -> Gs1CheckDigit.computeCheckDigit("4a")));
        FeatureFlags.freshExceptions = true;
        // The flag is static and shared by every test, so finally restores false even when the
        // assertion fails.
        try {
            assertNotSame(NonDigitException.INSTANCE, assertThrows(NonDigitException.class, () -> Gs1CheckDigit.isValid("a41")));
        } finally {
            FeatureFlags.freshExceptions = false;
        }
    }

    @Test
    public void writerMarginIsNine() {
        // An anonymous subclass with an empty encode is enough, because only the margin inherited
        // from the base is read.
        assertEquals(9, new BarcodeBase() {
            @Override
            public boolean[] encode(String contents) {
                return new boolean[0];
            }
        }.getDefaultMargin());
    }
}
