package com.brareno.android.utils.busevents;

/**
 * Event sent on the {@link com.brareno.android.utils.BusProvider} when the user has been authenticated with Firebase
 */
public class FirebaseAuthenticated {
}
