/*
 * Binds the row_venue layout, which shows a venue's name and address plus an image for the
 * selected state, to typed fields. inflate creates the view tree and passes it to bind. bind looks
 * up the three children by ID and casts the root to ConstraintLayout only when constructing, after
 * every lookup has succeeded. Both the layout and the child IDs come from the imported
 * com.brareno.android.app.R.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowVenueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVenueSelected;

    @NonNull
    public final TextView tvVenueAddress;

    @NonNull
    public final TextView tvVenueName;

    private RowVenueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVenueSelected,
            @NonNull TextView tvVenueAddress, @NonNull TextView tvVenueName) {
        this.rootView = rootView;
        this.ivVenueSelected = ivVenueSelected;
        this.tvVenueAddress = tvVenueAddress;
        this.tvVenueName = tvVenueName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowVenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params here; it is added to explicitly below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.row_venue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowVenueBinding bind(@NonNull View rootView) {
        int id;
        // Each view's ID is recorded before its lookup; on the first null the block is left and id
        // names that view, checked in the order selected icon, address, name.
        missingId: {
            id = R.id.ivVenueSelected;
            ImageView ivVenueSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivVenueSelected == null) {
                break missingId;
            }

            id = R.id.tvVenueAddress;
            TextView tvVenueAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvVenueAddress == null) {
                break missingId;
            }

            id = R.id.tvVenueName;
            TextView tvVenueName = ViewBindings.findChildViewById(rootView, id);
            if (tvVenueName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a root of another type fails only
            // after all three lookups have succeeded.
            return new RowVenueBinding((ConstraintLayout) rootView, ivVenueSelected, tvVenueAddress,
                    tvVenueName);
        }
        // Builds the message from the full resource name of the missing ID and raises it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
