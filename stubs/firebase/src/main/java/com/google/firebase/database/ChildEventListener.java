// Stand-in for com.google.firebase.database.ChildEventListener (Firebase Realtime Database SDK, not
// served here). The stand-in never reorders children, so onChildMoved is not called.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
