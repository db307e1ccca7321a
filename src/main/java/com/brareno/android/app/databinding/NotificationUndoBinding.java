/*
 * Binds the notification_undo layout, a LinearLayout root with an undo button and a text view, to
 * typed fields. The inflate overloads build the tree and call bind, which looks up both children
 * and throws when either is missing, so a constructed binding never holds a null child.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class NotificationUndoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final TextView tvText;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private NotificationUndoBinding(@NonNull LinearLayout rootView, @NonNull Button btnUndo,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still shapes the
    // root's layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.notification_undo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationUndoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new NotificationUndoBinding((LinearLayout) rootView, btnUndo, tvText);
    }
    // Resolves the failed ID to its full resource name, one ending in id/tv_text for example, so
    // the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
