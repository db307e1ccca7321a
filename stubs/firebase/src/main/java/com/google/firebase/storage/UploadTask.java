// Stand-in for com.google.firebase.storage.UploadTask (Cloud Storage for Firebase SDK, not served here).
package com.google.firebase.storage;

import android.net.Uri;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    public class TaskSnapshot {
        final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) { this.bytesTransferred = bytesTransferred; }

        /** Uploads go to memory in one piece, so there is no resumable session. */
        public Uri getUploadSessionUri() { return null; }

        @Override
        public String toString() { return "UploadTask.TaskSnapshot{" + bytesTransferred + " bytes}"; }
    }

    UploadTask() {}
}
