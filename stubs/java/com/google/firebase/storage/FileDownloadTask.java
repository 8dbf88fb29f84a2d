// Stand-in for com.google.firebase.storage.FileDownloadTask (firebase-storage, not served): the
// download of an object into a local file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask() {
    }

    void complete() {
        setResult(new TaskSnapshot());
    }

    void fail(Exception e) {
        setException(e);
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
