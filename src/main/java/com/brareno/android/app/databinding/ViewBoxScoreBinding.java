/*
 * Binds the view_box_score layout, which holds two team names, a box-score LinearLayout, a middle
 * Guideline and a background view. Unlike the row bindings, this layout is inflated into a parent
 * that must already exist, and that parent becomes the binding's root. bind searches beneath the
 * parent for the five children. bind casts nothing and accepts any View as the root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ViewBoxScoreBinding implements ViewBinding {
    /**
     * A plain View rather than a layout type, because the root is whatever parent the layout was
     * inflated into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Guideline glMiddle;

    @NonNull
    public final LinearLayout llBoxScore;

    @NonNull
    public final TextView tvTeam1Name;

    @NonNull
    public final TextView tvTeam2Name;

    @NonNull
    public final View vWhiteBackground;

    private ViewBoxScoreBinding(@NonNull View rootView, @NonNull Guideline glMiddle,
            @NonNull LinearLayout llBoxScore, @NonNull TextView tvTeam1Name,
            @NonNull TextView tvTeam2Name, @NonNull View vWhiteBackground) {
        this.rootView = rootView;
        this.glMiddle = glMiddle;
        this.llBoxScore = llBoxScore;
        this.tvTeam1Name = tvTeam1Name;
        this.tvTeam2Name = tvTeam2Name;
        this.vWhiteBackground = vWhiteBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBoxScoreBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required, so a null parent throws with the parameter name before any inflation
        // happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent directly; its return
        // value is not used.
        inflater.inflate(R.layout.view_box_score, parent);
        // The parent, not a separately inflated view, is bound, so lookups search all of parent's
        // descendants.
        return bind(parent);
    }

    @NonNull
    public static ViewBoxScoreBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the first missing view is the one reported, in the
        // order guideline, box-score layout, team 1, team 2, background.
        missingId: {
            id = R.id.gl_middle;
            Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
            if (glMiddle == null) {
                break missingId;
            }

            id = R.id.ll_box_score;
            LinearLayout llBoxScore = ViewBindings.findChildViewById(rootView, id);
            if (llBoxScore == null) {
                break missingId;
            }

            id = R.id.tv_team1_name;
            TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam1Name == null) {
                break missingId;
            }

            id = R.id.tv_team2_name;
            TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam2Name == null) {
                break missingId;
            }

            id = R.id.v_white_background;
            View vWhiteBackground = ViewBindings.findChildViewById(rootView, id);
            if (vWhiteBackground == null) {
                break missingId;
            }

            // rootView is passed in without a cast, so getRoot returns the same parent that was
            // given to inflate.
            return new ViewBoxScoreBinding(rootView, glMiddle, llBoxScore, tvTeam1Name,
                    tvTeam2Name, vWhiteBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
