/*
 * Builds a NewsDetailFragment for each News position, passing the thumbnail URL, title, sanitized
 * content, medium-formatted date and author as strings. FragmentStatePagerAdapter may destroy
 * off-screen fragments and keep only their saved state, and getItem rebuilds them from mItems.
 */
package com.brareno.android.app.team.news.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brareno.android.core.api.realm.models.v1.News;
import com.brareno.android.utils.datetime.DateUtils;

import java.util.ArrayList;

public class NewsDetailAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private ArrayList<News> mItems;

    NewsDetailAdapter(Context context, FragmentManager fm, ArrayList<News> items) {
        super(fm);
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        if (mItems != null) {
            return mItems.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        News item = mItems.get(position);
        // Needs getThumbnails() to be non-null for every item. The date is turned into a zoned
        // date-time before formatting.
        NewsDetailFragment fragment = NewsDetailFragment.newInstance(item.getThumbnails().getThumbnailUrl(), item.getTitle(),
                item.getSanitized_content(),
                DateUtils.getDateTimeFormatMedium(mContext, DateUtils.zonedDateTimeFromDate(item.getNews_date())), item.getAuthor());
        return fragment;
    }

    /**
     * Lets the activity map a page position back to its News. There is no bounds check beyond the
     * list's own.
     */
    News getItemData(int position) {
        return mItems.get(position);
    }
}
