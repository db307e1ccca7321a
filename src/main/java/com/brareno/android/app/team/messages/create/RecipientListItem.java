/*
 * Holds one recipient suggestion: either a roster member with names, avatar URL and persona id, or
 * the All Team entry built by the three-argument constructor.
 */
package com.brareno.android.app.team.messages.create;

import com.brareno.android.utils.recyclerviews.BaseSimpleListItem;

public class RecipientListItem extends BaseSimpleListItem {

    public String recipientUrl;
    public String firstName;
    public String lastName;
    public String fullName;
    public int personaId;
    /**
     * True for the All Team entry; the presenter then sends recipients as all.
     */
    public boolean isTeamList;

    public RecipientListItem(String firstName, String lastName, String fullName, String recipientUrl, int personaId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.recipientUrl = recipientUrl;
        this.personaId = personaId;
        this.isTeamList = false;
    }

    /**
     * The label goes into firstName and fullName so rows and filtering use it, lastName is empty
     * rather than null for the filter, and personaId stays 0.
     */
    public RecipientListItem(String firstName, String recipientUrl, boolean isTeamList) {
        this.firstName = firstName;
        this.fullName = firstName;
        this.lastName = "";
        this.recipientUrl = recipientUrl;
        this.isTeamList = isTeamList;
    }
}
