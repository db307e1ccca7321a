// Stand-in for com.google.firebase.storage.StreamDownloadTask (Cloud Storage for Firebase SDK, not served here).
package com.google.firebase.storage;

import java.io.InputStream;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {
    public class TaskSnapshot {
        private final InputStream stream;

        TaskSnapshot(InputStream stream) { this.stream = stream; }

        public InputStream getStream() { return stream; }
    }

    StreamDownloadTask() {}
}
