/*
 * Binds a CardView holding a logo, a title, a description, a separator, an action button and a
 * layout barrier. inflate builds the card as its own root and adds it to a parent only on request.
 * bind resolves the six children before casting the root to CardView, and getRoot returns the card
 * itself.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ViewIndependentTeamsNewStateCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton bAction;

  /**
   * The barrier is held like the visible views, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier bCardContent;

  @NonNull
  public final AppCompatImageView ivCardLogo;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final View vSeparator;

  private ViewIndependentTeamsNewStateCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton bAction, @NonNull Barrier bCardContent,
      @NonNull AppCompatImageView ivCardLogo, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.bAction = bAction;
    this.bCardContent = bCardContent;
    this.ivCardLogo = ivCardLogo;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndependentTeamsNewStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card, which the caller must attach through getRoot before it can appear on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndependentTeamsNewStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attachment. This makes the
    // inflater return the card rather than the parent, so bind receives the card.
    View root = inflater.inflate(R.layout.view_independent_teams_new_state_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The @Nullable annotation holds only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndependentTeamsNewStateCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.b_action;
      // The children are resolved before the card cast, so a missing child reports its id even if
      // the root is not a CardView.
      AppCompatButton bAction = ViewBindings.findChildViewById(rootView, id);
      if (bAction == null) {
        break missingId;
      }

      id = R.id.b_card_content;
      Barrier bCardContent = ViewBindings.findChildViewById(rootView, id);
      if (bCardContent == null) {
        break missingId;
      }

      id = R.id.iv_card_logo;
      AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView, and getRoot relies on this
      // to return the narrower type.
      return new ViewIndependentTeamsNewStateCardBinding((CardView) rootView, bAction, bCardContent,
          ivCardLogo, tvCardDescription, tvCardTitle, vSeparator);
    }
    // For example, with both the title and the separator gone, id holds tv_card_title, the earlier
    // of the two, when the break fires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
