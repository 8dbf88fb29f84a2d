// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served): a path
// in the class-path bucket "firebase-storage/" (see FirebaseStorage).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /**
     * Slashes in name are kept as given, unlike Firebase, which removes leading, trailing and
     * doubled ones.
     */
    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    public StreamDownloadTask getStream() {
        // Finishes before it is returned, on the calling thread; Firebase downloads
        // asynchronously.
        StreamDownloadTask task = new StreamDownloadTask();
        try {
            task.complete(open().getInputStream());
        } catch (IOException e) {
            task.fail(e);
        }
        return task;
    }

    public Task<StorageMetadata> getMetadata() {
        TaskCompletionSource<StorageMetadata> source = new TaskCompletionSource<>();
        try {
            URLConnection connection = open();
            // a resource without a time (0) still counts as newer than an unknown local copy
            source.setResult(new StorageMetadata(Math.max(1L, connection.getLastModified())));
        } catch (IOException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        try (InputStream in = open().getInputStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.complete();
        } catch (IOException e) {
            task.fail(e);
        }
        return task;
    }

    private URLConnection open() throws IOException {
        URL url = StorageReference.class.getClassLoader().getResource("firebase-storage/" + path);
        // A missing object fails with FileNotFoundException, where Firebase gives a
        // StorageException with ERROR_OBJECT_NOT_FOUND.
        if (url == null) throw new FileNotFoundException("Object does not exist at location: " + path);
        return url.openConnection();
    }
}
