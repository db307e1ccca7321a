/*
 * Binds the chat members layout, a FrameLayout whose one required child is a RecyclerView, as a
 * ViewBinding. inflate builds the view tree and passes its root to bind, which looks up the list
 * by ID and throws NullPointerException naming the ID when it is absent. Only then does bind cast
 * the root and build the binding.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityChatMembersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvChatMembers;

    private ActivityChatMembersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvChatMembers) {
        this.rootView = rootView;
        this.rvChatMembers = rvChatMembers;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChatMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent only shapes the root's layout params here; attaching happens below when the flag
        // is set, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatMembersBinding bind(@NonNull View rootView) {
        int id = R.id.rv_chat_members;
        // The ID is searched under rootView, so the same ID in another inflated layout does not
        // affect this lookup.
        RecyclerView rvChatMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvChatMembers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Runs after the lookup; a root that is not a FrameLayout throws ClassCastException here.
        return new ActivityChatMembersBinding((FrameLayout) rootView, rvChatMembers);
    }
}
