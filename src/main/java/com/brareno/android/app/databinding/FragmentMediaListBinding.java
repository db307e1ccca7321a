/*
 * Gives typed access to the fragment_media_list layout: a RecyclerView and a TextView under a
 * CoordinatorLayout root. Both inflate overloads end in bind. bind checks the two ids in order and
 * throws NullPointerException naming the first one it cannot find; otherwise it builds the binding
 * through the private constructor.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentMediaListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView rvMediaList;

    @NonNull
    public final TextView tvNoMedia;

    /**
     * Private, so a binding only ever exists with both child views present.
     */
    private FragmentMediaListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView rvMediaList,
            @NonNull TextView tvNoMedia
    ) {
        this.rootView = rootView;
        this.rvMediaList = rvMediaList;
        this.tvNoMedia = tvNoMedia;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, the returned view is the layout root, not the parent. The
        // parent, if given, only shapes the layout params.
        View view = inflater.inflate(R.layout.fragment_media_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMediaListBinding bind(@NonNull View rootView) {
        int id;
        // If rvMediaList is missing, the block breaks with id still holding its id. tvNoMedia is
        // not searched for in that case, so only the first missing view is ever reported.
        missingId:
        {
            id = com.brareno.android.R.id.rvMediaList;
            RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
            if (rvMediaList == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvNoMedia;
            TextView tvNoMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMedia == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The cast throws ClassCastException if the
            // root is not a CoordinatorLayout.
            return new FragmentMediaListBinding((CoordinatorLayout) rootView, rvMediaList,
                    tvNoMedia);
        }
        // Converts the failed int id into its resource name so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
