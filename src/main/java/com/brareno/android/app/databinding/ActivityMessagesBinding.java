/*
 * Binds the activity_messages layout: a ConstraintLayout root with a TabView, tbv_messages, and a
 * ViewPager, vp_messages. Both inflate overloads end in bind, which looks up the two views in
 * order and either wraps them in a new instance or throws a NullPointerException naming the first
 * missing id.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brareno.android.app.R;
import com.brareno.android.views.tabview.TabView;

public final class ActivityMessagesBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so bind's cast requires the layout's top element to be one; getRoot
   * narrows its return type to match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabView tbvMessages;

  @NonNull
  public final ViewPager vpMessages;

  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabView tbvMessages, @NonNull ViewPager vpMessages) {
    this.rootView = rootView;
    this.tbvMessages = tbvMessages;
    this.vpMessages = vpMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching;
    // addView attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // With both views absent, id still holds tbv_messages when the block is left, so that is the
      // id reported.
      id = R.id.tbv_messages;
      TabView tbvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tbvMessages == null) {
        break missingId;
      }

      id = R.id.vp_messages;
      ViewPager vpMessages = ViewBindings.findChildViewById(rootView, id);
      if (vpMessages == null) {
        break missingId;
      }

      return new ActivityMessagesBinding((ConstraintLayout) rootView, tbvMessages, vpMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
