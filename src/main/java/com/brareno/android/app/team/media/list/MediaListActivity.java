/*
 * Hosts the list of photos or videos in one gallery. onCreate reads media type and gallery id from
 * the intent, creates the presenter, and sets up the list fragment with the floating action
 * button. The fragment is created and added on a fresh start. After a restore, the fragment found
 * by tag is reused.
 */
package com.brareno.android.app.team.media.list;

import android.content.Intent;
import android.os.Bundle;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.app.team.media.list.fragment.MediaListFragment;
import com.brareno.android.core.base.BaseMVVMFragment;
import com.brareno.android.core.base.BaseViewModel;
import com.brareno.android.core.intent.TeamIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MediaListActivity extends BaseTeamActivity implements MediaListContract.View {
    private static final String PHOTO_LIST_SCREEN_NAME = "Activity Photo Gallery Page";
    private static final String VIDEO_LIST_SCREEN_NAME = "Activity Video Gallery Page";
    private int mMediaType;
    private int mGalleryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);

        Intent intent = getIntent();
        if (intent == null) {
            // No intent means no media type or gallery id, so the screen shows an error and exits.
            showErrorExit(R.string.media_list_arg_error, 3000);
            return;
        }

        mMediaType = MediaIntent.getMediaType(intent);
        mGalleryId = MediaIntent.getMediaId(intent);
        setBasePresenter(new MediaListPresenter(this, mMediaType, mGalleryId));

        String teamId = TeamIntent.getTeamId(intent);

        // After a restore the fragment manager has already recreated the fragment, so it is looked
        // up by tag instead of built again.
        BaseMVVMFragment fragment = savedInstanceState == null ? null
                : (BaseMVVMFragment) getSupportFragmentManager().findFragmentByTag(MediaListFragment.TAG);
        // The button and the ready callback are set on both new and reused fragments. If a restore
        // finds no tagged fragment, nothing is attached.
        if (savedInstanceState == null || fragment != null) {
            // create Media Gallery List Fragment w/ FAB
            if (fragment == null) {
                fragment = MediaListFragment.newInstance(intent, teamId);
            }
            fragment.setFloatingActionButton(mFloatingActionButton);
            fragment.setOnReady((Function1<BaseViewModel, Unit>) viewModel -> {
                viewModel.showFabInAdapter();
                return Unit.INSTANCE;
            });
            // Adding only on a fresh start avoids stacking a second fragment over the restored
            // one.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment, MediaListFragment.TAG).commit();
            }
        }
    }

    @Override
    protected String getScreenName() {
        // Chooses the analytics screen name from mMediaType, which stays 0 if onCreate exited
        // early.
        return MediaItem.isPhoto(mMediaType) ? PHOTO_LIST_SCREEN_NAME : VIDEO_LIST_SCREEN_NAME;
    }
}
