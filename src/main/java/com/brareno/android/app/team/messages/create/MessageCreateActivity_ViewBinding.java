package com.brareno.android.app.team.messages.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.input.MonitorableEditText;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Generated file so we can reference views in the Activity.
 * Do not edit.
 */
public class MessageCreateActivity_ViewBinding implements Unbinder {
  private MessageCreateActivity target;

  @UiThread
  public MessageCreateActivity_ViewBinding(MessageCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCreateActivity_ViewBinding(MessageCreateActivity target, View source) {
    this.target = target;

    target.mEtSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'mEtSubject'", EditText.class);
    target.mEtBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'mEtBody'", EditText.class);
    target.mRvRecipients = Utils.findRequiredViewAsType(source, R.id.rv_recipient_list, "field 'mRvRecipients'", RecyclerView.class);
    target.mToFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_to_recipients, "field 'mToFlowLayout'", FlowLayout.class);
    target.mEtToEntry = Utils.findRequiredViewAsType(source, R.id.et_to_entry, "field 'mEtToEntry'", MonitorableEditText.class);
    target.mViewSubjectSpacer = Utils.findRequiredView(source, R.id.view_subject_spacer, "field 'mViewSubjectSpacer'");
    target.mViewMessageSpacer = Utils.findRequiredView(source, R.id.view_message_spacer, "field 'mViewMessageSpacer'");
    target.mTvMessageCounter = Utils.findRequiredViewAsType(source, R.id.tv_message_counter, "field 'mTvMessageCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSubject = null;
    target.mEtBody = null;
    target.mRvRecipients = null;
    target.mToFlowLayout = null;
    target.mEtToEntry = null;
    target.mViewSubjectSpacer = null;
    target.mViewMessageSpacer = null;
    target.mTvMessageCounter = null;
  }
}
