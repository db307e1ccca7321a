// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database SDK, not served
// here). The in-memory database reports an error only when a transaction handler throws.
package com.google.firebase.database;

public class DatabaseError {
    public static final int USER_CODE_EXCEPTION = -11;

    private final int code;
    private final String message;
    private final String details;

    DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDetails() { return details; }

    public DatabaseException toException() { return new DatabaseException("Firebase Database error: " + message); }

    @Override
    public String toString() { return "DatabaseError: " + message; }
}
