/*
 * Shows a swipeable pager of gallery photos and videos, with the creator, description and
 * moderation notice of the page in view, and passes menu actions to a MediaDetailContract
 * presenter. onCreate checks the gallery and media ids from the launching intent and creates the
 * presenter only if both pass. The View methods setMediaList and setCurrentMediaItem then fill the
 * pager. Each page change goes through onPageSelected, which stores mCurrentMediaItem, refreshes
 * the labels and menu, and reports the media id to the presenter. Menu actions, the bottom sheet
 * and the permission result all act on mCurrentMediaItem.
 */
package com.brareno.android.app.team.media.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.modalbottomsheet.ModalBottomSheet;

import java.util.ArrayList;

public class MediaDetailActivity extends BaseTeamActivity implements MediaDetailContract.View, ViewPager.OnPageChangeListener {

    private static final String PHOTO_DETAIL_SCREEN_NAME = "Photo Detail Page";
    private static final String VIDEO_DETAIL_SCREEN_NAME = "Video Detail Page";
    private static final String GA_BTN_APPROVE_PHOTO = "Approve Photo";
    private static final String GA_BTN_DELETE_PHOTO = "Delete Photo";
    private static final String GA_BTN_SHARE_PHOTO = "Share Photo";
    private static final String GA_BTN_APPROVE_VIDEO = "Approve Video";
    private static final String GA_BTN_DELETE_VIDEO = "Delete Video";
    private static final String GA_BTN_SHARE_VIDEO = "Share Video";

    @BindView(R.id.vp_media) ViewPager mViewPager;
    @BindView(R.id.tv_requires_moderation) TextView mModerationText;
    @BindView(R.id.tv_poster_name) TextView mCreator;
    @BindView(R.id.tv_media_description) TextView mDescription;
    private MediaItem mCurrentMediaItem;
    /**
     * Raw type code from the intent, used only to pick the screen name.
     */
    private int mMediaType;
    private MediaDetailAdapter mAdapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        // Binding must come after setContentView, because the one-argument binding looks the views
        // up in the window's decor view.
        ButterKnife.bind(this);

        Intent intent = this.getIntent();

