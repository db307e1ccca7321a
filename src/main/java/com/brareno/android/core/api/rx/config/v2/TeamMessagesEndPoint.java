/*
 * Describes team_messages requests answered with TeamMessage, sorted descending by
 * messages.created_at and filtered by team, season and mail folder. The method code and $id decide
 * whether one message or the collection is addressed.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.TeamMessage;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class TeamMessagesEndPoint extends EndPointConfig<TeamMessage> {

    private static final transient String PATH_FORMAT = "team_messages/%s";
    public String $id;
    public String team_id;
    public String season_id;
    public String mail_folder_name;
    public final String direction;
    public final String order_by;

    public TeamMessagesEndPoint() {
        super(TeamMessage.class);
        direction = "desc";
        order_by = "messages.created_at";
        setSportsVersionV1();
    }

    /**
     * Runs the default constructor first, so the fixed ordering and sports V1 are already in
     * place.
     */
    public TeamMessagesEndPoint(String teamId, String seasonId, String mailFolderName){
        this();
        this.team_id = teamId;
        this.season_id = seasonId;
        this.mail_folder_name = mailFolderName;
    }

    @Override
    public String getPath() {
        if (getMethod() == 0 && $id != null) {
            return String.format(Locale.ROOT, PATH_FORMAT, $id);
        }
        if (getMethod() == 2 && $id != null) {
            return String.format(Locale.ROOT, PATH_FORMAT, $id);
        }
        else {
            return String.format(Locale.ROOT, PATH_FORMAT, "");
        }
    }
}
