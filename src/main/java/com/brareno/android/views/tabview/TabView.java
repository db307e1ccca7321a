/*
 * A horizontally scrolling tab strip whose tabs are built from a PagerAdapter's page titles. After
 * setViewPager or setPagerAdapter, addTabs rebuilds one tab per page; each tab is a vertical
 * LinearLayout with a title TextView over an indicator bar. Tapping a tab moves the ViewPager, or
 * calls onPageSelected directly when no ViewPager is set. Page changes then reach setSelectedTab,
 * which recolors titles, shows one indicator and scrolls the strip. Page events are forwarded to
 * an optional external listener. An optional back label calls the activity's onBackPressed.
 */
package com.brareno.android.views.tabview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brareno.android.views.R;

import java.util.ArrayList;
import java.util.Locale;

public class TabView extends RelativeLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private static final String BACK_PRE_PEND = "< ";

	private Context mContext;
	private LinearLayout mTabLayout;
	private HorizontalScrollView mHorizScrollView;
	/**
	 * Index i holds the tab for page i, with its title TextView as child 0 and its indicator as
	 * child 1; setSelectedTab relies on this layout.
	 */
	private ArrayList<LinearLayout> mTabs;
  private PagerAdapter mPagerAdapter;
	private ViewPager mViewPager;
	/**
	 * Optional listener that receives every page event this view gets.
	 */
	private ViewPager.OnPageChangeListener mListener;
	private Activity mActivity;
	private TextView mBackButton;
	private String mBackButtonText;
	private View mTabStripDivider;

	private int mTabIndicatorHeight;
	private int mTabHorizMargin;
	private int mTabTextSelectedColor;
	private int mTabTextUnselectedColor;
	private int mLastPosition;

	public TabView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.layout_tabview, this, true);

		// Margin and colors start from resources; the setters below replace them but only affect
		// tabs built afterwards.
		mTabHorizMargin = getResources().getDimensionPixelOffset(R.dimen.tab_view_strip_horiz_margin);
    mTabTextSelectedColor = ContextCompat.getColor(mContext, R.color.tab_strip_selected);
    mTabTextUnselectedColor = ContextCompat.getColor(mContext, R.color.tab_strip_not_selected);
		mTabIndicatorHeight = getResources().getDimensionPixelOffset(R.dimen.tab_view_strip_indicator_height);

		mHorizScrollView = (HorizontalScrollView) findViewById(R.id.hsv_tab_strip);
		mTabLayout = (LinearLayout) findViewById(R.id.ll_tab_strip);
		mBackButton = (TextView) findViewById(R.id.tv_back_tab_strip);
		mTabStripDivider = findViewById(R.id.v_tab_strip_divider);
	}

	public void setViewPager(@NonNull ViewPager viewPager, @NonNull Activity activity) {
		mViewPager = viewPager;
    mActivity = activity;
    mPagerAdapter = mViewPager.getAdapter();
    // Registering this view lets swipes on the pager update the strip through onPageSelected.
    mViewPager.addOnPageChangeListener(this);

    addTabs();

    // Syncs the highlight with whatever page the pager already shows, which may not be page 0.
    setSelectedTab(mViewPager.getCurrentItem());
	}

  public void setViewPager(@NonNull ViewPager viewPager, @NonNull Activity activity, @NonNull ViewPager.OnPageChangeListener pageChangeListener) {
    mViewPager = viewPager;
    mActivity = activity;
    mListener = pageChangeListener;
    mPagerAdapter = mViewPager.getAdapter();
    mViewPager.addOnPageChangeListener(this);

    addTabs();

    setSelectedTab(mViewPager.getCurrentItem());
  }

	/**
	 * Without a ViewPager, selection is driven only by tab taps via onClick. The first tab starts
	 * highlighted because createTab colors index 0 as selected.
	 */
	public void setPagerAdapter(@NonNull PagerAdapter pagerAdapter, @NonNull Activity activity, @NonNull ViewPager.OnPageChangeListener pageChangeListener) {
		mPagerAdapter = pagerAdapter;
		mActivity = activity;
		mListener = pageChangeListener;

		addTabs();
	}

	public void setBackButton(String cancelButtonText) {
		// Read only inside addTabs, so it must be set before setViewPager or setPagerAdapter.
		mBackButtonText = cancelButtonText;
	}

	public void setTabSelectedColor(int selectedColor) {
		mTabTextSelectedColor = selectedColor;
	}

	public void setTabDividerColor(int dividerColor) {
		mTabStripDivider.setBackgroundColor(dividerColor);
	}

	public void setTabHorizontalMargin(int leftAndRightMargin) {
		mTabHorizMargin = leftAndRightMargin;
	}

	private ArrayList<String> getTabTitles(){
		ArrayList<String> tabList = new ArrayList<String>();

		for (int i = 0; i < mPagerAdapter.getCount(); i++) {
		  // Titles are cast to String, so the adapter must return String or null titles.
		  tabList.add((String) mPagerAdapter.getPageTitle(i));
		}

		return tabList;
	}

	private void addTabs() {
		ArrayList<String> tabTitles = getTabTitles();
		int count = 0;

		if (mBackButtonText != null && !mBackButtonText.isEmpty()) {
			mBackButton.setVisibility(View.VISIBLE);
			mBackButton.setText(BACK_PRE_PEND + mBackButtonText);
			mBackButton.setBackgroundColor(Color.TRANSPARENT);
			mBackButton.setOnClickListener(this);
		} else {
			mBackButton.setVisibility(View.GONE);
		}

		mTabs = new ArrayList<LinearLayout>();
		// Clearing the old views and list lets repeated setup calls rebuild the strip instead of
		// appending duplicates.
		mTabLayout.removeAllViews();

		for (String tabTitle : tabTitles) {
			LinearLayout tabLayout = createTabLayout(count, tabTitle);

			mTabLayout.addView(tabLayout);
			mTabs.add(tabLayout);
			count++;
		}
	}

	private LinearLayout createTabLayout(int count, String title) {
		LinearLayout tabLayout = new LinearLayout(mContext);

		tabLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The same margin is used by setSelectedTab when summing scroll offsets.
		layoutParams.setMargins(mTabHorizMargin, 0, mTabHorizMargin, 0);
		tabLayout.setLayoutParams(layoutParams);

		tabLayout.addView(createTab(count, title));
		tabLayout.addView(createTabIndicator(count == 0));

		return tabLayout;
	}

	private TextView createTab(int count, String title) {
		TextView tab = new TextView(mContext);

		// A null title becomes an empty tab instead of failing in toUpperCase.
		tab.setText((title == null) ? "" : title.toUpperCase(Locale.getDefault()));
		tab.setBackgroundColor(Color.TRANSPARENT);
		tab.setGravity(Gravity.CENTER_VERTICAL);

		Resources res = mContext.getResources();
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    int padding = (int) res.getDimension(R.dimen.tab_view_strip_title_text_padding);
    tab.setPadding(padding, padding, padding, padding);

		if (count == 0) {
			tab.setTextColor(mTabTextSelectedColor);
		} else {
			tab.setTextColor(mTabTextUnselectedColor);
		}

		tab.setOnClickListener(this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		tab.setLayoutParams(params);

		// The tag carries the page index that onClick and setSelectedTab read back.
		ButtonTag tag = new ButtonTag(count);
		tab.setTag(tag);

		return tab;
	}

	private View createTabIndicator(boolean isSelected) {
		View indicator = new View(mContext);

		// The indicator color is fixed at creation; setSelectedTab only toggles its visibility.
		indicator.setBackgroundColor(mTabTextSelectedColor);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mTabIndicatorHeight);
		params.gravity = Gravity.BOTTOM;
		indicator.setLayoutParams(params);

		if (isSelected) {
			indicator.setVisibility(View.VISIBLE);
		} else {
			indicator.setVisibility(View.INVISIBLE);
		}

		return indicator;
	}

	/**
	 * Expects addTabs to have run, since it walks mTabs.
	 */
	public void setSelectedTab(int position) {
		int scrollDistance;
		ButtonTag tag;
		LinearLayout tabHolderLayout;
		TextView tabText;
		View indicator;

		for (LinearLayout tab : mTabs) {
			tabHolderLayout = tab;
			tabText = (TextView) tabHolderLayout.getChildAt(0);

			indicator = tab.getChildAt(1);

			tag = (ButtonTag) tabText.getTag();

			// Exactly the tab whose tag matches the position is highlighted; an out-of-range
			// position leaves every tab unselected.
			if (tag.getPosition() == position) {
				tabText.setTextColor(mTabTextSelectedColor);
				indicator.setVisibility(View.VISIBLE);
			} else {
				tabText.setTextColor(mTabTextUnselectedColor);
				indicator.setVisibility(View.INVISIBLE);
			}
		}

		scrollDistance = 0;

		// Sums the width and one margin of each preceding tab. For example, tabs 100 and 120 px
		// wide with a 16 px margin give 116 + 136 = 252 for position 2.
		for (int i = 0; i < position; i++) {
			scrollDistance += mTabs.get(i).getWidth() + mTabHorizMargin;
		}

		// Page 0 always scrolls fully back to the start.
		if (position == 0) {
			mHorizScrollView.smoothScrollTo(0, 0);
		} else {
			mHorizScrollView.smoothScrollTo(scrollDistance, 0);
		}

	}

	@Override
	public void onClick(View v) {
		if (v == mBackButton) {
			// Only the back label reaches here; it is clickable only when a back text was set.
			mActivity.onBackPressed();
		} else {
			ButtonTag tag = (ButtonTag) v.getTag();

			if (mViewPager != null) {
			  // The pager then reports the change through onPageSelected, so the strip updates on
			  // that callback rather than here.
			  mViewPager.setCurrentItem(tag.getPosition(), true);
      } else {
			  onPageSelected(tag.getPosition());
      }
		}
	}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if(mListener != null) {
      mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // The strip is updated before the external listener runs, so it sees the new selection already
    // drawn.
    setSelectedTab(position);

    mLastPosition = position;

    if(mListener != null) {
      mListener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if(mListener != null) {
      mListener.onPageScrollStateChanged(state);
    }
  }

	//private class for our tab button to have a position.
	//This position is matched to the ViewPager's pages
	private class ButtonTag {

		private int mPosition;

		ButtonTag(int position) {
			mPosition = position;
		}

		public int getPosition() {
			return mPosition;
		}
	}

}
