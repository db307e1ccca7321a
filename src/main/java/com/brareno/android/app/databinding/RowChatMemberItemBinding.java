/*
 * Binds the row_chat_member_item layout and gives typed access to its root ConstraintLayout, the
 * member-name and persona-name TextViews, and a UserProfileImage. inflate builds the view tree and
 * hands it to bind. bind looks up the three children in a fixed order and either returns a binding
 * with every field set or throws, so a returned binding holds no null views.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.userprofileview.UserProfileImage;

public final class RowChatMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvPersonaName;

  @NonNull
  public final UserProfileImage upiChannelMember;

  private RowChatMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMemberName, @NonNull TextView tvPersonaName,
      @NonNull UserProfileImage upiChannelMember) {
    this.rootView = rootView;
    this.tvMemberName = tvMemberName;
    this.tvPersonaName = tvPersonaName;
    this.upiChannelMember = upiChannelMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent and false. Here the layout is inflated
   * unattached, so parent only contributes layout parameters, and the root is added to it
   * afterwards only when attachToParent is true.
   */
  @NonNull
  public static RowChatMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMemberItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching and breaks out on null, so the exception names the
    // first missing view in the order tv_member_name, tv_persona_name, upi_channel_member.
    missingId: {
      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_persona_name;
      TextView tvPersonaName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonaName == null) {
        break missingId;
      }

      id = R.id.upi_channel_member;
      UserProfileImage upiChannelMember = ViewBindings.findChildViewById(rootView, id);
      if (upiChannelMember == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException,
      // because no earlier step checks its type.
      return new RowChatMemberItemBinding((ConstraintLayout) rootView, tvMemberName, tvPersonaName,
          upiChannelMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
