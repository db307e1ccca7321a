/*
 * Binds the activity_message_create layout, a LinearLayout root with ten required views: three
 * edit fields (one a MonitorableEditText), a FlowLayout, a RecyclerView, two TextViews and three
 * plain Views. Callers either inflate the layout, with or without a parent, or pass an existing
 * tree to bind. Each route ends in bind, which checks the views one by one and throws a
 * NullPointerException naming the first absent id. An instance only keeps references to the found
 * views and adds no state or behaviour of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.input.MonitorableEditText;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityMessageCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBody;

  @NonNull
  public final EditText etSubject;

  /**
   * Typed as MonitorableEditText, so the view with id et_to_entry must be that class or a
   * subclass, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final MonitorableEditText etToEntry;

  @NonNull
  public final FlowLayout flToRecipients;

  @NonNull
  public final RecyclerView rvRecipientList;

  @NonNull
  public final TextView tvMessageCounter;

  @NonNull
  public final TextView tvToField;

  @NonNull
  public final View vSpacer;

  @NonNull
  public final View viewMessageSpacer;

  @NonNull
  public final View viewSubjectSpacer;

  private ActivityMessageCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText etBody,
      @NonNull EditText etSubject, @NonNull MonitorableEditText etToEntry,
      @NonNull FlowLayout flToRecipients, @NonNull RecyclerView rvRecipientList,
      @NonNull TextView tvMessageCounter, @NonNull TextView tvToField, @NonNull View vSpacer,
      @NonNull View viewMessageSpacer, @NonNull View viewSubjectSpacer) {
    this.rootView = rootView;
    this.etBody = etBody;
    this.etSubject = etSubject;
    this.etToEntry = etToEntry;
    this.flToRecipients = flToRecipients;
    this.rvRecipientList = rvRecipientList;
    this.tvMessageCounter = tvMessageCounter;
    this.tvToField = tvToField;
    this.vSpacer = vSpacer;
    this.viewMessageSpacer = viewMessageSpacer;
    this.viewSubjectSpacer = viewSubjectSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching; addView does that afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_message_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Views are checked in field order and the first miss ends the search: if et_subject and
      // v_spacer are both absent, id last holds et_subject, so only it is named.
      id = R.id.et_body;
      EditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.et_subject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.et_to_entry;
      MonitorableEditText etToEntry = ViewBindings.findChildViewById(rootView, id);
      if (etToEntry == null) {
        break missingId;
      }

      id = R.id.fl_to_recipients;
      FlowLayout flToRecipients = ViewBindings.findChildViewById(rootView, id);
      if (flToRecipients == null) {
        break missingId;
      }

      id = R.id.rv_recipient_list;
      RecyclerView rvRecipientList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientList == null) {
        break missingId;
      }

      id = R.id.tv_message_counter;
      TextView tvMessageCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCounter == null) {
        break missingId;
      }

      id = R.id.tv_to_field;
      TextView tvToField = ViewBindings.findChildViewById(rootView, id);
      if (tvToField == null) {
        break missingId;
      }

      id = R.id.v_spacer;
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      id = R.id.view_message_spacer;
      View viewMessageSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageSpacer == null) {
        break missingId;
      }

      id = R.id.view_subject_spacer;
      View viewSubjectSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSubjectSpacer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, which is why every field can be marked NonNull.
      return new ActivityMessageCreateBinding((LinearLayout) rootView, etBody, etSubject, etToEntry,
          flToRecipients, rvRecipientList, tvMessageCounter, tvToField, vSpacer, viewMessageSpacer,
          viewSubjectSpacer);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
