// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase SDK, not served
// here): the default FirebaseApp's bucket, held in memory as bytes by path. A chat photo stored at
// channel-messages-v2/{channel}/{message}/photo is handed on as the chat backend's storage trigger
// does: the message gets the photo's URL as contentUrl and thumbnailUrl and shows in the gallery.
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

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

    void put(String path, byte[] data) {
        synchronized (this) { objects.put(path, data); }
        if (path.matches("channel-messages-v2/[^/]+/[^/]+/photo")) {
            DatabaseReference message = FirebaseDatabase.getInstance().getReference(path.substring(0, path.length() - "/photo".length()));
            String url = "https://storage.googleapis.com/" + bucket + "/" + path;
            message.child("contentUrl").setValue(url);
            message.child("thumbnailUrl").setValue(url);
            message.child("showInGallery").setValue(true);
        }
    }

    synchronized byte[] get(String path) { return objects.get(path); }
}
