/*
 * Holds the three orderings that a roster list can be sorted by.
 */
package com.brareno.android.app.team.roster.list;

public interface RosterListContract {
    enum RosterSort {
        FIRST_NAME,
        LAST_NAME,
        JERSEY;

    }
}
