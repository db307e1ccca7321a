/*
 * Binds the autocomplete location picker layout, a ConstraintLayout root holding an app bar,
 * search field, clear icon, results list, toolbar and an included default location row. bind
 * resolves each child by ID in field order and throws NullPointerException naming the first one it
 * cannot find. The included row is passed to RowLocationResultBinding.bind, so callers get a
 * nested binding for it rather than a raw view. Both inflate overloads inflate the layout and
 * delegate to bind, and the private constructor is called only from bind, after every lookup has
 * succeeded.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brareno.android.app.R;

public final class ActivityAutocompleteLocationPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout ablLocationPickerActivity;

    /**
     * Nested binding for the included row; its own child lookups run inside this class's bind, so
     * a row missing one of its views makes the whole picker binding fail.
     */
    @NonNull
    public final RowLocationResultBinding defaultLocation;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView rvSearchResults;

    @NonNull
    public final Toolbar tbLocationPickerActivity;

    /**
     * Called only from bind, with every view already checked for null and the row already bound.
     */
    private ActivityAutocompleteLocationPickerBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull AppBarLayout ablLocationPickerActivity, @NonNull RowLocationResultBinding defaultLocation,
                                                      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull RecyclerView rvSearchResults,
                                                      @NonNull Toolbar tbLocationPickerActivity) {
        this.rootView = rootView;
        this.ablLocationPickerActivity = ablLocationPickerActivity;
        this.defaultLocation = defaultLocation;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.rvSearchResults = rvSearchResults;
        this.tbLocationPickerActivity = tbLocationPickerActivity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAutocompleteLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutocompleteLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; attaching is done below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_autocomplete_location_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutocompleteLocationPickerBinding bind(@NonNull View rootView) {
        int id = R.id.ablLocationPickerActivity;
        // findChildViewById is generic here, so its result is cast to the assigned type; a view of
        // another class under this ID throws ClassCastException on this line.
        AppBarLayout ablLocationPickerActivity = ViewBindings.findChildViewById(rootView, id);
        if (ablLocationPickerActivity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This ID and the ones below come from com.brareno.android.R. Only the app bar ID uses
        // this module's R.
        int idDefaultLocation = com.brareno.android.R.id.defaultLocation;
        // Kept as a plain View so the null check runs before the row binding reads the row's
        // children.
        View defaultLocationView = ViewBindings.findChildViewById(rootView, idDefaultLocation);
        if (defaultLocationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idDefaultLocation)));
        }
        // Any exception from the row's bind propagates unchanged, so none of the later lookups in
        // this method run.
        RowLocationResultBinding defaultLocation = RowLocationResultBinding.bind(defaultLocationView);
        int idEtSearch = com.brareno.android.R.id.etSearch;
        EditText etSearch = ViewBindings.findChildViewById(rootView, idEtSearch);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idEtSearch)));
        }
        int idIvClear = com.brareno.android.R.id.ivClear;
        ImageView ivClear = ViewBindings.findChildViewById(rootView, idIvClear);
        if (ivClear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idIvClear)));
        }
        int idRvSearchResults = com.brareno.android.R.id.rvSearchResults;
        RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, idRvSearchResults);
        if (rvSearchResults == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRvSearchResults)));
        }
        int idTbLocationPickerActivity = com.brareno.android.R.id.tbLocationPickerActivity;
        Toolbar tbLocationPickerActivity = ViewBindings.findChildViewById(rootView, idTbLocationPickerActivity);
        if (tbLocationPickerActivity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTbLocationPickerActivity)));
        }
        // The root is cast last, so a root that is not a ConstraintLayout throws
        // ClassCastException only after all six children have been found.
        return new ActivityAutocompleteLocationPickerBinding((ConstraintLayout) rootView, ablLocationPickerActivity, defaultLocation, etSearch, ivClear, rvSearchResults, tbLocationPickerActivity);
    }
}
