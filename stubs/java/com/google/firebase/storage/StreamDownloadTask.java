// Stand-in for com.google.firebase.storage.StreamDownloadTask (firebase-storage, not served): the
// download of an object as a stream.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;

public class StreamDownloadTask extends Task<StreamDownloadTask.TaskSnapshot> {

    StreamDownloadTask() {
    }

    void complete(InputStream stream) {
        setResult(new TaskSnapshot(stream));
    }

    void fail(Exception e) {
        setException(e);
    }

    public static class TaskSnapshot {
        private final InputStream stream;

        TaskSnapshot(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }
}
