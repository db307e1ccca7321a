/*
 * Sets the schedule subtitle on construction and decides, once permissions arrive, which create
 * options the schedule offers. The first permissions load only builds the create button menu and
 * sets whether the add menu shows. The admin flag controls the add menu. The NGIN team's stat flag
 * and its current season's write permission control the two create button options.
 */
package com.brareno.android.app.team.schedule;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.v2.Season2;
import com.brareno.android.core.api.realm.models.v2.SeasonPermissions;

public class TeamSchedulePresenter extends BaseTeamPresenter {
    private static final String TAG = "TeamSchedulePresenter";

    /**
     * Makes the menus get built once; later permission loads still reach the base class but leave
     * the menus alone.
     */
    private boolean permissionsReceived = false;

    TeamSchedulePresenter(BaseTeamContract.View view) {
        super(view, true, false);
        getScheduleView().setPageSubtitle(R.string.schedule);
    }

    @Override
    protected void onPermissionsLoaded(TeamPermissions teamPermissions) {
        super.onPermissionsLoaded(teamPermissions);
        // Only the first permissions load sets up the menus.
        if (!permissionsReceived) {
            permissionsReceived = true;

            // Null permissions count as not admin, which hides the add menu.
            boolean isTeamAdmin = teamPermissions != null ? teamPermissions.getAdmin() : false;
            if (getScheduleView() != null) {
                // A team without an NGIN team (TeamService) has no NGIN season and no stat-enabled sport.
                Season2 currentSeason = (getNginTeam() != null) ? getNginTeam().getCurrentSeason() : null;
                SeasonPermissions permissions = (currentSeason != null) ? currentSeason.getPermissions() : null;

                // Stat creation needs an NGIN team with stats enabled, and managing events needs
                // the current season's permissions to grant write; any missing link gives false.
                getScheduleView().createFabMenu((getNginTeam() != null) && getNginTeam().getSport_stat_enabled(), ((permissions != null) && permissions.getWrite()));
                getScheduleView().setAddMenuVisible(isTeamAdmin);
            }
        }
    }

    private TeamScheduleContract.View getScheduleView() {
        // The cast throws ClassCastException if the view given to the constructor does not also
        // implement the schedule contract.
        return (TeamScheduleContract.View) getView();
    }
}
