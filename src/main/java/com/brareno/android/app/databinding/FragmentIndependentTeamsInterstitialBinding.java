/*
 * Gives typed, non-null references to the views of the fragment_independent_teams_interstitial
 * layout, whose root is a NestedScrollView. The layout holds two cards, each with an icon, a
 * title, an explanation and a CTA text view. inflate creates the view tree and passes its root to
 * bind. bind finds all ten children by ID in a fixed order and either returns a binding holding
 * them or throws naming the first one not found. Once built, a binding's views never change, since
 * every field is final.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentIndependentTeamsInterstitialBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its NestedScrollView type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardCreateTeam;

  @NonNull
  public final CardView cardTeamSearch;

  @NonNull
  public final ImageView ivNewTeamIcon;

  @NonNull
  public final ImageView ivTeamSearchIcon;

  /**
   * Typed as TextView, as is tvSearchCTAButton, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView tvNewTeamCTAButton;

  @NonNull
  public final TextView tvNewTeamExplanation;

  @NonNull
  public final TextView tvNewTeamTitle;

  @NonNull
  public final TextView tvSearchCTAButton;

  @NonNull
  public final TextView tvTeamSearchExplanation;

  @NonNull
  public final TextView tvTeamSearchTitle;

  /**
   * Private and reached only from bind, which passes the views in field order after checking that
   * none is null.
   */
  private FragmentIndependentTeamsInterstitialBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardCreateTeam, @NonNull CardView cardTeamSearch,
      @NonNull ImageView ivNewTeamIcon, @NonNull ImageView ivTeamSearchIcon,
      @NonNull TextView tvNewTeamCTAButton, @NonNull TextView tvNewTeamExplanation,
      @NonNull TextView tvNewTeamTitle, @NonNull TextView tvSearchCTAButton,
      @NonNull TextView tvTeamSearchExplanation, @NonNull TextView tvTeamSearchTitle) {
    this.rootView = rootView;
    this.cardCreateTeam = cardCreateTeam;
    this.cardTeamSearch = cardTeamSearch;
    this.ivNewTeamIcon = ivNewTeamIcon;
    this.ivTeamSearchIcon = ivTeamSearchIcon;
    this.tvNewTeamCTAButton = tvNewTeamCTAButton;
    this.tvNewTeamExplanation = tvNewTeamExplanation;
    this.tvNewTeamTitle = tvNewTeamTitle;
    this.tvSearchCTAButton = tvSearchCTAButton;
    this.tvTeamSearchExplanation = tvTeamSearchExplanation;
    this.tvTeamSearchTitle = tvTeamSearchTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndependentTeamsInterstitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndependentTeamsInterstitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.fragment_independent_teams_interstitial, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndependentTeamsInterstitialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing,
      // and the earliest one in this list wins. For example, if both cardTeamSearch and
      // tvTeamSearchTitle are absent, the exception names cardTeamSearch.
      id = R.id.cardCreateTeam;
      CardView cardCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardCreateTeam == null) {
        break missingId;
      }

      id = R.id.cardTeamSearch;
      CardView cardTeamSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamSearch == null) {
        break missingId;
      }

      id = R.id.ivNewTeamIcon;
      ImageView ivNewTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTeamIcon == null) {
        break missingId;
      }

      id = R.id.ivTeamSearchIcon;
      ImageView ivTeamSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamSearchIcon == null) {
        break missingId;
      }

      // The two CTA button IDs come from com.brareno.android.R, unlike the rest, which use this
      // package's R. A view in the layout without the matching ID makes bind throw.
      id = com.brareno.android.R.id.tvNewTeamCTAButton;
      TextView tvNewTeamCTAButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTeamCTAButton == null) {
        break missingId;
      }

      id = R.id.tvNewTeamExplanation;
      TextView tvNewTeamExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTeamExplanation == null) {
        break missingId;
      }

      id = R.id.tvNewTeamTitle;
      TextView tvNewTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTeamTitle == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvSearchCTAButton;
      TextView tvSearchCTAButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCTAButton == null) {
        break missingId;
      }

      id = R.id.tvTeamSearchExplanation;
      TextView tvTeamSearchExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSearchExplanation == null) {
        break missingId;
      }

      id = R.id.tvTeamSearchTitle;
      TextView tvTeamSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSearchTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentIndependentTeamsInterstitialBinding((NestedScrollView) rootView,
          cardCreateTeam, cardTeamSearch, ivNewTeamIcon, ivTeamSearchIcon, tvNewTeamCTAButton,
          tvNewTeamExplanation, tvNewTeamTitle, tvSearchCTAButton, tvTeamSearchExplanation,
          tvTeamSearchTitle);
    }
    // Only reached through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
