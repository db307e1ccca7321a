/*
 * Binds the activate account layout, a NestedScrollView holding a top image and four text views,
 * into typed public fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by ID and throws on the first one it cannot find. The
 * private constructor is called only from bind, after every lookup has succeeded, so every field
 * of a returned binding is set. Callers read the fields after inflate or bind returns and use
 * getRoot as the screen's content.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityActivateAccountBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivTopImage;

    @NonNull
    public final TextView tvBackToSignIn;

    @NonNull
    public final TextView tvFirstLine;

    @NonNull
    public final TextView tvGoToEmail;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only caller, and each view it passes has already passed a null
     * check.
     */
    private ActivityActivateAccountBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivTopImage,
                                           @NonNull TextView tvBackToSignIn, @NonNull TextView tvFirstLine,
                                           @NonNull TextView tvGoToEmail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTopImage = ivTopImage;
        this.tvBackToSignIn = tvBackToSignIn;
        this.tvFirstLine = tvFirstLine;
        this.tvGoToEmail = tvGoToEmail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params during inflation; adding to it waits for the flag,
        // and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_activate_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivateAccountBinding bind(@NonNull View rootView) {
        // The first four IDs come from com.brareno.android.R and only tvTitle from this module's
        // R. All five must still resolve to views inside this layout.
        int id2 = com.brareno.android.R.id.ivTopImage;
        ImageView ivTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (ivTopImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = com.brareno.android.R.id.tvBackToSignIn;
        TextView tvBackToSignIn = (TextView) ViewBindings.findChildViewById(rootView, id3);
        // Lookups run in field order and stop at the first miss, e.g. a layout lacking
        // tvBackToSignIn throws here naming that resource, and tvFirstLine, tvGoToEmail and
        // tvTitle are never searched.
        if (tvBackToSignIn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        int id4 = com.brareno.android.R.id.tvFirstLine;
        TextView tvFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id4);
        if (tvFirstLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        int id5 = com.brareno.android.R.id.tvGoToEmail;
        TextView tvGoToEmail = (TextView) ViewBindings.findChildViewById(rootView, id5);
        if (tvGoToEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        int id6 = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id6);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
        }
        // The root cast comes after all five lookups, so a missing child is reported before a
        // wrong root type would be.
        return new ActivityActivateAccountBinding((NestedScrollView) rootView, ivTopImage, tvBackToSignIn, tvFirstLine, tvGoToEmail, tvTitle);
    }
}
