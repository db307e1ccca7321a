/*
 * Gives typed access to the fragment_messages layout: a RecyclerView and a TextView found by id
 * under a SwipeRefreshLayout root. The root is also exposed as the public swipeRefreshLayout
 * field. Both inflate overloads end in bind, which checks rvMessages and then tvEmpty, and throws
 * naming the first id it cannot find.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentMessagesBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvMessages;

    /**
     * Holds the same object as the private root, because bind assigns the cast root here instead
     * of searching for it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvEmpty;

    private FragmentMessagesBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView rvMessages,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvEmpty
    ) {
        this.rootView = rootView;
        this.rvMessages = rvMessages;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessagesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false to get the layout's own root. The parent only
        // contributes layout params.
        View view = inflater.inflate(R.layout.fragment_messages, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMessagesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code, with id still
        // holding the id that was just searched for.
        missingId:
        {
            id = R.id.rv_messages;
            RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
            if (rvMessages == null) {
                break missingId;
            }

            // This cast sits between the two lookups and does not change id. If rvMessages is
            // found but tvEmpty is missing, id holds tv_empty's id when the error path runs. A
            // root of another type throws ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new FragmentMessagesBinding((SwipeRefreshLayout) rootView, rvMessages,
                    swipeRefreshLayout, tvEmpty);
        }
        // Reached only through a break. The message carries the resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
