/*
 * Shows the message folders as pages of a ViewPager with a tab strip, plus a floating add button.
 * onCreate binds the views and installs the presenter. The pager adapter and button are wired only
 * on the first setNginTeamAttributes call, because the adapter needs the team id set there. A tap
 * on the button goes to the presenter's onAddMessage. The presenter then either leads to
 * openCreateMessage or shows a dialog.
 */
package com.brareno.android.app.team.messages.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.messages.create.MessageCreateActivity;
import com.brareno.android.views.tabview.TabView;

public class MessagesListActivity extends BaseTeamActivity implements MessagesListContract.View, ViewPager.OnPageChangeListener {

    public static final String GA_CREATE_MESSAGE = "Create Message";
    public static final String GA_SCREEN_NAME = "Messages List Page";

    @BindView(R.id.vp_messages)
    ViewPager mViewPager;
    @BindView(R.id.tbv_messages)
    TabView mPagerStrip;

    /**
     * Makes sure setupAdapter runs once, even if team attributes are set again later.
     */
    boolean mAdapterInit;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        setBasePresenter(new MessagesListPresenter(this));
    }

    @Override
    public void setNginTeamAttributes(final int nginTeamId, final int nginOrgId) {
        super.setNginTeamAttributes(nginTeamId, nginOrgId);
        if(!mAdapterInit) {
            mAdapterInit = true;
            // Runs after super.setNginTeamAttributes so that getNginTeamId inside setupAdapter
            // returns the id just set.
            setupAdapter();
        }
    }

    private void setupAdapter() {
        final PagerAdapter adapter = new MessagesListPagerAdapter(getSupportFragmentManager(),
                getApplicationContext(), getNginTeamId());
        mViewPager.setAdapter(adapter);
        this.mPagerStrip.setTabHorizontalMargin(getResources().getDimensionPixelOffset(R.dimen.messages_tab_margin));
        // This activity is passed as the page-change listener, but its callbacks below do nothing.
        this.mPagerStrip.setViewPager(mViewPager, this, this);

        mFloatingActionButton.setFabIcon(R.drawable.ic_add_black);
        mFloatingActionButton.setPrimaryClickEventListener(v -> addMessage());
    }

    public MessagesListContract.Presenter getPresenter() {
        return (MessagesListContract.Presenter) getBasePresenter();
    }

    public void addMessage() {
        // Guards against a tap arriving while getBasePresenter still returns null.
        if (getPresenter() != null) {
            getPresenter().onAddMessage();
        }
    }

    @Override
    public void setMenuVisibility(final boolean isVisible) {
        // Only the floating add button is shown or hidden; the tabs are not affected.
        mFloatingActionButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openCreateMessage() {
        // The intent is built by the base team activity's createTeamIntent for the create screen.
        final Intent intent = createTeamIntent(MessageCreateActivity.class);
        startActivity(intent);
    }

    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not needed
    }

    @Override
    public void onPageSelected(int position) {
        // not needed
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not needed
    }
}
