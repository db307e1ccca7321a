/*
 * Shows one gallery item. It loads the image URL from its arguments into the photo view, with a
 * tinted placeholder. For types other than photo, it shows a play button and makes the preview
 * open the video URL in an external viewer. All inputs come from the arguments Bundle filled by
 * MediaDetailAdapter, and getImageView lets the adapter give the photo view to the activity.
 */
package com.brareno.android.app.team.media.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.app.R;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.core.base.BaseFragment;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.views.ViewUtils;

public class MediaDetailFragment extends BaseFragment {

    private static final String TAG = MediaDetailFragment.class.getSimpleName();

    @BindView(R.id.iv_photo_detail) ImageView mPhoto;
    @BindView(R.id.view_preview) View mLayout;
    @BindView(R.id.iv_play_btn) ImageView mPlayButton;

    static final String KEY_PHOTO_URL = "KEY_PHOTO_URL";
    static final String KEY_MEDIA_TYPE = "KEY_MEDIA_TYPE";
    static final String KEY_VIDEO_URL = "KEY_VIDEO_URL";

    public MediaDetailFragment() {
        // Empty constructor required by Fragment
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_detail, container, false);
        ButterKnife.bind(this, view);
        // Tint colour for the placeholder icon shown until the image arrives.
        @ColorInt int color = ContextCompat.getColor(getActivityContext(), R.color.color_content_light);

        final Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey(KEY_PHOTO_URL)) {
                // fitCenter scales the bitmap to fit inside the view without cropping.
                RequestOptions options = new RequestOptions().placeholder(ViewUtils.getColoredDrawableFromVectorDrawable(getActivityContext(), R.drawable.photo, color)).fitCenter();
                Glide.with(getActivityContext()).asBitmap().load(args.getString(KEY_PHOTO_URL)).apply(options).into(mPhoto);
            }

            // A missing type key leaves the play button hidden, so that page behaves as a photo.
            if(args.containsKey(KEY_MEDIA_TYPE) && !MediaItem.isPhoto(args.getInt(KEY_MEDIA_TYPE))) {
                mPlayButton.setVisibility(View.VISIBLE);
                mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // An implicit view intent with a video MIME type lets any installed
                            // player handle it; a missing URL or no matching app throws, and the
                            // error is logged instead of crashing the screen.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(args.getString(KEY_VIDEO_URL)), "video/*");
                            startActivity(intent);
                        } catch (Exception e) {
                            SNLog.e(TAG, e.getMessage());
                        }
                    }
                });
            }
        }

        return view;
    }

    /**
     * Returns null until onCreateView has bound the views.
     */
    public ImageView getImageView(){
        return mPhoto;
    }
}
