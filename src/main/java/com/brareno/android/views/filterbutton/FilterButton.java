/*
 * A toggle button built on RelativeLayout. It inflates a title and count layout into itself and
 * reads an optional icon and title from XML attributes. Each click swaps its background between an
 * active drawable and no background at all. The internal click handler flips the active state
 * first and then calls the listener stored by setOnClickListener, so that listener already sees
 * the new value from isActive. init must run after the attribute fields are read, because it
 * applies the title and the icon.
 */
package com.brareno.android.views.filterbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.R;

public class FilterButton extends RelativeLayout {

	private TextView mTitleView;
	private TextView mCountView;
	private boolean mActive = false;
	private Drawable mIconDrawable;
	private Drawable mActiveBackground;
	private Context mContext;
	private OnClickListener mOnClickListener;
	private String mTitleText;
	
	public FilterButton(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public FilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// The theme attributes are read with no default style. recycle sits in finally so the
		// TypedArray is released even if a read throws.
		TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.FilterButton,
                0, 0);

        try {
            mIconDrawable = a.getDrawable(R.styleable.FilterButton_filter_icon);
            mTitleText = a.getString(R.styleable.FilterButton_filter_title);
        } finally {
            a.recycle();
        }
		init();
	}

	private void init() {
		LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true the layout's children are added under this view, and the returned
		// view is this one.
		View rootView = li.inflate(R.layout.filter_button, this, true);
		rootView.setClickable(true);
		mTitleView = (TextView) rootView.findViewById(R.id.filter_btn_title);
		// A title left unset in XML is null here and keeps the layout's own text.
		setTitle(mTitleText);
		
		mCountView = (TextView) rootView.findViewById(R.id.filter_btn_count);
		setCount("0");
		if (mIconDrawable != null) {
			// The icon is drawn to the right of the count text.
			mCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, mIconDrawable, null);
		}
		
		mActiveBackground = ContextCompat.getDrawable(mContext, R.drawable.filter_button_active);
		
		setActive(mActive);
		
		// This calls super because the overridden setOnClickListener only stores an outer
		// listener, so the toggle handler cannot be replaced by callers.
		super.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setActive(!mActive);
				if (mOnClickListener != null) {
					mOnClickListener.onClick(FilterButton.this);
				}
			}
		});
	}

	public void setTitle(String titleString) {
		mTitleText = titleString;
		// A null title is still stored but leaves the text currently shown.
		if (mTitleText != null) {
			mTitleView.setText(mTitleText);
		}
	}

	public void setCount(String countString) {
		if (countString != null) {
			mCountView.setText(countString);
		}
	}
	
	@Override
	public void setOnClickListener(OnClickListener l) {
		mOnClickListener = l;
	}
	
	public boolean isActive() {
		return mActive;
	}
	
	public void setActive(boolean active) {
		mActive = active;
		// When inactive the background is cleared entirely, not restored to an earlier drawable.
		ViewUtils.setBackground(this, mActive ? mActiveBackground : null);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// A disabled button is drawn at 60% opacity.
		setAlpha(enabled ? 1.0f : 0.6f);
	}
}
