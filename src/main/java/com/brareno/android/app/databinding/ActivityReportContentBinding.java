/*
 * Holds the three views of R.layout.activity_report_content under a LinearLayout root: the reason
 * input, a SubmitButton and a character-count label. bind resolves them by ID in that order and
 * either constructs the binding or throws a NullPointerException naming the first ID with no
 * matching view; the inflate overloads only inflate the layout and forward its root to bind.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.submitbutton.SubmitButton;

public final class ActivityReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReportReason;

  @NonNull
  public final SubmitButton sbtnReportContent;

  @NonNull
  public final TextView tvReportCharCount;

  private ActivityReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReportReason, @NonNull SubmitButton sbtnReportContent,
      @NonNull TextView tvReportCharCount) {
    this.rootView = rootView;
    this.etReportReason = etReportReason;
    this.sbtnReportContent = sbtnReportContent;
    this.tvReportCharCount = tvReportCharCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, after the layout has already been
    // inflated.
    View root = inflater.inflate(R.layout.activity_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportContentBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_report_reason;
      EditText etReportReason = ViewBindings.findChildViewById(rootView, id);
      if (etReportReason == null) {
        break missingId;
      }

      id = R.id.sbtn_report_content;
      // SubmitButton comes from com.brareno.android.views.submitbutton, while its ID comes from
      // the app's R like the other two here.
      SubmitButton sbtnReportContent = ViewBindings.findChildViewById(rootView, id);
      if (sbtnReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_char_count;
      TextView tvReportCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCharCount == null) {
        break missingId;
      }

      // Only reached when all three views were found; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityReportContentBinding((LinearLayout) rootView, etReportReason,
          sbtnReportContent, tvReportCharCount);
    }
    // For example, a layout without tv_report_char_count passes the first two lookups and then
    // fails here with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
