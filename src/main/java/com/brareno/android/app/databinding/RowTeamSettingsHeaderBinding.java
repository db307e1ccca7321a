/*
 * Wraps the row_team_settings_header layout: a ConstraintLayout root with a team logo, a
 * collapse-state icon and three text views for the team, league and site names. inflate builds the
 * view tree and delegates to bind. bind resolves each child by ID in a fixed order and stops at
 * the first missing ID. The root ConstraintLayout is also exposed as rlSearchResult, so no
 * separate container child is looked up.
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
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class RowTeamSettingsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the project's BezelImageView; the layout's view with this ID must be that class, or
     * the generic lookup in bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final BezelImageView bivTeamLogo;

    @NonNull
    public final ImageView ivCollapseState;

    /**
     * Same object as the private rootView, since bind casts the root into it instead of finding a
     * child.
     */
    @NonNull
    public final ConstraintLayout rlSearchResult;

    @NonNull
    public final TextView tvLeagueName;

    @NonNull
    public final TextView tvSiteName;

    @NonNull
    public final TextView tvTeamName;

    private RowTeamSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull BezelImageView bivTeamLogo, @NonNull ImageView ivCollapseState,
            @NonNull ConstraintLayout rlSearchResult, @NonNull TextView tvLeagueName,
            @NonNull TextView tvSiteName, @NonNull TextView tvTeamName) {
        this.rootView = rootView;
        this.bivTeamLogo = bivTeamLogo;
        this.ivCollapseState = ivCollapseState;
        this.rlSearchResult = rlSearchResult;
        this.tvLeagueName = tvLeagueName;
        this.tvSiteName = tvSiteName;
        this.tvTeamName = tvTeamName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTeamSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTeamSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params based on parent;
        // attaching is done below only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.row_team_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTeamSettingsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so the code after this block can name whichever view
        // was absent; the first missing one wins, in the order logo, collapse icon, league, site,
        // team.
        missingId: {
            id = com.brareno.android.R.id.bivTeamLogo;
            BezelImageView bivTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (bivTeamLogo == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.ivCollapseState;
            ImageView ivCollapseState = ViewBindings.findChildViewById(rootView, id);
            if (ivCollapseState == null) {
                break missingId;
            }

            // This cast comes after the first two lookups, so a missing logo or collapse icon is
            // reported before a root of the wrong type fails with ClassCastException.
            ConstraintLayout rlSearchResult = (ConstraintLayout) rootView;

            id = com.brareno.android.R.id.tvLeagueName;
            TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeagueName == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvSiteName;
            TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteName == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvTeamName;
            TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamName == null) {
                break missingId;
            }

            return new RowTeamSettingsHeaderBinding((ConstraintLayout) rootView, bivTeamLogo,
                    ivCollapseState, rlSearchResult, tvLeagueName, tvSiteName, tvTeamName);
        }
        // Converts the leftover id to its resource name for the message; for example, a missing
        // team-name view yields text ending in id/tvTeamName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
