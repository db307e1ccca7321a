/*
 * Lists photo or video galleries in a vertical list, choosing between them by the media type in
 * the launch intent. onCreate checks the type and builds a presenter scoped either to an object
 * type and id from the intent or to no object. It then sets up the list, whose adapter reports row
 * clicks back to that presenter. The presenter fills the list through setGalleryList and may call
 * showZeroState, which here only hides the progress indicator.
 */
package com.brareno.android.app.team.media.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.core.api.realm.models.v1.MediaGallery;

import java.util.List;

/**
 * Activity to display photo/video galleries.
 * Constructed via MediaIntent, and requires a type in its intent
 */
public class MediaGalleryActivity extends BaseTeamActivity implements MediaGalleryContract.View {

    private static final String PHOTO_GALLERY_SCREEN_NAME = "Photo Page";
    private static final String VIDEO_GALLERY_SCREEN_NAME = "Video Page";
    private int mMediaType;
    private MediaGalleryAdapter mAdapter;

    @BindView(R.id.rv_gallery_list)
    RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_media_gallery);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (null != intent) {
            mMediaType = MediaIntent.getMediaType(intent);

            // A negative type is rejected: the screen shows an error, exits after 3000, and
            // returns before any presenter or list is set up.
            if (mMediaType < 0) {
                showErrorExit(R.string.media_list_arg_error, 3000);
                return;
            }

            String objectType = MediaIntent.getObjectType(intent);
            // Without an object type, the presenter is built from the media type alone.
            if (objectType != null) {
                int objectId = MediaIntent.getObjectId(intent);
                setBasePresenter(new MediaGalleryPresenter(this, mMediaType, objectType, objectId));
            } else {
                setBasePresenter(new MediaGalleryPresenter(this, mMediaType));
            }
        } else {
            showErrorExit(R.string.media_list_arg_error, 3000);
        }

        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter takes the presenter that onCreate installed, so setupRecycler must run after
        // setBasePresenter.
        mAdapter = new MediaGalleryAdapter((MediaGalleryContract.Presenter)getBasePresenter());
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration decor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(decor);
    }

    @Override
    protected String getScreenName() {
        // Every type not counted as a photo is reported as the video page.
        return MediaItem.isPhoto(mMediaType) ? PHOTO_GALLERY_SCREEN_NAME : VIDEO_GALLERY_SCREEN_NAME;
    }

    @Override
    public void showError(@StringRes int errorResource) {
        super.showError(errorResource);
    }

    @Override
    public void showZeroState() {
        // The zero state shows no message here; it only stops the progress indicator.
        hideProgressIndicator();
    }

    @Override
    public void setGalleryList(List<MediaGallery> galleryList) {
        mAdapter.setItems(galleryList, true);
    }
}
