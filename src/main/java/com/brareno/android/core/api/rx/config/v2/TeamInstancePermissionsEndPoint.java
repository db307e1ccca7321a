/*
 * Describes a /team_instances/permissions request answered with TeamInstancePermission for the
 * team instance ids in the public ids list.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.TeamInstancePermission;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.List;

public class TeamInstancePermissionsEndPoint extends EndPointConfig<TeamInstancePermission> {

    private static final String PATH = "/team_instances/permissions";
    /**
     * Stays null until a caller assigns a list.
     */
    public List<Integer> ids;

    public TeamInstancePermissionsEndPoint() {
        super(TeamInstancePermission.class);
    }

    @Override public String getPath() {
        return PATH;
    }
}
