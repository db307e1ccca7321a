/*
 * A ConstraintLayout that shows a user's photo, loaded with Glide from a URL string or a Uri, over
 * a tinted background that shows the user's initials or name text. Every public setProfileData
 * overload ends in the four-argument loadImage. It resets the view so the text shows, tints the
 * container and starts a center-cropped bitmap request. A non-null bitmap hides the text, and a
 * failed load resets the view again. The optional progress spinner is inflated from a ViewStub
 * only when it is first shown.
 */
package com.brareno.android.views.userprofileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

import java.util.Locale;

public class UserProfileImage extends ConstraintLayout {

    public static final String TAG = "UserProfileImage";

    private BezelImageView mImageView;
    private TextView mTextView;
    private Context mContext;
    private ConstraintLayout mProfileContainer;
    private ProgressBar mProgressBar;

    public UserProfileImage(Context context) {
        super(context);
        init(context);
    }

    public UserProfileImage(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    /**
     * Must run before any setProfileData call, because loadImage uses these fields. Uniform
     * autosizing lets the initials shrink to fit the circle.
     */
    protected void init(Context c) {
        View view = inflate(c, R.layout.user_profile_view, this);
        mContext = c;
        mImageView = view.findViewById(R.id.iv_photo);
        mTextView = view.findViewById(R.id.tv_name);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        mProfileContainer = view.findViewById(R.id.cl_profile_container);
    }

    /**
     * Only reached while mProgressBar is null, so the stub is inflated at most once; a ViewStub
     * cannot be inflated twice.
     */
    private void initProgressView() {
        mProgressBar = (ProgressBar) ((ViewStub) findViewById(R.id.vs_pb_photo)).inflate();
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
    }

    public void setProfileData(String url, String firstname, String lastname) {
        setProfileData(url,firstname,lastname,-1);
    }

    public void setProfileData(String url, String firstname, String lastname, int color){
        loadImage(url,ResourceType.URL,firstname,lastname,color);
    }

    /**
     * Hiding before the spinner was ever shown does nothing and inflates nothing.
     */
    public void setProgressVisibility(boolean visibility){
        if (visibility && mProgressBar == null){
            initProgressView();
        }
        if (mProgressBar != null){
            mProgressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public void setProfileData(Uri uri, String firstname, String lastname) {
        loadImage(uri, ResourceType.URI, firstname, lastname, -1);
    }

    /**
     * Unlike the three-argument overloads, this passes firstname through as the shown text
     * unchanged, without reducing it to initials.
     */
    public void setProfileData(Uri uri, String firstname) {
        loadImage(uri, ResourceType.URI, firstname, -1);
    }

    public void setProfileData(String url, String firstname) {
        loadImage(url, ResourceType.URL, firstname, -1);
    }

    private void loadImage(Object object, ResourceType type, String firstname, String lastname, int color){
        // For example, firstname "  ada " and lastname "lovelace" become the text "AL".
        loadImage(object, type, getShortName(firstname, lastname), color);
    }

    private void loadImage(Object object, ResourceType type, String fullname,int color){

        SNLog.v(TAG, "loadImage " + object);

        // Resetting first keeps a previous user's photo from staying visible while the new request
        // runs or after it fails.
        resetView();

        // The text set here is what shows until a bitmap arrives. The background drawable below is
        // mutated so its color change stays local to this view.
        mTextView.setText(fullname);

        // color is a color resource id; non-positive values fall back to the accent color
        ((GradientDrawable) mProfileContainer.getBackground().mutate()).setColor(ContextCompat.getColor(mContext,
                color > 0 ? color : R.color.colorAccent));

        // Both branches call load(Object). The casts only check that object matches type, and a
        // mismatch throws ClassCastException.
        RequestBuilder<Bitmap> request = Glide.with(mContext)
                .asBitmap()
                .load(type == ResourceType.URL ? (Object) (String) object : (Object) (Uri) object)
                .apply(new RequestOptions().centerCrop());

        request.into(new BitmapImageViewTarget(mImageView) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                // A null bitmap leaves the text visible.
                if (resource != null) {
                    mTextView.setVisibility(GONE);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure, the image is cleared and the text is shown again.
                resetView();
            }
        });
    }

    private void resetView() {
        mImageView.setImageBitmap(null);
        mTextView.setVisibility(VISIBLE);
    }

    /**
     * Returns an empty string when both names are null, empty or whitespace. A blank firstname
     * with lastname "smith" gives "S".
     */
    private String getShortName(String firstname, String lastname) {
        String nameChar = "";
        if (!TextUtils.isEmpty(firstname) && firstname.trim().length() > 0) {
            nameChar = String.valueOf(firstname.trim().toUpperCase(Locale.getDefault()).charAt(0));
        }
        if (!TextUtils.isEmpty(lastname) && lastname.trim().length() > 0) {
            nameChar += lastname.trim().toUpperCase(Locale.getDefault()).charAt(0);
        }
        return nameChar;
    }

    /**
     * Tells loadImage which type the untyped object argument holds.
     */
    private enum ResourceType{
        URL, URI
    }
}
