/*
 * Binds the activity_message_detail layout, a LinearLayout root holding two FrameLayouts, a footer
 * LinearLayout, four TextViews, two AppCompatTextViews, a plain View and a WebView. inflate builds
 * the tree from the layout and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves eleven ids in order, ten from this module's R and tvDate from another R
 * class. It either returns an instance holding all eleven views or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's top element must be one; getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnReply;

  @NonNull
  public final FrameLayout btnTrash;

  @NonNull
  public final LinearLayout llLayoutFooter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecipients;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with id tv_reply must be that
   * class or a subclass, otherwise the cast on lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final AppCompatTextView tvTrash;

  @NonNull
  public final View viewFooterBorder;

  @NonNull
  public final WebView wvMessage;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnReply, @NonNull FrameLayout btnTrash,
      @NonNull LinearLayout llLayoutFooter, @NonNull TextView tvDate,
      @NonNull TextView tvRecipients, @NonNull AppCompatTextView tvReply,
      @NonNull TextView tvTitle, @NonNull TextView tvTo, @NonNull AppCompatTextView tvTrash,
      @NonNull View viewFooterBorder, @NonNull WebView wvMessage) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.btnTrash = btnTrash;
    this.llLayoutFooter = llLayoutFooter;
    this.tvDate = tvDate;
    this.tvRecipients = tvRecipients;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvTrash = tvTrash;
    this.viewFooterBorder = viewFooterBorder;
    this.wvMessage = wvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching;
    // addView attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The first failed lookup stops the checks: with btn_reply present but btn_trash and
      // wv_message missing, only btn_trash is reported.
      id = R.id.btn_reply;
      FrameLayout btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btn_trash;
      FrameLayout btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

      id = R.id.ll_layout_footer;
      LinearLayout llLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutFooter == null) {
        break missingId;
      }

      // This id comes from the com.brareno.android R class, not this module's R. The layout must
      // use the tvDate id declared there.
      id = com.brareno.android.R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_trash;
      AppCompatTextView tvTrash = ViewBindings.findChildViewById(rootView, id);
      if (tvTrash == null) {
        break missingId;
      }

      id = R.id.view_footer_border;
      View viewFooterBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterBorder == null) {
        break missingId;
      }

      id = R.id.wv_message;
      WebView wvMessage = ViewBindings.findChildViewById(rootView, id);
      if (wvMessage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, which is what lets every public field be
      // NonNull.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, btnReply, btnTrash,
          llLayoutFooter, tvDate, tvRecipients, tvReply, tvTitle, tvTo, tvTrash, viewFooterBorder,
          wvMessage);
    }
    // id holds whichever lookup failed, tvDate included, and getResourceName turns it into a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
