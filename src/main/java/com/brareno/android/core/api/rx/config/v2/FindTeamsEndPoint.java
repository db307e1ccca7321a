/*
 * Configures a team_finder search returning NginTeam results, driven by a query string and
 * optional lists of site, league and team ids.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.NginTeam;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;

public class FindTeamsEndPoint extends EndPointConfig<NginTeam> {

    private static final transient String PATH_FORMAT_STRING = "team_finder";

    public ArrayList<Integer> site_id;
    public ArrayList<Integer> league_id;
    public ArrayList<Integer> team_id;
    /**
     * Stays false until setAutoComplete is called.
     */
    public boolean auto_complete;
    public String query;
    public boolean current_subseason_only;


    public FindTeamsEndPoint(String query){
        super(NginTeam.class);
        this.query = query;
        setSportsVersionV1();
        // Searches start limited to the current subseason, and because the field is public,
        // callers can turn it off.
        current_subseason_only = true;
    }

    public void setQuery(String query){
        this.query = query;
    }

    public void setAutoComplete(boolean auto_complete){
        this.auto_complete = auto_complete;
    }

    @Override
    public String getPath() {
        return PATH_FORMAT_STRING;
    }
}
