/*
 * Shows an editable caption for one stored photo or video next to its thumbnail, and sends the
 * edited text to a presenter when Done is tapped. onCreate reads the media type and id from the
 * launch intent and builds the presenter. The presenter fills the thumbnail and text through
 * setViewData and drives Done through enableDoneMenuItem and disableDoneMenuItem. Those two calls
 * only set mDisableDone and invalidate the menu, and onPrepareOptionsMenu then applies the flag. A
 * text watcher re-checks the caption on every edit, so Done tracks whether the caption is
 * non-empty.
 */
package com.brareno.android.app.team.media.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.utils.views.ViewUtils;

/**
 * Screen to edit a photo/video description
 */
public class MediaEditActivity extends BaseTeamActivity implements MediaEditContract.View {

    private static final String PHOTO_EDIT_SCREEN_NAME = "Edit Photo Caption Page";
    private static final String VIDEO_EDIT_SCREEN_NAME = "Edit Video Caption Page";

    /**
     * Media type taken from the intent and kept for getScreenName.
     */
    private int mType;
    /**
     * Last validity seen by validate; starts false to match the Done item that the presenter
     * disables on construction.
     */
    private boolean mValid = false;
    /**
     * Read by onPrepareOptionsMenu and set only by enableDoneMenuItem and disableDoneMenuItem.
     */
    private boolean mDisableDone;

    @BindView(R.id.et_media_description)
    EditText mDescriptionView;
    @BindView(R.id.iv_media_thumbnail)
    ImageView mMediaThumbnail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        // Views are bound before the presenter exists, since the presenter's constructor already
        // calls back into this view.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (null != intent) {
            mType = MediaIntent.getMediaType(intent);
            int mediaId = MediaIntent.getMediaId(intent);
            setBasePresenter(new MediaEditPresenter(mType, mediaId, this));
        } else {
            showError(R.string.error_photo_find);
        }

        // The watcher is attached in onCreate, so any later setText from setViewData also runs
        // validate, and a loaded non-empty caption enables Done.
        setupWatchers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_button, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done hands the caption exactly as typed to the presenter, which disables Done again
        // while the save is pending.
        if (item.getItemId() == R.id.action_ok) {
            String desc = mDescriptionView.getText().toString();
            getPresenter().saveDescription(desc);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_ok);
        if (item != null) {
            // A disabled Done stays visible but is dimmed to alpha 130 of 255, about half opacity.
            item.setEnabled(!mDisableDone);
            item.getIcon().setAlpha(mDisableDone ? 130 : 255); //changes icon image opacity
        }
        // Returns true in every case, so the menu is always shown.
        return true;
    }

    @Override
    public void setViewData(String imageUrl, String description) {
        // Loads the image at imageUrl as a bitmap and shows the photo vector drawable until it
        // arrives.
        Glide.with(this)
                .asBitmap()
                .apply(new RequestOptions()
                        .placeholder(ViewUtils.getDrawableFromVectorDrawable(this, R.drawable.photo)))
                .load(imageUrl)
                .into(mMediaThumbnail);
        // Setting the text fires the watcher, so validate runs against the loaded caption.
        mDescriptionView.setText(description);
    }

    @Override
    protected String getScreenName() {
        // media type 1 is a photo, 2 is a video
        if (mType == 1)
            return PHOTO_EDIT_SCREEN_NAME;
        else if (mType == 2)
            return VIDEO_EDIT_SCREEN_NAME;
        // Any type other than 1 or 2 falls through to an empty screen name.
        return "";
    }

    private void setupWatchers() {
        mDescriptionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }

    private void validate() {
        // Valid means at least one character, so a caption of only spaces still counts as valid.
        boolean isValid = mDescriptionView.getText().length() > 0;
        // Acts only when validity flips, so the menu is rebuilt on transitions and not on every
        // keystroke. Typing "a" into an empty box flips false to true and enables Done. Typing "b"
        // next changes nothing. Deleting both characters flips it back and disables Done.
        if (mValid != isValid) {
            // The validity has changed
            if (isValid) {
                enableDoneMenuItem();
            } else {
                disableDoneMenuItem();
            }
            mValid = isValid;
        }
    }

    @Override
    public void disableDoneMenuItem() {
        mDisableDone = true;
        // invalidateOptionsMenu makes Android rebuild the menu, which runs onPrepareOptionsMenu to
        // apply the new flag.
        invalidateOptionsMenu();
    }

    @Override
    public void enableDoneMenuItem() {
        mDisableDone = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showSuccessAndExit(@StringRes int messageResource, int delay) {
        // Shows the message, then passes delay to finishAfterDelay; the presenter passes 2000.
        showConfirm(messageResource);
        finishAfterDelay(delay);
    }

    public MediaEditContract.Presenter getPresenter() {
        // The cast holds because onCreate installs a MediaEditPresenter as the base presenter.
        return (MediaEditContract.Presenter)getBasePresenter();
    }
}
