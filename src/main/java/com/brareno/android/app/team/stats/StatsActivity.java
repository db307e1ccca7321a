/*
 * Shows team stats in a two-page ViewPager once the base activity holds a team id. onCreate
 * inflates the layout, binds the pager, installs a StatsPresenter and builds the adapter; when the
 * presenter reports the current subseason through setStatsContent, the activity passes it with the
 * team instance id to the adapter, which forwards both to its page fragments.
 */
package com.brareno.android.app.team.stats;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;

public class StatsActivity extends BaseTeamActivity
        implements StatsContract.View, ViewPager.OnPageChangeListener{

    @BindView(R.id.vp_stats_list)
    ViewPager mViewPager;
    private StatsViewPagerAdapter mViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an empty team id none of the setup runs, so no layout, presenter or adapter is
        // created.
        if(!getTeamId().isEmpty()) {
            setContentView(R.layout.activity_stats);
            ButterKnife.bind(this);
            setBasePresenter(new StatsPresenter(StatsActivity.this));
            setInnerPage();
            setupViews();
        }
    }

    @Override
    public void setStatsContent(int subSeasonId) {
        mViewPagerAdapter.setSeasonAndTeam(subSeasonId, getNginTeamInstanceId());
    }

    private void setupViews() {
        mViewPagerAdapter = new StatsViewPagerAdapter(getSupportFragmentManager(), StatsActivity.this, getTeamId());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected String getScreenName() {
        return "ignore";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

}
