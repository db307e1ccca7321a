// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase SDK, not served
// here): the default FirebaseApp's bucket, held in memory as bytes by path.
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final FirebaseApp app;
    final String bucket;
    private final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        bucket = app.getOptions().getStorageBucket();
    }

    /** The Storage of the default FirebaseApp, which must be initialised first. */
    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseStorage(app);
        return instance;
    }

    public StorageReference getReference() { return new StorageReference(this, ""); }

    Context context() { return app.getApplicationContext(); }

    synchronized void put(String path, byte[] data) { objects.put(path, data); }

    synchronized byte[] get(String path) { return objects.get(path); }
}
