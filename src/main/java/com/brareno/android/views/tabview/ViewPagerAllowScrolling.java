package com.brareno.android.views.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A ViewPager that treats registered child views as horizontally scrollable, so drags on them go
 * to the child instead of turning the page.
 */
public class ViewPagerAllowScrolling extends ViewPager {
  ArrayList<View> mViewScrollers = new ArrayList<View>();

  public ViewPagerAllowScrolling(Context context){
    super(context, null);
  }

  public ViewPagerAllowScrolling(Context context, AttributeSet attrs){
    super(context, attrs);
  }

  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y){
    // Returning true for a registered view tells the pager a child can scroll, which stops it from
    // intercepting the gesture.
    return mViewScrollers.contains(v) || super.canScroll(v, checkV, dx, x, y);
  }

  public void registerScroller(View childView){
    // Duplicates are ignored, so registering the same view twice is harmless.
    if(!mViewScrollers.contains(childView)){
      mViewScrollers.add(childView);
    }
  }
}
