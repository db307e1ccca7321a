/*
 * Provides the argument-free navigation action that leads from the independent-teams interstitial
 * screen to the independent-team create/edit screen.
 */
package com.brareno.android.app.independentteams;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

public class IndependentTeamsInterstitialFragmentDirections {
    private IndependentTeamsInterstitialFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionIndependentTeamsInterstitialFragmentToIndependentTeamsCrudFragment(
    ) {
        return new ActionOnlyNavDirections(R.id.action_independentTeamsInterstitialFragment_to_independentTeamsCrudFragment);
    }
}
