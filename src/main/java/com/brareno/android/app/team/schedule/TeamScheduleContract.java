/*
 * Declares the view calls the schedule presenter makes to show its add menu and create buttons.
 */
package com.brareno.android.app.team.schedule;

import com.brareno.android.app.team.base.BaseTeamContract;

public class TeamScheduleContract {

    interface View extends BaseTeamContract.View {
        void setAddMenuVisible(boolean visible);
        void createFabMenu(boolean canCreateStat, boolean canManageEvent);
    }
}
