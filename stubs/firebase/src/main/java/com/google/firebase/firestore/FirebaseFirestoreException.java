// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore SDK, not served here).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    FirebaseFirestoreException(String message) { super(message); }
}
