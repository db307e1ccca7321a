/*
 * Shows team statistics as a list of two row kinds: module header rows, and stat rows that put the
 * team's value, the stat name and the opponents' value side by side. Each item's TeamStatType
 * value serves as the RecyclerView view type, so layout choice, holder creation and binding all
 * follow the same item.type.
 */
package com.brareno.android.app.team.stats.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.utils.recyclerviews.BaseAdapter;

public class StatsTeamRecyclerAdapter extends BaseAdapter<StatsTeamTablePresenter.TeamStatItem,
        RecyclerView.ViewHolder> {

    @Override
    @NonNull
    public RecyclerView.ViewHolder getViewHolder(View itemView, int viewType) {
        // buildByValue returns null for a value outside the enum, which is not HEADER and so falls
        // through to the stat row holder.
        if (StatsTeamTablePresenter.TeamStatType.buildByValue(viewType) ==
                StatsTeamTablePresenter.TeamStatType.HEADER) {
            return new TeamStatsHeaderHolder(itemView);
        } else {
            return new TeamStatsItemHolder(itemView);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (StatsTeamTablePresenter.TeamStatType.buildByValue(viewType) ==
                StatsTeamTablePresenter.TeamStatType.HEADER) {
            // The header holder casts the whole row to TextView, so this layout's root must itself
            // be a TextView.
            return R.layout.row_stats_team_title;
        } else {
            return R.layout.row_stats_team_item;
        }
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position, StatsTeamTablePresenter.TeamStatItem item) {
        // The casts below hold because getItemViewType gives each item the holder made for its own
        // type.
        if (item.type == StatsTeamTablePresenter.TeamStatType.HEADER) {
            TeamStatsHeaderHolder headerHolder = (TeamStatsHeaderHolder) holder;
            headerHolder.tvHeaderTitle.setText(item.title);
        } else {
            TeamStatsItemHolder itemHolder = (TeamStatsItemHolder) holder;
            itemHolder.tvStatTeam.setText(item.teamStatValue);
            // For stat rows, title holds the stat type's name, which is shown in the middle column
            // between the two values.
            itemHolder.tvStatAbbrev.setText(item.title);
            itemHolder.tvStatOpponents.setText(item.opponentsStatValue);
        }
    }

    @Override
    public int getItemViewType(@NonNull StatsTeamTablePresenter.TeamStatItem item) {
        return item.type.value;
    }

    private class TeamStatsHeaderHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderTitle;

        TeamStatsHeaderHolder(View itemView) {
            super(itemView);
            tvHeaderTitle = (TextView) itemView;
        }
    }

    private class TeamStatsItemHolder extends RecyclerView.ViewHolder {
        TextView tvStatTeam;
        TextView tvStatAbbrev;
        TextView tvStatOpponents;

        TeamStatsItemHolder(View itemView) {
            super(itemView);
            tvStatTeam = itemView.findViewById(R.id.tv_stats_team);
            tvStatAbbrev = itemView.findViewById(R.id.tv_stats_abbrev);
            tvStatOpponents = itemView.findViewById(R.id.tv_stats_opponents);
        }

    }
}
