/*
 * Groups the stats screen's view and presenter interfaces with SubSeasonTeamSetter, which each
 * page fragment must implement to receive the subseason and team instance ids.
 */
package com.brareno.android.app.team.stats;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.base.BasePresenterContract;

public class StatsContract {
    public interface SubSeasonTeamSetter{
        void setSubSeasonAndTeam(int subSeasonId, int nginTeamInstanceId);
    }

    interface View extends BaseTeamContract.View {
        void setStatsContent(int sub_season_id);
    }

    interface Presenter extends BasePresenterContract {}
}
