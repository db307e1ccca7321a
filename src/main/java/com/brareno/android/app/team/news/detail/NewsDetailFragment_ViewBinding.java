/*
 * Butter Knife binding that finds six views under the fragment's root view and assigns them to its
 * fields. unbind clears them so the fragment holds no views after unbinding. The only constructor
 * takes an explicit source view, the view from onCreateView.
 */
package com.brareno.android.app.team.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mPhoto'", ImageView.class);
    target.mNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mNewsTitle'", TextView.class);
    target.mNewsText = Utils.findRequiredViewAsType(source, R.id.tv_news_text, "field 'mNewsText'", TextView.class);
    target.mNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'mNewsDate'", TextView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_image_container, "field 'mImageContainer'", FrameLayout.class);
    target.mNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_author, "field 'mNewsAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the fragment's references to the old views.
    target.mPhoto = null;
    target.mNewsTitle = null;
    target.mNewsText = null;
    target.mNewsDate = null;
    target.mImageContainer = null;
    target.mNewsAuthor = null;
  }
}
