// Stand-in for com.google.firebase.storage.StorageException (Cloud Storage for Firebase SDK, not served here).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    StorageException(String message, Throwable cause) {
        super(message);
        if (cause != null) initCause(cause);
    }
}
