/*
 * Pairs the team stats table screen with its presenter. The view receives the built rows, the zero
 * and progress states, and ad requests, while the presenter accepts a new subseason and team
 * instance to load.
 */
package com.brareno.android.app.team.stats.team;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder;

import java.util.List;

class StatsTeamTableContract {

    interface View extends BaseTeamContract.View {

        void setTeamStats(List<StatsTeamTablePresenter.TeamStatItem> teamStats, String teamName);

        void showZeroState();

        void showProgressIndicator();

        void hideProgressIndicator();

        void showAd(String mAdId, AdMetadataRequestBuilder mAdMetaDataBuilder);

        void hideAd();
    }

    interface Presenter extends BaseTeamContract.Presenter {

        void setSubSeasonAndTeam(int subseasonId, int teamInstanceId);

    }
}
