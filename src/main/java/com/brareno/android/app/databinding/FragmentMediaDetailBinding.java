/*
 * Gives typed access to the fragment_media_detail layout: two ImageViews found by id, plus a
 * FrameLayout root. The root is stored twice, once as the private root and once as the public
 * viewPreview. Both inflate overloads end in bind, which throws if either image view is missing.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentMediaDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPhotoDetail;

    @NonNull
    public final ImageView ivPlayBtn;

    /**
     * This is the very same object as the root. bind assigns the cast root here instead of
     * searching for it.
     */
    @NonNull
    public final FrameLayout viewPreview;

    private FragmentMediaDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivPhotoDetail,
            @NonNull ImageView ivPlayBtn,
            @NonNull FrameLayout viewPreview
    ) {
        this.rootView = rootView;
        this.ivPhotoDetail = ivPhotoDetail;
        this.ivPlayBtn = ivPlayBtn;
        this.viewPreview = viewPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false so that the layout's own root is returned. The parent
        // only supplies layout params, and attaching happens by hand when requested.
        View view = inflater.inflate(R.layout.fragment_media_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMediaDetailBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id searched for, so if a lookup fails, the code after the block can
        // name the view that was not found.
        missingId:
        {
            id = R.id.iv_photo_detail;
            ImageView ivPhotoDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoDetail == null) {
                break missingId;
            }

            id = R.id.iv_play_btn;
            ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayBtn == null) {
                break missingId;
            }

            // The root is reused here rather than looked up, so this step cannot fail and leaves
            // id unchanged. A root that is not a FrameLayout throws ClassCastException at this
            // line.
            FrameLayout viewPreview = (FrameLayout) rootView;

            return new FragmentMediaDetailBinding((FrameLayout) rootView, ivPhotoDetail,
                    ivPlayBtn, viewPreview);
        }
        // Reached only through a break. The resource name of the failed id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
