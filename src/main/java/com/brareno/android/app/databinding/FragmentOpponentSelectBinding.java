/*
 * Holds typed references to the views of the opponent selection layout, so callers never call
 * findViewById or cast. Both inflate variants create the layout and pass its root to bind. bind
 * looks up five required children in a fixed order and builds the immutable holder through the
 * private constructor. A missing child stops binding with an exception naming the first absent id.
 * getRoot returns the LinearLayout the fragment shows.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentOpponentSelectBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOpponentTbd;

  @NonNull
  public final RecyclerView rvExistingOpponents;

  @NonNull
  public final Switch swOpponentTbd;

  @NonNull
  public final TextInputLayout tilNewGameOpponent;

  @NonNull
  public final TextView tvSelectOpponent;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the final
   * fields can be null.
   */
  private FragmentOpponentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOpponentTbd, @NonNull RecyclerView rvExistingOpponents,
      @NonNull Switch swOpponentTbd, @NonNull TextInputLayout tilNewGameOpponent,
      @NonNull TextView tvSelectOpponent) {
    this.rootView = rootView;
    this.flOpponentTbd = flOpponentTbd;
    this.rvExistingOpponents = rvExistingOpponents;
    this.swOpponentTbd = swOpponentTbd;
    this.tilNewGameOpponent = tilNewGameOpponent;
    this.tvSelectOpponent = tvSelectOpponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpponentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpponentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_opponent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpponentSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found; views after it are never looked up.
    missingId: {
      id = com.brareno.android.R.id.flOpponentTbd;
      FrameLayout flOpponentTbd = ViewBindings.findChildViewById(rootView, id);
      if (flOpponentTbd == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvExistingOpponents;
      RecyclerView rvExistingOpponents = ViewBindings.findChildViewById(rootView, id);
      if (rvExistingOpponents == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.swOpponentTbd;
      Switch swOpponentTbd = ViewBindings.findChildViewById(rootView, id);
      if (swOpponentTbd == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilNewGameOpponent;
      TextInputLayout tilNewGameOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tilNewGameOpponent == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvSelectOpponent;
      TextView tvSelectOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOpponent == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a view of another class passed to bind throws
      // ClassCastException here even when all five children exist.
      return new FragmentOpponentSelectBinding((LinearLayout) rootView, flOpponentTbd,
          rvExistingOpponents, swOpponentTbd, tilNewGameOpponent, tvSelectOpponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
