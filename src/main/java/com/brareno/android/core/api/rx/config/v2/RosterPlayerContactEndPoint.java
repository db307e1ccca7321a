/*
 * Describes contacts requests for one roster player, answered with RosterPlayerContact in pages of
 * 250. Setting a contact id narrows the path to that single contact.
 */
package com.brareno.android.core.api.rx.config.v2;

import android.text.TextUtils;

import com.brareno.android.core.api.realm.models.v2.RosterPlayerContact;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class RosterPlayerContactEndPoint extends EndPointConfig<RosterPlayerContact> {
    private static final transient String PATH = "players/%s/contacts";
    private static final transient String PATH_FORMAT = "players/%s/contacts/%s";
    private static final transient int PAGE_ITEM_COUNT = 250;
    public String $roster_id;
    public String $contact_id;

    /**
     * Sets per_page to 250 alongside the roster id. No version setter is called here.
     */
    public RosterPlayerContactEndPoint(String rosterId) {
        super(RosterPlayerContact.class);
        this.$roster_id = String.valueOf(rosterId);
        per_page = PAGE_ITEM_COUNT;
    }

    @Override
    public String getPath() {
        // A null or empty contact id keeps the list path. Roster "3" with contact 8 gives
        // players/3/contacts/8; without a contact it gives players/3/contacts.
        if (!TextUtils.isEmpty($contact_id)) {
            return String.format(Locale.ROOT, PATH_FORMAT, $roster_id, $contact_id);
        }
        return String.format(Locale.ROOT, PATH, $roster_id);
    }

    public void setContactId(int contactId) {
        this.$contact_id = String.valueOf(contactId);
    }

}
