/*
 * Binds the tab strip layout, whose views are placed straight into a caller-supplied parent, so
 * the binding's root is that parent rather than a view of its own. inflate adds the layout's views
 * to parent and then hands parent to bind. bind looks up the scroll view, strip container, back
 * label and divider by id, and throws naming the first one it cannot find.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class LayoutTabviewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView hsvTabStrip;

  @NonNull
  public final LinearLayout llTabStrip;

  @NonNull
  public final TextView tvBackTabStrip;

  @NonNull
  public final View vTabStripDivider;

  private LayoutTabviewBinding(@NonNull View rootView, @NonNull HorizontalScrollView hsvTabStrip,
      @NonNull LinearLayout llTabStrip, @NonNull TextView tvBackTabStrip,
      @NonNull View vTabStripDivider) {
    this.rootView = rootView;
    this.hsvTabStrip = hsvTabStrip;
    this.llTabStrip = llTabStrip;
    this.tvBackTabStrip = tvBackTabStrip;
    this.vTabStripDivider = vTabStripDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into a container, so a null parent fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the layout's children to parent, so parent is what bind must search,
    // since the children now live there.
    inflater.inflate(R.layout.layout_tabview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTabviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hsv_tab_strip;
      HorizontalScrollView hsvTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (hsvTabStrip == null) {
        break missingId;
      }

      id = R.id.ll_tab_strip;
      LinearLayout llTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (llTabStrip == null) {
        break missingId;
      }

      id = R.id.tv_back_tab_strip;
      TextView tvBackTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTabStrip == null) {
        break missingId;
      }

      id = R.id.v_tab_strip_divider;
      View vTabStripDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTabStripDivider == null) {
        break missingId;
      }

      return new LayoutTabviewBinding(rootView, hsvTabStrip, llTabStrip, tvBackTabStrip,
          vTabStripDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
