/*
 * Binds the venues_location_host_activity layout, whose root is itself a FragmentContainerView
 * with no child views to look up. bind therefore only checks for null and casts the root, and
 * inflate builds the view and passes it to bind.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class VenuesLocationHostActivityBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same object as rootView, exposed as a public field as well as through getRoot.
     */
    @NonNull
    public final FragmentContainerView container;

    private VenuesLocationHostActivityBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static VenuesLocationHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VenuesLocationHostActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; it is added to below on request, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.venues_location_host_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VenuesLocationHostActivityBinding bind(@NonNull View rootView) {
        // With no child lookup, this check is the only validation of the root; a null root is
        // reported with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FragmentContainerView fails here with ClassCastException.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new VenuesLocationHostActivityBinding((FragmentContainerView) rootView, container);
    }
}
