/*
 * Ties the report-content activity's reason field, submit button and character counter to their
 * layout views and releases them. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up each ID, casts it to the expected type and throws if a view is
 * absent. unbind nulls all three fields and this binding's target.
 */
package com.brareno.android.app.content;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.submitbutton.SubmitButton;

public class ReportContentActivity_ViewBinding implements Unbinder {
  private ReportContentActivity target;

  @UiThread
  public ReportContentActivity_ViewBinding(ReportContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportContentActivity_ViewBinding(ReportContentActivity target, View source) {
    this.target = target;

    target.mReason = Utils.findRequiredViewAsType(source, R.id.et_report_reason, "field 'mReason'", EditText.class);
    target.mReportContentBtn = Utils.findRequiredViewAsType(source, R.id.sbtn_report_content, "field 'mReportContentBtn'", SubmitButton.class);
    target.mReportTextCount = Utils.findRequiredViewAsType(source, R.id.tv_report_char_count, "field 'mReportTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportContentActivity target = this.target;
    // A repeat unbind fails fast here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReason = null;
    target.mReportContentBtn = null;
    target.mReportTextCount = null;
  }
}
