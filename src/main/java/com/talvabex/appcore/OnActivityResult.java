/*
 * Callback bound to one request code: run forwards a result only when the code matches, and
 * equality and hash use that code alone, so two callbacks with the same code count as equal.
 */
package com.talvabex.appcore;

import android.content.Intent;

public abstract class OnActivityResult {

    public OnActivityResult(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override public boolean equals(Object obj) {
        return obj instanceof OnActivityResult
                && ((OnActivityResult) obj).requestCode == requestCode;
    }

    @Override public int hashCode() {
        return requestCode;
    }

    void run(int requestCode, int resultCode, Intent data) {
        if (this.requestCode == requestCode) {
            onActivityResult(resultCode, data);
        }
    }

    protected abstract void onActivityResult(int resultCode, Intent data);

    public int requestCode() {
        return requestCode;
    }

    private final int requestCode;
}
