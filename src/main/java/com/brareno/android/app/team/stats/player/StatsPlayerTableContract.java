/*
 * Pairs the presenter and view interfaces of the player statistics table: the presenter takes the
 * sub-season and team instance to load, and the view shows progress, the table rows, a zero state
 * and a banner ad.
 */
package com.brareno.android.app.team.stats.player;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder;
import com.brareno.android.views.scrollingtablelayout.TableDataRow;

import java.util.ArrayList;

class StatsPlayerTableContract {

    interface Presenter extends BaseTeamContract.Presenter {
        void setSubSeasonAndTeam(int subSeasonId, int teamInstanceId);
    }

    interface View extends BaseTeamContract.View {
        void showProgressIndicator();
        void hideProgressIndicator();

        void setPlayersStats(ArrayList<TableDataRow> playersStats);
        void showZeroState();
        void showAd(String id, AdMetadataRequestBuilder builder);
        void hideAd();
    }
}