        if (intent != null) {
            int galleryId = MediaDetailIntent.getGalleryId(intent);
            // A gallery id missing from the intent reads as -1, and one never set on the builder
            // reads as 0; both are rejected here, before any presenter exists.
            if (galleryId <= 0) {
                showErrorExit(R.string.media_list_arg_error, 3000);
                return;
            }

            int mediaId = MediaIntent.getMediaId(intent);
            if (mediaId <= 0) {
                showErrorExit(R.string.media_list_arg_error, 3000);
                return;
            }

            // The type has no range check: an absent key means photo, and any value that is not
            // photo, including 0, gives the video screen name.
            mMediaType = MediaIntent.getMediaType(intent);

            setBasePresenter(new MediaDetailPresenter(this, galleryId, mediaId, mMediaType));
        } else {
            showErrorExit(R.string.media_list_arg_error, 3000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A null presenter means onCreate returned early, so no menu is shown.
        if (getBasePresenter() == null) {
            return false;
        }

        getMenuInflater().inflate(R.menu.menu_media_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // mCurrentMediaItem stays null until onPageSelected has run, so before the list arrives
        // every item goes to the default handling.
        if (mCurrentMediaItem == null) {
            return super.onOptionsItemSelected(item);
        }

        switch (item.getItemId()) {

            // Go to Comments Page
            case R.id.action_comments:
                getPresenter().onComments(mCurrentMediaItem);
                return true;

            case R.id.action_share:
                getPresenter().onShare(mCurrentMediaItem);

                analyticsUtils.buttonPress(mCurrentMediaItem.isPhoto() ? GA_BTN_SHARE_PHOTO : GA_BTN_SHARE_VIDEO);
                return true;

            // Handle actions on clicking the three dots from the menu
            case R.id.action_three_dot:

                int optionsArray = 0;
                int icons = 0;
                // Admins get the full option arrays, without approve when the item is already
                // approved; everyone else gets the report-only arrays.
                TeamPermissions permissions = getBasePresenter().getPermissions();

                //Set options for the bottom sheet based on if the user has permissions
                if (permissions != null && permissions.getAdmin() && mCurrentMediaItem != null) {
                    optionsArray = mCurrentMediaItem.isApproved ? R.array.media_detail_all_minus_approve : R.array.media_detail_all_options;
                    icons = mCurrentMediaItem.isApproved ? R.array.media_detail_all_minus_approve_icon : R.array.media_detail_all_icons;
                } else {
                    optionsArray = R.array.media_detail_only_report;
                    icons = R.array.media_detail_only_report_icon;
                }
                final ModalBottomSheet dialog =
                        new ModalBottomSheet(
                                optionsArray,
                                icons);
                // The listener maps option positions to actions by index, so the entries of the
                // chosen array must follow this order: 0 report, 1 edit, 2 delete when approved
                // and approve otherwise, 3 delete.
                dialog.setBottomSheetListener(which -> {
                    switch (which) {
                        case 0: // REPORT
                            getPresenter().onReport(mCurrentMediaItem);
                            break;
                        case 1: // EDIT
                            getPresenter().onEdit(mCurrentMediaItem);
                            break;
                        case 2: // APPROVE/DELETE
                            if (mCurrentMediaItem.isApproved) {
                                deleteMediaItem();
                            } else {
                                approveMediaItem();
                            }
                            break;
                        case 3: // DELETE ONLY
                            deleteMediaItem();
                            break;
                    }
                    // The dialog is dismissed after every choice, including an index that no case
                    // handles.
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(), "BottomSheetDialog");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getScreenName() {
        return MediaItem.isPhoto(mMediaType) ? PHOTO_DETAIL_SCREEN_NAME : VIDEO_DETAIL_SCREEN_NAME;
    }

    @Override
    public void showError(@StringRes int message) {
        super.showError(message);
    }

    @Override
    public void showZeroState() {
        // Only hides the progress indicator; no empty-state view is shown here.
        hideProgressIndicator();
    }

    // Initialize and set the adapter for mViewPager
    @Override
    public void setMediaList(ArrayList<MediaItem> mediaItems) {
        // Each call builds a new adapter over the given list, and the activity later reads items
        // back from it by position.
        mAdapter = new MediaDetailAdapter(getSupportFragmentManager(), mediaItems);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void setCurrentMediaItem(final int i) {
        // The argument is a pager position, not a media id. onPageSelected is called directly so
        // the labels, menu and presenter update even when the pager reports no change, such as
        // when the page already shown is selected.
        mViewPager.setCurrentItem(i);
        onPageSelected(i);
    }

    @Override
    public void refreshCurrentMediaItem() {
        // Re-running onPageSelected for the same position reads the item at that position again,
        // so label and moderation changes appear without a swipe.
        mAdapter.notifyDataSetChanged();
        onPageSelected(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i1) {
// Empty implementation
    }

    @Override
    public void onPageSelected(final int selectedPosition) {
        // Reads the adapter's list by position, so the position must be inside that list.
        mCurrentMediaItem = mAdapter.getItemData(selectedPosition);
        mDescription.setText(mCurrentMediaItem.description);
        mCreator.setText(mCurrentMediaItem.creator);
        ViewUtils.setViewVisibility(mModerationText, !mCurrentMediaItem.isApproved);
        // Rebuilds the menu so onCreateOptionsMenu runs again for the new item.
        invalidateOptionsMenu();
        this.getPresenter().setCurrentMediaId(mCurrentMediaItem.id);
    }

    @Override
    public void onPageScrollStateChanged(final int i) {
// Empty implementation
    }

    @Override
    public ImageView getImageView(){
        // Can be null when the fragment for the current page is not live in the adapter.
        return mAdapter.getImageView(mViewPager.getCurrentItem());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When request 981 comes back with its first permission granted, sharing runs for the item
        // on screen.
        if (requestCode == 981
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && mCurrentMediaItem != null) {
            getPresenter().onShare(mCurrentMediaItem);
        }
    }

    public MediaDetailContract.Presenter getPresenter() {
        return (MediaDetailContract.Presenter) this.getBasePresenter();
    }

    /**
     * Both helpers run the presenter action first and then log the button press under the photo or
     * video name of the item.
     */
    private void deleteMediaItem() {
        getPresenter().onDelete(mCurrentMediaItem);
        analyticsUtils.buttonPress(mCurrentMediaItem.isPhoto() ? GA_BTN_DELETE_PHOTO : GA_BTN_DELETE_VIDEO);
    }

    private void approveMediaItem() {
        getPresenter().onApprove(mCurrentMediaItem);
        analyticsUtils.buttonPress(mCurrentMediaItem.isPhoto() ? GA_BTN_APPROVE_PHOTO : GA_BTN_APPROVE_VIDEO);
    }

}
