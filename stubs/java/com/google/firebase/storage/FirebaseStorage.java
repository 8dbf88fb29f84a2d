// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage): not served, and
// Firebase can't be had on these machines. The bucket is the class-path folder "firebase-storage/"
// (stubs/firebase/firebase-storage):
// the object "debug/x.json" is the resource firebase-storage/debug/x.json; a missing resource is a
// missing object.
package com.google.firebase.storage;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
