/*
 * Screen where the user previews one chosen photo or video, adds a description and confirms the
 * upload. onCreate reads the media URI, gallery id, object type, object id and media type from the
 * intent. It exits with an error when the intent or URI is missing or both ids are non-positive;
 * otherwise it creates the presenter and loads a thumbnail. The done item sends everything to the
 * presenter's uploadMedia. The presenter toggles that item through setDoneMenuItemEnabled and
 * finally calls notifyUserAndExit.
 */
package com.brareno.android.app.team.media.upload;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.utils.views.ViewUtils;

public class MediaUploadActivity extends BaseTeamActivity implements MediaUploadContract.View {
    public static final String VIDEO_UPLOAD_SCREEN_NAME = "Video Upload Page";
    public static final String PHOTO_UPLOAD_SCREEN_NAME = "Photo Upload Page";
    private int mMediaType;
    private Uri mUri;
    /**
     * Inverted flag read by onPrepareOptionsMenu; its default of false leaves done enabled.
     */
    private boolean mDisableDone;
    private int mGalleryId;
    private String mObjectType;
    private int mObjectId;

    @BindView(R.id.iv_photo_thumbnail) ImageView mThumbnail;
    @BindView(R.id.et_photo_description) EditText mDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_upload);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        if (intent == null) {
            showErrorExit(R.string.error_media_upload_setup, 3000);
            return;
        }

        String uriString = MediaUploadIntent.getMediaUri(intent);
        if (TextUtils.isEmpty(uriString)) {
            showErrorExit(R.string.error_media_upload_setup, 3000);
            return;
        }

        mUri = Uri.parse(uriString);

        mGalleryId = MediaIntent.getMediaId(intent);
        mObjectType = MediaIntent.getObjectType(intent);
        mObjectId = MediaIntent.getObjectId(intent);
        mMediaType = MediaIntent.getMediaType(intent);

        // Either id is enough. For example, gallery 0 with object 12 passes, while 0 and 0 exits.
        if (mObjectId <= 0 && mGalleryId <= 0) {
            showErrorExit(R.string.error_media_upload_setup, 3000);
            return;
        }

        // The presenter is created only after every check passes, so early exits leave no
        // presenter.
        setBasePresenter(new MediaUploadPresenter(this, mMediaType));

        // The vector placeholder shows until the bitmap from the URI is decoded.
        Glide.with(this).asBitmap().load(mUri).apply(new RequestOptions().placeholder(ViewUtils.getDrawableFromVectorDrawable(this, R.drawable.photo))).into(mThumbnail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers an onCreate that exited before a presenter was set.
        if (getBasePresenter() != null) {
            getBasePresenter().onDestroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_done_button, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_ok:
                uploadMedia();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item can be absent from the menu, so the enabled state is applied only when it is
        // found.
        MenuItem menuItem = menu.findItem(R.id.action_ok);

        if (menuItem != null) {
            if (mDisableDone) {
                menuItem.setEnabled(false);
            } else {
                menuItem.setEnabled(true);
            }
        }

        return true;
    }


    @Override
    protected String getScreenName() {
        return MediaItem.isPhoto(mMediaType) ? PHOTO_UPLOAD_SCREEN_NAME : VIDEO_UPLOAD_SCREEN_NAME;
    }

    private void uploadMedia() {
        // The description is read at tap time, so the latest text is sent.
        getPresenter().uploadMedia(mGalleryId, mObjectType, mObjectId, mUri, mDescription.getText().toString());
    }

    @Override
    public void setDoneMenuItemEnabled(boolean enabled) {
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which applies
        // the stored flag.
        mDisableDone = !enabled;
        invalidateOptionsMenu();
    }

    @Override
    public void notifyUserAndExit() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager the method returns before the toast and before finishing.
        if (notificationManager == null) {
            return;
        }
        String title = getString(MediaItem.isPhoto(mMediaType) ? R.string.photo_uploading_title : R.string.video_uploading_title);
        String teamId = getTeamId();
        Bitmap bitmap = getPresenter().getTeamLogo();
        // Posted on the media_upload channel and grouped by team id, with an indeterminate
        // progress bar.
        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "media_upload");
        noti.setContentTitle(title)
            .setContentText(getString(MediaItem.isPhoto(mMediaType) ? R.string.photo_uploading_message : R.string.video_uploading_message))
            .setSmallIcon(R.drawable.ic_notification)
            .setProgress(0, 0, true)
            .setGroup("team_id=" + teamId);

        if (bitmap != null) {
            noti.setLargeIcon(bitmap);
        }

        // Uses UploadWorker.NOTIFICATION_ID, so any later notify with that id replaces this
        // notification.
        notificationManager.notify(UploadWorker.NOTIFICATION_ID, noti.build());

        Toast.makeText(this, MediaItem.isPhoto(mMediaType) ? R.string.photo_sending_message : R.string.video_sending_message, Toast.LENGTH_LONG).show();
        // Closes the screen after a 200 ms delay.
        finishAfterDelay(200);
    }

    public MediaUploadContract.Presenter getPresenter() {
        return (MediaUploadContract.Presenter)getBasePresenter();
    }
}
