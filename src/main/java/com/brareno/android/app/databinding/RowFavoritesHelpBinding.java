/*
 * Binds the row_favorites_help layout directly into a caller-supplied container rather than
 * creating a standalone root. inflate adds the layout's content to parent and then binds parent
 * itself. bind locates one nested view and wraps it in a LayoutMoreInfoAboutTeamsBinding, so this
 * binding's single public field is another binding rather than a plain view.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowFavoritesHelpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutMoreInfoAboutTeamsBinding tvTeamsListMoreInfoInHelpArticle;

  private RowFavoritesHelpBinding(@NonNull View rootView,
      @NonNull LayoutMoreInfoAboutTeamsBinding tvTeamsListMoreInfoInHelpArticle) {
    this.rootView = rootView;
    this.tvTeamsListMoreInfoInHelpArticle = tvTeamsListMoreInfoInHelpArticle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoritesHelpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check backs the annotation, so a null parent fails here with a message naming
    // parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated content to
    // parent, so the layout's views become children of parent.
    inflater.inflate(R.layout.row_favorites_help, parent);
    // Passing parent makes the caller's container the binding's root, and the id lookup searches
    // parent's children.
    return bind(parent);
  }

  @NonNull
  public static RowFavoritesHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = com.brareno.android.R.id.tvTeamsListMoreInfoInHelpArticle;
      View tvTeamsListMoreInfoInHelpArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamsListMoreInfoInHelpArticle == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method unchanged.
      LayoutMoreInfoAboutTeamsBinding binding_tvTeamsListMoreInfoInHelpArticle = LayoutMoreInfoAboutTeamsBinding.bind(tvTeamsListMoreInfoInHelpArticle);

      // No cast is applied, so any View type is accepted as the root.
      return new RowFavoritesHelpBinding(rootView, binding_tvTeamsListMoreInfoInHelpArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
