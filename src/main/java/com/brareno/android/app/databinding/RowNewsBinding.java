/*
 * Wraps the row_news layout: a FrameLayout root holding a RatioFrameLayout image container,
 * comment, news and share ImageViews, and date and title TextViews. inflate builds the view
 * detached, adds it to the parent when asked, and calls bind. bind checks the children in field
 * order and throws a NullPointerException naming the first id it cannot find. The root is exposed
 * twice, through getRoot and as flNewsContainer, and both are the same view.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.framelayout.RatioFrameLayout;

public final class RowNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioFrameLayout flImageContainer;

  @NonNull
  public final FrameLayout flNewsContainer;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private RowNewsBinding(@NonNull FrameLayout rootView,
      @NonNull RatioFrameLayout flImageContainer, @NonNull FrameLayout flNewsContainer,
      @NonNull ImageView ivComment, @NonNull ImageView ivNews, @NonNull ImageView ivShare,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.flNewsContainer = flNewsContainer;
    this.ivComment = ivComment;
    this.ivNews = ivNews;
    this.ivShare = ivShare;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation. addView attaches it only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block can name the id that failed.
    int id;
    missingId: {
      id = R.id.fl_image_container;
      RatioFrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      // flNewsContainer is the root itself, not a child, so there is no lookup, null check or id
      // update. A root that is not a FrameLayout fails this cast.
      FrameLayout flNewsContainer = (FrameLayout) rootView;

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // tvDate uses the id from com.brareno.android.R. The other views here use the app's R.
      id = com.brareno.android.R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeed; the rootView and flNewsContainer passed
      // here are one object.
      return new RowNewsBinding((FrameLayout) rootView, flImageContainer, flNewsContainer, ivComment,
          ivNews, ivShare, tvDate, tvTitle);
    }
    // Example: with iv_share absent, the break at the share check leaves id equal to
    // R.id.iv_share, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
