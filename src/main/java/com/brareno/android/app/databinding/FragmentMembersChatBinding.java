/*
 * Gives typed access to the fragment_members_chat layout. Its only looked-up view is the
 * RecyclerView under rv_chat_members, inside a ConstraintLayout root. Both inflate overloads
 * delegate to bind, which either returns a complete binding or throws NullPointerException naming
 * the missing id.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentMembersChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvChatMembers;

    /**
     * Private, so bind is the only way to obtain an instance with its RecyclerView in place.
     */
    private FragmentMembersChatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvChatMembers
    ) {
        this.rootView = rootView;
        this.rvChatMembers = rvChatMembers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMembersChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMembersChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the layout root is returned. Attaching is done by hand
        // below, and only when the caller asks for it.
        View view = inflater.inflate(R.layout.fragment_members_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMembersChatBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup there is a single break. Whenever the error path runs, id holds the
        // id of rv_chat_members.
        missingId:
        {
            id = R.id.rv_chat_members;
            RecyclerView rvChatMembers = ViewBindings.findChildViewById(rootView, id);
            if (rvChatMembers == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentMembersChatBinding((ConstraintLayout) rootView, rvChatMembers);
        }
        // The message is built from the resource name, not the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
