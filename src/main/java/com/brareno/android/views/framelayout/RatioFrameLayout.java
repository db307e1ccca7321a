/*
 * A FrameLayout that forces its measured size to a width-to-height ratio, 4:3 unless styled
 * attributes say otherwise. The constructors all run init, which reads the ratio, the hard-ratio
 * switch and a pixel height reduction before the first measure. onMeasure rewrites the measure
 * specs from these fields and hands them to FrameLayout, which then measures the children.
 */
package com.brareno.android.views.framelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brareno.android.views.R;

public class RatioFrameLayout extends FrameLayout
{

	/**
	 * The pixel value is taken off the final height spec after the ratio is applied, and the
	 * result is clamped at zero.
	 */
	private int     mHeightReduce;              // amount to reduce height
	private int ratioWidth  = 4;
	private int ratioHeight = 3;
	/**
	 * When true, the box shrinks whichever side overflows the ratio. When false, the height is
	 * only derived from the width if the height spec is AT_MOST.
	 */
	private boolean mHardRatio = true;

	public RatioFrameLayout(Context context)
	{
		this(context, null);
	}

	public RatioFrameLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout, defStyleAttr, defStyleRes);
		if (a != null)
		{
			ratioWidth = a.getInt(R.styleable.RatioFrameLayout_widthRatio, ratioWidth);
			ratioHeight = a.getInt(R.styleable.RatioFrameLayout_heightRatio, ratioHeight);
			mHardRatio = a.getBoolean(R.styleable.RatioFrameLayout_hardRatio, mHardRatio);
			mHeightReduce = a.getDimensionPixelSize(R.styleable.RatioFrameLayout_heightReduce, mHeightReduce);
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// A GONE view takes no space, so it is measured with a zero UNSPECIFIED spec and the ratio
		// logic is skipped.
		if (getVisibility() == GONE)
		{
			super.onMeasure(0, 0);
			return;
		}

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (mHardRatio)
		{
			// Cross-multiplying compares the aspect ratios without dividing. With 4:3, width 400
			// and height 600, 2400 > 1200, so the height becomes 300. With width 1000 and height
			// 300, 1200 < 3000, so the width becomes 400. A zero height always gets its height
			// from the width.
			if ((height * ratioWidth > width * ratioHeight) || height == 0)
			{
				height = (int)(width * ((float)ratioHeight / (float)ratioWidth));
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			}
			else
			{
				width = (int)(height * ((float)ratioWidth / (float)ratioHeight));
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			}
		}
		else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
		{
			height = (int)(width * ((float)ratioHeight / (float)ratioWidth));
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}

		// The mode is kept but the size is reduced. For example, a height of 300 with a reduction
		// of 20 gives FrameLayout 280.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - mHeightReduce),
				MeasureSpec.getMode(heightMeasureSpec)));
	}
}
