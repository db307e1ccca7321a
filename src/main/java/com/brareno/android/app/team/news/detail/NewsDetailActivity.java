/*
 * Shows a team's news items one per page in a ViewPager, starting at the item whose id came in the
 * intent. onCreate stops early when there is no team id, and creates a presenter only for a
 * positive media id. The presenter pushes the list through setNewsList and picks the start page
 * with setCurrentNewsItem. Each page selection stores mCurrentNews and reports its id to the
 * presenter. The share and comment menu actions then use that id.
 */
package com.brareno.android.app.team.news.detail;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.core.api.realm.models.v1.News;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseTeamActivity implements NewsDetailContract.View, ViewPager.OnPageChangeListener {

    private static final String NEWS_DETAIL_SCREEN_NAME = "News Page";

    @BindView(R.id.vp_news)
    ViewPager mViewPager;

    private NewsDetailAdapter mAdapter;
    private News mCurrentNews;

    @Override
    protected String getScreenName() {
        return NEWS_DETAIL_SCREEN_NAME;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView and binding, so no layout, pager or presenter is set up.
        if (getTeamId().isEmpty()) {
            return;
        }
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        setInnerPage();
        int id = MediaIntent.getMediaId(getIntent());
        // Ids of zero or below count as missing, and the screen exits with an error instead of
        // loading.
        if (id > 0) {
            setBasePresenter(new NewsDetailPresenter(this, id));
        } else {
            showErrorExit(R.string.news_list_arg_error, 3000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Does nothing until a page has been selected, but still consumes the menu event
                // by returning true.
                if (getPresenter() != null && mCurrentNews != null) {
                    getPresenter().shareNews(mCurrentNews.getId());
                }
                return true;
            case R.id.action_comments:
                if (getPresenter() != null && mCurrentNews != null) {
                    getPresenter().commentNews(mCurrentNews.getId());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on setNewsList having created mAdapter; it is also called directly from
        // setCurrentNewsItem.
        mCurrentNews = mAdapter.getItemData(position);
        getPresenter().setCurrentNewsId(mCurrentNews.getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public NewsDetailContract.Presenter getPresenter() {
        return (NewsDetailContract.Presenter) getBasePresenter();
    }

    @Override
    public void setNewsList(List<News> list) {
        // The adapter gets its own ArrayList copy of the list passed in.
        mAdapter = new NewsDetailAdapter(this, getSupportFragmentManager(), new ArrayList<>(list));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void setCurrentNewsItem(int position) {
        mViewPager.setCurrentItem(position);
        // ViewPager reports a selection only when the page changes. Setting position 0 on a fresh
        // adapter would otherwise leave mCurrentNews null, so the handler is called here directly.
        onPageSelected(position);
    }
}
