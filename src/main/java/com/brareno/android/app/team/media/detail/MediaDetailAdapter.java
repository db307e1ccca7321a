/*
 * Supplies the media list to a ViewPager as MediaDetailFragment pages. Each page gets its image
 * URL and type as arguments, and video pages also get the video URL. A map of live fragments keyed
 * by position is kept in step with instantiateItem and destroyItem, so the activity can reach the
 * current page's ImageView. Item data is read directly from the list by position.
 */
package com.brareno.android.app.team.media.detail;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brareno.android.app.team.media.MediaItem;

import java.util.ArrayList;

class MediaDetailAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only the fragments the pager currently has attached; other positions are absent.
     */
    private SparseArrayCompat<MediaDetailFragment> mFragmentList;
    ArrayList<MediaItem> mItems;

    MediaDetailAdapter(FragmentManager fm, ArrayList<MediaItem> mediaItems) {
        super(fm);

        mItems = mediaItems;
        mFragmentList = new SparseArrayCompat<>();
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Fragment getItem(final int i) {
        Fragment fragment = new MediaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MediaDetailFragment.KEY_PHOTO_URL, mItems.get(i).url);
        int type = mItems.get(i).type;
        bundle.putInt(MediaDetailFragment.KEY_MEDIA_TYPE, type);
        // Video pages also get cmsUrl, which MediaItem holds as the playable video; their url is
        // the preview image.
        if(!MediaItem.isPhoto(type)){
            bundle.putString(MediaDetailFragment.KEY_VIDEO_URL, mItems.get(i).cmsUrl);
        }
        fragment.setArguments(bundle);
        // instantiateItem overwrites this same entry right afterwards, so both paths leave one
        // fragment per position.
        mFragmentList.append(i, (MediaDetailFragment)fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Object fragment = super.instantiateItem(container, position);
        // Restored fragments are returned here without getItem being called.
        mFragmentList.put(position, (MediaDetailFragment) fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry makes getImageView return null for pages the pager has released.
        mFragmentList.delete(position);
    }

    MediaItem getItemData(final int position) {
        return mItems.get(position);
    }

    @Nullable
    ImageView getImageView(int position){
        MediaDetailFragment fragment = this.getFragment(position);
        if (fragment != null) {
            return fragment.getImageView();
        } else {
            return null;
        }
    }

    private MediaDetailFragment getFragment(int position) {
        return mFragmentList.get(position);
    }
}
