/*
 * Supplies the two stats pages, players at position 0 and team at position 1, each created for the
 * same team id. It keeps every fragment it creates so that later subseason and team ids can be
 * pushed to them.
 */
package com.brareno.android.app.team.stats;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamFragment;
import com.brareno.android.app.team.stats.player.StatsPlayerTableFragment;
import com.brareno.android.app.team.stats.team.StatsTeamTableFragment;

import java.util.ArrayList;

public class StatsViewPagerAdapter extends FragmentStatePagerAdapter {

    private static final int NUM_STATS_COUNT = 2;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private static final int STATS_PLAYERS = 0;
    private static final int STATS_TEAM = 1;

    private CharSequence mPlayersStatTitle;
    private CharSequence mTeamStatTitle;

    private final String mTeamId;

    StatsViewPagerAdapter(FragmentManager fragmentManager, Context context, String teamId) {
        super(fragmentManager);
        mPlayersStatTitle = context.getString(R.string.stats_player_title);
        mTeamStatTitle = context.getString(R.string.stats_team_title);
        mTeamId = teamId;
    }

    @Override
    public Fragment getItem(int position) {
        BaseTeamFragment f;
        // Any position other than 1 gets the players table, including position 0 and any
        // out-of-range position.
        if (position == STATS_TEAM)
            f = StatsTeamTableFragment.newInstance(mTeamId);
        else
            f = StatsPlayerTableFragment.newInstance(mTeamId);

        // Each created fragment is recorded here; setSeasonAndTeam reaches only fragments already
        // created by the time it runs.
        mFragmentList.add(f);
        return f;
    }

    @Override
    public int getCount() {
        return NUM_STATS_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case STATS_PLAYERS:
                return mPlayersStatTitle;
            case STATS_TEAM:
                return mTeamStatTitle;
            // Positions outside 0 and 1 get an empty title.
            default:
                return "";
        }
    }

    /**
     * Each fragment in the list must implement SubSeasonTeamSetter, or the cast throws
     * ClassCastException.
     */
    void setSeasonAndTeam(int subSeasonId, int teamInstanceId){
        for(int i =0;i<mFragmentList.size(); i++){
            ((StatsContract.SubSeasonTeamSetter)mFragmentList.get(i)).setSubSeasonAndTeam(subSeasonId, teamInstanceId);
        }
    }
}
