/*
 * Lifecycle callbacks a presenter receives: start, stop and destroy.
 */
package com.brareno.android.core.base;

public interface BasePresenterContract {
    void onStart();

    void onStop();

    void onDestroy();
}
