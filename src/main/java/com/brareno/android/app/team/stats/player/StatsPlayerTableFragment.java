/*
 * Hosts the player statistics table. It inflates and binds its layout, then creates a presenter
 * for the team id in its arguments and leaves the loading to it. The presenter calls back here to
 * toggle the progress bar, fill the table or show the no-stats text, and show or hide the banner
 * ad. A parent passes sub-season and team changes through setSubSeasonAndTeam, which relies on the
 * presenter that exists only between onCreateView and onDestroyView.
 */
package com.brareno.android.app.team.stats.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.brareno.android.R;
import com.brareno.android.app.ads.AdViewObserver;
import com.brareno.android.app.team.base.BaseTeamFragment;
import com.brareno.android.app.team.stats.StatsContract;
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder;
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout;
import com.brareno.android.views.scrollingtablelayout.TableDataRow;

import java.util.ArrayList;

public class StatsPlayerTableFragment extends BaseTeamFragment implements StatsPlayerTableContract.View, StatsContract.SubSeasonTeamSetter {

    /**
     * Argument key under which newInstance stores the team id and onCreateView reads it back.
     */
    private static final String EXTRA_TEAM_ID = "extra_team_id";
    private static final String EXTRA_PAGE_TYPE = "extra_page_type";
    private static final String GA_PAGE_PLAYER = "Player Statistics Page";

    @BindView(com.brareno.android.app.R.id.stl_player_stats) ScrollingTableLayout mStlStats;
    @BindView(R.id.tvNoStats) TextView mTvNoStats;
    @BindView(com.brareno.android.app.R.id.pbProgressView) ProgressBar progressBar;
    @BindView(R.id.flAdContainer) FrameLayout mAdViewContainer;
    @BindView(R.id.llAdContainer) LinearLayout mAdLayoutContainer;

    private StatsPlayerTablePresenter mPresenter;
    private StatsPlayerAdCache mAdCache;
    /**
     * True once showAd has built the ad for the current view; onDestroyView resets it so the next
     * view builds its own.
     */
    private boolean mAdLoaded;

    /**
     * Create the fragment through this factory: onCreateView reads the team id from the arguments
     * without a null check, so a fragment made without arguments fails there.
     */
    public static StatsPlayerTableFragment newInstance(final String teamId) {
        Bundle args      = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamId);
        final StatsPlayerTableFragment fragment = new StatsPlayerTableFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.brareno.android.app.R.layout.fragment_stats_player_table, container, false);
        ButterKnife.bind(this, view);

        // Views are bound first, so the presenter created below reaches bound fields when it calls
        // back.
        setupViews();

        mPresenter = new StatsPlayerTablePresenter(this, getArguments().getString(EXTRA_TEAM_ID));

        return view;
    }

    private void setupViews() {

    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed while the bound views still exist and drops its view
        // reference, so its pending callbacks return early instead of touching this fragment.
        mPresenter.onDestroy();
        mPresenter = null;
        mAdLoaded = false;
        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return GA_PAGE_PLAYER;
    }

    @Override
    public void setPlayersStats(ArrayList<TableDataRow> playersStats) {
        setStatViewsVisibility(true);

        mStlStats.clearTableData();
        mStlStats.setTableData(playersStats);
        mStlStats.renderTable();
    }

    @Override
    public void setSubSeasonAndTeam(int subSeasonId, int teamInstanceId) {
        // Needs a live view, since mPresenter is null before onCreateView and after onDestroyView.
        mPresenter.setSubSeasonAndTeam(subSeasonId, teamInstanceId);
    }

    /**
     * true shows the table and hides the no-stats text; false does the reverse, so exactly one of
     * the two is visible.
     */
    private void setStatViewsVisibility(boolean stats) {
        mStlStats.setVisibility(stats ? View.VISIBLE : View.GONE);
        mTvNoStats.setVisibility(stats ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showZeroState() {
        // The progress bar is hidden here too, because the empty result can arrive while it is
        // still showing.
        hideProgressIndicator();
        setStatViewsVisibility(false);
    }

    @Override
    public void showProgressIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAd(final String id, final AdMetadataRequestBuilder builder) {
        // The ad view is built once per view. Later calls come from each stats or
        // players load and are ignored, even if the id or metadata has changed.
        if (!mAdLoaded) {
            mAdCache = new StatsPlayerAdCache();
            mAdCache.createAdView(getContext(), id, builder, AdSize.SMART_BANNER);
            mAdCache.getAdView(new AdViewObserver(mAdViewContainer, mAdLayoutContainer));
            mAdLoaded = true;
        }
    }

    @Override
    public void hideAd() {
        // Hides only the outer container; the ad view stays in place and mAdLoaded stays set, so a
        // later showAd does not rebuild it.
        mAdLayoutContainer.setVisibility(View.GONE);
    }
}
