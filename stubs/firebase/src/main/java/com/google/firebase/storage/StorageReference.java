// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase SDK, not
// served here): a path in the in-memory bucket; uploads read the file's bytes, downloads stream them.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String s : pathString.split("/")) if (!s.isEmpty()) sb.append(sb.length() == 0 ? "" : "/").append(s);
        return new StorageReference(storage, sb.toString());
    }

    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        task.start(() -> {
            try (InputStream in = storage.context().getContentResolver().openInputStream(uri)) {
                if (in == null) throw new FileNotFoundException(uri.toString());
                byte[] buffer = new byte[8192];
                // The whole file is read into memory and stored in one piece, unlike the Firebase
                // SDK, which uploads in chunks and reports progress as it goes.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            storage.put(path, bytes.toByteArray());
            return task.new TaskSnapshot(bytes.size());
        });
        return task;
    }

    public StreamDownloadTask getStream() {
        StreamDownloadTask task = new StreamDownloadTask();
        task.start(() -> {
            byte[] data = storage.get(path);
            if (data == null) throw new StorageException("Object does not exist at location.", null);
            return task.new TaskSnapshot(new ByteArrayInputStream(data));
        });
        return task;
    }

    @Override
    public String toString() { return "gs://" + storage.bucket + "/" + path; }
}
