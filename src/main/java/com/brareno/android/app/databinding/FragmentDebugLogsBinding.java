/*
 * Binds the debug-logs layout to a holder that exposes a ChipGroup, two Chips and a RecyclerView
 * under a ConstraintLayout root. The inflate overloads load the layout and call bind. bind checks
 * chipGroup, chipPushLogs, chipPushTopics and rvLogs in that order, and throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brareno.android.app.R;

public final class FragmentDebugLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipPushLogs;

  @NonNull
  public final Chip chipPushTopics;

  @NonNull
  public final RecyclerView rvLogs;

  private FragmentDebugLogsBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipPushLogs, @NonNull Chip chipPushTopics, @NonNull RecyclerView rvLogs) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipPushLogs = chipPushLogs;
    this.chipPushTopics = chipPushTopics;
    this.rvLogs = rvLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent relies on addView below and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugLogsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // Every lookup, including those for the chips, starts from rootView rather than from
      // chipGroup, so each child resolves wherever it sits under the root.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipPushLogs;
      Chip chipPushLogs = ViewBindings.findChildViewById(rootView, id);
      if (chipPushLogs == null) {
        break missingId;
      }

      id = R.id.chipPushTopics;
      Chip chipPushTopics = ViewBindings.findChildViewById(rootView, id);
      if (chipPushTopics == null) {
        break missingId;
      }

      id = R.id.rvLogs;
      RecyclerView rvLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvLogs == null) {
        break missingId;
      }

      // Only reached when all four lookups returned a view; the ConstraintLayout cast of the root
      // is the last check made.
      return new FragmentDebugLogsBinding((ConstraintLayout) rootView, chipGroup, chipPushLogs,
          chipPushTopics, rvLogs);
    }
    // id names the lookup that failed; for example, if rvLogs is missing, the three chips already
    // found are discarded and the message ends with rvLogs' resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
