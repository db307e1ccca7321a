/*
 * Sets the stats subtitle as soon as it is built, then, once the base presenter reports the team
 * loaded, sends the team's current subseason id to the view.
 */
package com.brareno.android.app.team.stats;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamPresenter;

public class StatsPresenter extends BaseTeamPresenter implements StatsContract.Presenter {
    public static final String TAG = "StatsPresenter";

    StatsPresenter(StatsContract.View view){
        super(view, true, false);
        getStatsView().setPageSubtitle(R.string.stats_title);
    }

    @Override
    protected void onTeamLoaded() {
        getStatsView().setStatsContent(getNginTeam().getCurrentSubseason().getId());
    }

    /**
     * Casts the base view back to the StatsContract.View handed to the constructor.
     */
    private StatsContract.View getStatsView(){ return (StatsContract.View)getView(); }
}
