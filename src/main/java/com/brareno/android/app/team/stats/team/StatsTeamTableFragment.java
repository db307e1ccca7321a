/*
 * Hosts the team stats table: it binds its views, sets up a vertical list with dividers, and
 * creates a presenter that loads stats and pushes rows, states and ads back through the view
 * contract. The presenter exists only between onCreateView and onDestroyView, so calls that
 * delegate to it are valid only while the view exists. Ad creation is guarded by a flag, so
 * repeated showAd calls during one view lifetime make at most one ad view.
 */
package com.brareno.android.app.team.stats.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.brareno.android.R;
import com.brareno.android.app.ads.AdViewCache;
import com.brareno.android.app.ads.AdViewObserver;
import com.brareno.android.app.team.base.BaseTeamFragment;
import com.brareno.android.app.team.stats.StatsContract;
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder;

import java.util.List;

public class StatsTeamTableFragment extends BaseTeamFragment implements StatsTeamTableContract.View,
		StatsContract.SubSeasonTeamSetter {

	private static final String EXTRA_TEAM_ID = "extra_team_id";
	private static final String EXTRA_PAGE_TYPE = "extra_page_type";
	private static final String GA_PAGE_TEAM = "Team Statistics Page";

	@BindView(R.id.rvTeamStats)
	RecyclerView mRvTeamStats;
	@BindView(R.id.tvNoStats)
	TextView mTvNoStats;

	@BindView(com.brareno.android.app.R.id.ll_teams_header)
	LinearLayout mLlTeamsHeader;
	@BindView(com.brareno.android.app.R.id.tv_team)
	TextView mTvTeamName;
	@BindView(com.brareno.android.app.R.id.tv_opponents)
	TextView mTvOpponents;
	@BindView(com.brareno.android.app.R.id.flProgressView)
	FrameLayout mFlProgressContainer;
    @BindView(R.id.flAdContainer)
    FrameLayout mAdViewContainer;
    @BindView(R.id.llAdContainer)
    LinearLayout mAdLayoutContainer;

	private StatsTeamTablePresenter mPresenter;
    private StatsTeamRecyclerAdapter mAdapter;
	private AdViewCache mAdViewCache;
	private boolean mAdLoaded;

	/**
	 * The id is kept as a string in the arguments and read back in onCreateView to build the
	 * presenter.
	 */
	public static StatsTeamTableFragment newInstance(String teamInstanceId) {
		Bundle args = new Bundle();
		args.putString(EXTRA_TEAM_ID, teamInstanceId);
		StatsTeamTableFragment fragment = new StatsTeamTableFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(com.brareno.android.app.R.layout.fragment_stats_team_table, container, false);
		// Binding must come before setupViews, which uses the bound RecyclerView.
		ButterKnife.bind(this, view);
		setupViews();
		String teamInstanceId = getArguments().getString(EXTRA_TEAM_ID);
		mPresenter = new StatsTeamTablePresenter(this, teamInstanceId);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Destroying the presenter clears its view reference, so late network callbacks are
		// dropped. Resetting mAdLoaded lets a recreated view load a fresh ad.
		mPresenter.onDestroy();
		mPresenter = null;
		mAdLoaded = false;
		super.onDestroyView();
	}

	@Override
	public void setTeamStats(List<StatsTeamTablePresenter.TeamStatItem> teamStats,
			String teamName) {
        // Showing the stats hides the no-stats text, since setStatViewsVisibility toggles the two
        // as opposites.
        setStatViewsVisibility(true);
		mTvTeamName.setText(teamName);
		mTvOpponents.setText(com.brareno.android.app.R.string.stats_opponents);
		mAdapter.setItems(teamStats, true);
	}

	private void setupViews() {
		LinearLayoutManager llm = new LinearLayoutManager(getActivityContext());
		mRvTeamStats.setLayoutManager(llm);
        mAdapter = new StatsTeamRecyclerAdapter();
        mRvTeamStats.setAdapter(mAdapter);
		mRvTeamStats.addItemDecoration(new DividerItemDecoration(getActivityContext(), DividerItemDecoration.VERTICAL));
	}

	@Override
	public void setSubSeasonAndTeam(int subseasonId, int teamInstanceId) {
		mPresenter.setSubSeasonAndTeam(subseasonId, teamInstanceId);
	}

    /**
     * The header and list share one visibility while the no-stats text takes the other; for
     * example, false hides the list and shows the text.
     */
    private void setStatViewsVisibility(boolean visible) {
        mLlTeamsHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRvTeamStats.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvNoStats.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

	@Override
	public void showZeroState() {
		// The progress overlay is hidden first so it does not sit over the zero-state text.
		hideProgressIndicator();
        setStatViewsVisibility(false);
	}

	@Override
	public void showProgressIndicator() {
        mFlProgressContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgressIndicator() {
        mFlProgressContainer.setVisibility(View.GONE);
	}

    @Override
    public void showAd(String adId, AdMetadataRequestBuilder mAdMetaDataBuilder) {
		// The presenter's stats path and its ad settings path can both call this; the flag keeps
		// the later call from creating another ad view.
		if (!mAdLoaded) {
			mAdViewCache = new StatsTeamAdCache();
			mAdViewCache.createAdView(getContext(), adId, mAdMetaDataBuilder, AdSize.SMART_BANNER);
			mAdViewCache.getAdView(new AdViewObserver(mAdViewContainer, mAdLayoutContainer));
			mAdLoaded = true;
		}
    }

	@Override
	public void hideAd() {
		// Only the outer ad layout is hidden; the ad view is left in its container.
		mAdLayoutContainer.setVisibility(View.GONE);
	}

	@Override
	public String getScreenName() {
		return GA_PAGE_TEAM;
	}
}
