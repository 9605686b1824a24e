package com.selrotix.tanwinpb.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows an amount as stars, so a hidden balance keeps its length but not its figures.
 */
public class WordReplaceUtil extends ReplacementTransformationMethod {

    private static final char[] ORIGINAL = "0123456789.,-".toCharArray();
    /**
     * Must match ORIGINAL in length, character for character. "-1,234.50" shows as "*********".
     * Any other character, such as a currency sign, shows as it is.
     */
    private static final char[] REPLACEMENT = "*************".toCharArray();

    @Override
    protected char[] getOriginal() {
        return ORIGINAL;
    }

    @Override
    protected char[] getReplacement() {
        return REPLACEMENT;
    }
}
