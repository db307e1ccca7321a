/*
 * Holds typed references to the views of the row_team_setting layout: a notification switch with a
 * title and subtitle inside a ConstraintLayout root. Either inflate overload creates the layout
 * and passes it to bind. bind looks up each child by ID and builds the instance, so callers reach
 * bind through inflate or call it on a view already inflated from this layout. When a child is
 * missing, binding stops with an exception that names its ID.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowTeamSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root itself into this field
     * instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout clSearchResult;

    @NonNull
    public final SwitchCompat swNotificationOn;

    @NonNull
    public final TextView tvNotificationSubtitle;

    @NonNull
    public final TextView tvNotificationTitle;

    private RowTeamSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSearchResult, @NonNull SwitchCompat swNotificationOn, @NonNull TextView tvNotificationSubtitle, @NonNull TextView tvNotificationTitle) {
        this.rootView = rootView;
        this.clSearchResult = clSearchResult;
        this.swNotificationOn = swNotificationOn;
        this.tvNotificationSubtitle = tvNotificationSubtitle;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTeamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTeamSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params based on
        // parent; attaching happens separately below, so attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.row_team_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTeamSettingBinding bind(@NonNull View rootView) {
        // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before a missing child could be reported.
        ConstraintLayout clSearchResult = (ConstraintLayout) rootView;

        int id;
        // Each step stores the ID before its lookup, so leaving this block leaves id holding the
        // first missing view; lookups run switch, subtitle, title, so with both text views absent
        // only the subtitle is reported.
        missingId: {
            // These IDs come from com.brareno.android.R.
            id = com.brareno.android.R.id.swNotificationOn;
            SwitchCompat swNotificationOn = ViewBindings.findChildViewById(rootView, id);
            if (swNotificationOn == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvNotificationSubtitle;
            TextView tvNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationSubtitle == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvNotificationTitle;
            TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the root is passed both as
            // rootView and, through the earlier cast, as clSearchResult.
            return new RowTeamSettingBinding((ConstraintLayout) rootView, clSearchResult,
                    swNotificationOn, tvNotificationSubtitle, tvNotificationTitle);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message, and the failure is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
