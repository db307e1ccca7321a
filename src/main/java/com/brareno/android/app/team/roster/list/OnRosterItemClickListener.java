/*
 * Callback for roster list rows: a plain click, an email-update click and a resend-invite click,
 * each passing that row's RosterData.
 */
package com.brareno.android.app.team.roster.list;

import androidx.annotation.NonNull;

public interface OnRosterItemClickListener {
    void onItemClick(@NonNull RosterData rosterData);

    void onItemEmailUpdateClick(@NonNull RosterData rosterData);

    void onItemResendInviteClick(@NonNull RosterData rosterData);
}
