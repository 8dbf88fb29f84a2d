package com.talvabex.appcore.utils.barcode_scanner;

import androidx.annotation.Nullable;

/**
 * What a barcode scan returned: the scanned text, or null when the scan was cancelled.
 */
public final class IntentResult {

    @Nullable
    private final String contents;

    IntentResult(@Nullable String contents) {
        this.contents = contents;
    }

    @Nullable
    public String getContents() {
        return contents;
    }
}
