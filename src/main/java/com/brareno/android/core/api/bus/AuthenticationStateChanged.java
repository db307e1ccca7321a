/*
 * Immutable bus event holding one authentication flag, fixed at construction and read back through
 * getAuthenticated.
 */
package com.brareno.android.core.api.bus;

/**
 * Event carrying a changed authentication state
 */
public class AuthenticationStateChanged {

    private final boolean mAuthenticated;

    public AuthenticationStateChanged(boolean authenticated) {
        mAuthenticated = authenticated;
    }

    public boolean getAuthenticated() {
        return mAuthenticated;
    }
}
