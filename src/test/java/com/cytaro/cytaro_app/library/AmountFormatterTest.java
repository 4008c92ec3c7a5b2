package com.cytaro.cytaro_app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AmountFormatterTest {
    @Test
    public void amountsGetThousandsCommas() {
        assertEquals("1,234,567", AmountFormatter.formatWithCommas("1234567"));
        // Input that already has commas comes back unchanged.
        assertEquals("1,200", AmountFormatter.formatAmount("1,200"));
        assertEquals("999", AmountFormatter.format(999));
        // Text that is not a number passes through as is.
        assertEquals("abc", AmountFormatter.formatAmountText("abc"));
    }

    @Test
    public void maskKeepsHeadAndTail() {
        // mask(head, tail, text, sign): 10 characters, keep 6 in front and 0 at the end, 4 signs
        // in between.
        assertEquals("A12345****", AmountFormatter.mask(6, 0, "A123456789", "*"));
        // Three characters with head 1 and tail 1 leave one middle character masked.
        assertEquals("王○明", AmountFormatter.mask(1, 1, "王小明", "○"));
        assertEquals("*****67890", AmountFormatter.mask(0, 5, "1234567890", "*"));
    }

    @Test
    public void nationalIdNeedsValidCheckDigit() {
        assertTrue(AmountFormatter.isValidIdNumber("A123456789"));
        assertFalse(AmountFormatter.isValidIdNumber("A123456788"));
        assertFalse(AmountFormatter.isValidIdNumber("A323456789"));
    }

    @Test
    public void sha256IsLowerHex() {
        // The standard SHA-256 test vector for "abc": 64 lowercase hex digits.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Helper.sha256("abc"));
    }
}
