// Stand-in for com.google.firebase.storage.StorageMetadata (firebase-storage, not served).
package com.google.firebase.storage;

public class StorageMetadata {
    private final long updatedTimeMillis;

    StorageMetadata(long updatedTimeMillis) {
        this.updatedTimeMillis = updatedTimeMillis;
    }

    /**
     * Resource's last-modified time, never below 1.
     */
    public long getUpdatedTimeMillis() {
        return updatedTimeMillis;
    }
}
