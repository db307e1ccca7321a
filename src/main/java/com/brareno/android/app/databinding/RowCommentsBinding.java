/*
 * Binds the row_comments layout. bind looks up five required children under a ConstraintLayout
 * root in a fixed order and stores them in typed fields, and the inflate overloads inflate the
 * layout before calling bind. Unlike the chat rows, every child here is a plain view with no
 * nested binding. The first child not found ends bind with a NullPointerException that names its
 * ID.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so any view type under this ID is accepted.
   */
  @NonNull
  public final View viewNeedsApproval;

  private RowCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull View viewNeedsApproval) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewNeedsApproval = viewNeedsApproval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attaching is done by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a break can report it.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // This ID resolves against com.brareno.android.R rather than this module's R.
      id = com.brareno.android.R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_needs_approval;
      View viewNeedsApproval = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedsApproval == null) {
        break missingId;
      }

      // The root is cast here, at the end, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children were found.
      return new RowCommentsBinding((ConstraintLayout) rootView, ivMore, tvComment, tvDate, tvName,
          viewNeedsApproval);
    }
    // Example: with no iv_more view, id is R.id.iv_more and the message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
