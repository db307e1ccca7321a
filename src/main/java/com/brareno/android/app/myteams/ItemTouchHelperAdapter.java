/*
 * Callback that removes the list item at a given adapter position.
 */
package com.brareno.android.app.myteams;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);
}
