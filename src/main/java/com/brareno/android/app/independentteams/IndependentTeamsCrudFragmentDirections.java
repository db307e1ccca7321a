/*
 * Provides the navigation action that leads from the independent-team create/edit screen to the
 * search activity; the action carries no arguments.
 */
package com.brareno.android.app.independentteams;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

public class IndependentTeamsCrudFragmentDirections {
    private IndependentTeamsCrudFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionItCrudFragmentToSearchActivity() {
        return new ActionOnlyNavDirections(R.id.action_itCrudFragment_to_searchActivity);
    }
}
