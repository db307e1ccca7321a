/*
 * Binds the comments screen layout, a ConstraintLayout holding a comment list, an input field, a
 * send button, a sending spinner, a separator and a scrollable empty state, into typed public
 * fields. Both inflate overloads inflate the layout and delegate to bind. bind resolves the six
 * children by ID in field order, throws NullPointerException naming the first ID it cannot find,
 * then casts the root and calls the private constructor. A returned binding therefore has every
 * field set to the view found for its ID.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityCommentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageButton here, while the chat binding casts the same btn_send ID to Button; each cast
     * must match the widget declared in its own layout.
     */
    @NonNull
    public final ImageButton btnSend;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ProgressBar pbSending;

    @NonNull
    public final RecyclerView rvComments;

    /**
     * Plain View, so bind accepts any widget type under this ID without a cast.
     */
    @NonNull
    public final View viewSeparator;

    /**
     * bind casts to ScrollView, so the empty-state container must be a ScrollView or a subclass of
     * it.
     */
    @NonNull
    public final ScrollView viewZeroEmptyState;

    /**
     * Called only from bind, after every lookup has returned non-null; argument order must match
     * this parameter list.
     */
    private ActivityCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnSend,
                                    @NonNull EditText etComment, @NonNull ProgressBar pbSending,
                                    @NonNull RecyclerView rvComments, @NonNull View viewSeparator,
                                    @NonNull ScrollView viewZeroEmptyState) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etComment = etComment;
        this.pbSending = pbSending;
        this.rvComments = rvComments;
        this.viewSeparator = viewSeparator;
        this.viewZeroEmptyState = viewZeroEmptyState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates against parent for layout params only; attachToParent true requires a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.activity_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View rootView) {
        int id = R.id.btn_send;
        // First of six lookups; e.g. a layout missing both pb_sending and rv_comments throws
        // naming pb_sending, the third check, before rv_comments is searched.
        ImageButton btnSend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        int id2 = R.id.et_comment;
        EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id2);
        if (etComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.pb_sending;
        ProgressBar pbSending = (ProgressBar) ViewBindings.findChildViewById(rootView, id3);
        if (pbSending == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        int id4 = R.id.rv_comments;
        RecyclerView rvComments = (RecyclerView) ViewBindings.findChildViewById(rootView, id4);
        if (rvComments == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        int id5 = R.id.view_separator;
        View viewSeparator = ViewBindings.findChildViewById(rootView, id5);
        if (viewSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        int id6 = R.id.view_zero_empty_state;
        // A view found under this ID that is not a ScrollView throws ClassCastException here, not
        // the missing-view error.
        ScrollView viewZeroEmptyState = (ScrollView) ViewBindings.findChildViewById(rootView, id6);
        if (viewZeroEmptyState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
        }
        // The root is cast to ConstraintLayout only after all six children have been found.
        return new ActivityCommentsBinding((ConstraintLayout) rootView, btnSend, etComment, pbSending, rvComments,
                viewSeparator, viewZeroEmptyState);
    }
}
