/*
 * Describes the contacts list of one player, answered with RosterPlayerContact under sports V1 and
 * fetched 250 items per page.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.RosterPlayerContact;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class RosterPlayersContactsEndPoint extends EndPointConfig<RosterPlayerContact> {
    private static final transient String PATH = "players/%s/contacts";
    private static final transient int PAGE_ITEM_COUNT = 250;
    public String $player_id;

    /**
     * The int player id becomes its decimal string, so player 21 yields the path
     * players/21/contacts.
     */
    public RosterPlayersContactsEndPoint(int playerId) {
        super(RosterPlayerContact.class);
        setSportsVersionV1();
        this.$player_id = String.valueOf(playerId);
        per_page = PAGE_ITEM_COUNT;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ROOT, PATH, $player_id);
    }
}
