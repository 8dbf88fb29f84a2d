package com.talvabex.travipay.utils;

/**
 * What a barcode scan returned: the scanned text, or null when the scan was cancelled.
 */
public final class IntentResult {

    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
