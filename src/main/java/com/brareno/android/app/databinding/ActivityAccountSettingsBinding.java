/*
 * Wraps the account settings layout, whose root is a FrameLayout with no bound children, as a
 * ViewBinding; both inflate overloads end in bind, which only checks and casts the root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class ActivityAccountSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityAccountSettingsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params suited to
        // parent, and the attach is done separately; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new ActivityAccountSettingsBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
