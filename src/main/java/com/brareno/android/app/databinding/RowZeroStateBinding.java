/*
 * Gives typed access to the row_zero_state layout, whose only bound child is a ZeroState view
 * inside a ConstraintLayout root. With just one required child, bind checks it directly instead of
 * using a labelled block. inflate builds the layout and defers to bind.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.zerostate.ZeroState;

public final class RowZeroStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZeroState zeroStateView;

    private RowZeroStateBinding(@NonNull ConstraintLayout rootView, @NonNull ZeroState zeroStateView) {
        this.rootView = rootView;
        this.zeroStateView = zeroStateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowZeroStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_zero_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowZeroStateBinding bind(@NonNull View rootView) {
        // A single lookup; if the ZeroState is absent, the ID's resource name goes straight into
        // the exception message.
        int id = com.brareno.android.R.id.zeroStateView;
        ZeroState zeroStateView = ViewBindings.findChildViewById(rootView, id);
        if (zeroStateView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the child was found, so a missing ZeroState is reported even
        // when the root is not a ConstraintLayout.
        return new RowZeroStateBinding((ConstraintLayout) rootView, zeroStateView);
    }
}
