/*
 * Carries a team instance id and a subseason id for a standings query mapped to TeamStanding. The
 * formatted field is preset to "1", and the path is fixed.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v2.TeamStanding;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class TeamStandingEndPoint extends EndPointConfig<TeamStanding> {

    private static final String PATH = "standings";

    public String team_instance_id;
    public String subseason_id;
    public String formatted = "1";

    public TeamStandingEndPoint(final int instanceId, final int subseasonId) {
        super(TeamStanding.class);

        this.setApiVersionV1();
        this.setSportsVersionV1();

        // Both ints are stored as decimal strings, so 15 and 300 become "15" and "300".
        this.team_instance_id = String.valueOf(instanceId);
        this.subseason_id = String.valueOf(subseasonId);
    }

    @Override
    public String getPath() {
        return PATH;
    }

}
