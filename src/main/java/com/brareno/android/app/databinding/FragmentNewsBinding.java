/*
 * Gives typed access to the fragment_news layout: the RecyclerView rvNewsList and the TextView
 * tvNoNews under a FrameLayout root. Both inflate overloads end in bind, which searches for the
 * two ids in order and throws NullPointerException naming the first one that is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvNewsList;

    @NonNull
    public final TextView tvNoNews;

    /**
     * Private, so every instance comes from bind and holds both views.
     */
    private FragmentNewsBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView rvNewsList,
            @NonNull TextView tvNoNews
    ) {
        this.rootView = rootView;
        this.rvNewsList = rvNewsList;
        this.tvNoNews = tvNoNews;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout root rather than the parent is returned. A true
        // attachToParent adds the view by hand afterwards.
        View view = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        int id;
        // When rvNewsList is missing, the block breaks before tvNoNews is searched for, so only
        // the first absent id is reported.
        missingId:
        {
            id = com.brareno.android.R.id.rvNewsList;
            RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
            if (rvNewsList == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvNoNews;
            TextView tvNoNews = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNews == null) {
                break missingId;
            }

            // Reached only when both views were found. The cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new FragmentNewsBinding((FrameLayout) rootView, rvNewsList, tvNoNews);
        }
        // The int id left in id is turned into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
