/*
 * Gives typed access to the views of the fragment_locked_game layout, so callers do not have to
 * look each one up themselves. Callers either inflate the layout through one of the inflate
 * overloads or pass an already-inflated tree to bind. Both paths end in bind, which looks up
 * sixteen child views by id in a fixed order. If any lookup fails, bind throws and names the
 * missing id. If all succeed, it builds the binding through the private constructor. The root must
 * be a ScrollView, and every field is final, so a binding stays tied to the tree it was built
 * from.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brareno.android.app.R;
import com.brareno.android.app.team.events.crud.game.views.TeamBagView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances are created only by bind.
 */
public final class FragmentLockedGameBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. It is kept private and exposed only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below is final and non-null once built, because bind calls the constructor
     * only after every lookup has returned a view.
     */
    @NonNull
    public final RadioButton btnAway;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final RadioButton btnHome;

    @NonNull
    public final SegmentedGroup sgHomeAway;

    @NonNull
    public final TextView tvLockedHeader;

    @NonNull
    public final TextView tvLockedLocation;

    @NonNull
    public final TextView tvLockedLocationHeader;

    @NonNull
    public final TextView tvLockedOpponent;

    @NonNull
    public final TextView tvLockedOpponentHeader;

    @NonNull
    public final TextView tvLockedSeason;

    @NonNull
    public final TextView tvLockedSeasonHeader;

    @NonNull
    public final TextView tvLockedStatus;

    @NonNull
    public final TextView tvLockedStatusHeader;

    @NonNull
    public final TextView tvLockedTime;

    @NonNull
    public final TextView tvLockedTimeHeader;

    /**
     * A custom view type from the app's game views package. The generic lookup casts at this
     * assignment, so a view of another class under this id fails with ClassCastException instead
     * of returning null.
     */
    @NonNull
    public final TeamBagView viewTeamBag;

    /**
     * Private so that only bind can create a binding, which rules out an instance holding a partly
     * found set of views.
     */
    private FragmentLockedGameBinding(
            @NonNull ScrollView rootView,
            @NonNull RadioButton btnAway,
            @NonNull MaterialButton btnDelete,
            @NonNull RadioButton btnHome,
            @NonNull SegmentedGroup sgHomeAway,
            @NonNull TextView tvLockedHeader,
            @NonNull TextView tvLockedLocation,
            @NonNull TextView tvLockedLocationHeader,
            @NonNull TextView tvLockedOpponent,
            @NonNull TextView tvLockedOpponentHeader,
            @NonNull TextView tvLockedSeason,
            @NonNull TextView tvLockedSeasonHeader,
            @NonNull TextView tvLockedStatus,
            @NonNull TextView tvLockedStatusHeader,
            @NonNull TextView tvLockedTime,
            @NonNull TextView tvLockedTimeHeader,
            @NonNull TeamBagView viewTeamBag
    ) {
        // These are plain assignments with no checks of their own. The non-null guarantee rests
        // entirely on the null tests in bind.
        this.rootView = rootView;
        this.btnAway = btnAway;
        this.btnDelete = btnDelete;
        this.btnHome = btnHome;
        this.sgHomeAway = sgHomeAway;
        this.tvLockedHeader = tvLockedHeader;
        this.tvLockedLocation = tvLockedLocation;
        this.tvLockedLocationHeader = tvLockedLocationHeader;
        this.tvLockedOpponent = tvLockedOpponent;
        this.tvLockedOpponentHeader = tvLockedOpponentHeader;
        this.tvLockedSeason = tvLockedSeason;
        this.tvLockedSeasonHeader = tvLockedSeasonHeader;
        this.tvLockedStatus = tvLockedStatus;
        this.tvLockedStatusHeader = tvLockedStatusHeader;
        this.tvLockedTime = tvLockedTime;
        this.tvLockedTimeHeader = tvLockedTimeHeader;
        this.viewTeamBag = viewTeamBag;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root therefore receives no layout params from
     * a parent until someone adds it to one.
     */
    @NonNull
    public static FragmentLockedGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout's own root
     * rather than the parent. When attachToParent is true, the view is added by hand afterwards,
     * which needs a non-null parent.
     */
    @NonNull
    public static FragmentLockedGameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent lets LayoutInflater build layout params that match it, even though
        // attaching is left to the next step.
        View view = inflater.inflate(R.layout.fragment_locked_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Before each search, the expected id is written into id, so when a search fails the value
     * left behind names exactly the view that is missing. For example, if btnAway and btnDelete
     * are found but btnHome is not, the block breaks with id holding btnHome's id, and the
     * exception names that entry.
     */
    @NonNull
    public static FragmentLockedGameBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block is the single exit for all sixteen failure points. Each break
        // missingId skips the return and lands on the error code after the block.
        missingId:
        {
            id = com.brareno.android.R.id.btnAway;
            // findChildViewById searches below rootView and returns null rather than throwing when
            // the id is absent, which is what the null test after it relies on.
            RadioButton btnAway = ViewBindings.findChildViewById(rootView, id);
            if (btnAway == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.btnHome;
            RadioButton btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.sgHomeAway;
            SegmentedGroup sgHomeAway = ViewBindings.findChildViewById(rootView, id);
            if (sgHomeAway == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedHeader;
            TextView tvLockedHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedHeader == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedLocation;
            TextView tvLockedLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedLocation == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedLocationHeader;
            TextView tvLockedLocationHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedLocationHeader == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedOpponent;
            TextView tvLockedOpponent = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedOpponent == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedOpponentHeader;
            TextView tvLockedOpponentHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedOpponentHeader == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedSeason;
            TextView tvLockedSeason = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedSeason == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedSeasonHeader;
            TextView tvLockedSeasonHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedSeasonHeader == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedStatus;
            TextView tvLockedStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedStatus == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedStatusHeader;
            TextView tvLockedStatusHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedStatusHeader == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedTime;
            TextView tvLockedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedTime == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.tvLockedTimeHeader;
            TextView tvLockedTimeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedTimeHeader == null) {
                break missingId;
            }

            id = com.brareno.android.R.id.viewTeamBag;
            TeamBagView viewTeamBag = ViewBindings.findChildViewById(rootView, id);
            if (viewTeamBag == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The cast still throws
            // ClassCastException if the given root is not a ScrollView.
            return new FragmentLockedGameBinding((ScrollView) rootView, btnAway, btnDelete,
                    btnHome, sgHomeAway, tvLockedHeader, tvLockedLocation, tvLockedLocationHeader,
                    tvLockedOpponent, tvLockedOpponentHeader, tvLockedSeason, tvLockedSeasonHeader,
                    tvLockedStatus, tvLockedStatusHeader, tvLockedTime, tvLockedTimeHeader,
                    viewTeamBag);
        }
        // Reached only through a break. getResourceName turns the int id into a readable
        // package:type/entry name for the message. It throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
