// Stand-in for com.google.firebase.database.Transaction (Firebase Realtime Database SDK, not served
// here). The in-memory database runs the handler once, holding its lock, so there are no retries.
package com.google.firebase.database;

public class Transaction {
    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final boolean success;
        final Object node;

        Result(boolean success, Object node) {
            this.success = success;
            this.node = node;
        }
    }

    public static Result success(MutableData resultData) { return new Result(true, resultData.root.node); }
}
