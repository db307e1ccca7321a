/*
 * Supplies one MessagesFragment per tab, built from that position's folder name and the team id.
 * The tab titles and page count come from a string array resource.
 */
package com.brareno.android.app.team.messages.list;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brareno.android.app.R;
import com.brareno.android.app.team.messages.MessagesFragment;

public class MessagesListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Folder keys by position: 0 Inbox, 1 Sent, 2 Trash. getItem indexes this array with the same
     * position used for titles.
     */
    private static final String[] MESSAGE_FOLDER_NAME = {"Inbox", "Sent", "Trash"};

    private int mTeamId;
    private String[] mTabTitles;

    public MessagesListPagerAdapter(final FragmentManager fm, final Context context, final int teamId) {
        super(fm);
        this.mTeamId = teamId;
        // The page count follows this resource, not MESSAGE_FOLDER_NAME, so the two must stay the
        // same length.
        mTabTitles = context.getResources().getStringArray(R.array.messages_tabs_titles);
    }

    @Override
    public Fragment getItem(int position) {
        return MessagesFragment.newInstance(MESSAGE_FOLDER_NAME[position], mTeamId);
    }

    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return mTabTitles[position];
    }

}
