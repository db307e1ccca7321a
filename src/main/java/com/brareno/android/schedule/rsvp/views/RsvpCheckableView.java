/*
 * Inflates a clickable tile that shows an RSVP icon and a title and switches between a checked
 * look and an unchecked look. setChecked records the state, hides any spinner and recolors the
 * title and icon. setDelayed instead marks the tile unchecked and swaps the icon and title for a
 * progress spinner, which is inflated from a ViewStub the first time it's needed. The color, text
 * and icons come from XML attributes only in the two-argument constructor.
 */
package com.brareno.android.schedule.rsvp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.brareno.android.schedule.R;

public class RsvpCheckableView extends FrameLayout {

    private boolean mChecked;
    private TextView mTitle;
    private ImageView mImage;
    private ProgressBar mSpinner;

    /**
     * Used when the view is made from code or the XML gives no selected color.
     */
    @ColorInt private int mCheckedColor = 0xff00ff00;
    @ColorInt private int mUnCheckedColor;
    private String mText = "null";
    private Drawable mCheckedIcon;
    private Drawable mUnCheckedIcon;
    
    public RsvpCheckableView(Context context) {
        super(context);
        init(context);
    }

    public RsvpCheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Get the xml attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RsvpCheckableView, 0, 0);
        try {
            mCheckedColor = a.getColor(R.styleable.RsvpCheckableView_rsvp_selected_color, 0xff00ff00);
            mText = a.getString(R.styleable.RsvpCheckableView_rsvp_text);
            // A resource id of 0 is the fallback when the attribute is absent.
            int checkedIcon = a.getResourceId(R.styleable.RsvpCheckableView_rsvp_selected_response_icon, 0);
            mCheckedIcon = AppCompatResources.getDrawable(context, checkedIcon);
            int unCheckedIcon = a.getResourceId(R.styleable.RsvpCheckableView_rsvp_response_icon, 0);
            mUnCheckedIcon = AppCompatResources.getDrawable(context, unCheckedIcon);
        }
        finally {
            // Recycling sits in finally, so the TypedArray is released even if one of the reads
            // throws.
            a.recycle();
        }
        init(context);
	}

	private void init(Context context) {
        // Makes the frame itself take clicks.
        setClickable(true);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If there is no inflater, the method returns before inflating the layout, and mTitle and
        // mImage stay unassigned.
        if (inflater == null) {
            return;
        }
        View rootView = inflater.inflate(R.layout.view_rsvp_checkable, this, true);
        mUnCheckedColor = ContextCompat.getColor(context, R.color.color_content_xlight);

        mTitle = rootView.findViewById(R.id.tv_rsvp_title);
        mTitle.setText(mText);

        mImage = rootView.findViewById(R.id.iv_rsvp_icon);
        // The checked icon stays on screen until setChecked is first called and colorViews picks
        // the icon for the real state.
        mImage.setImageDrawable(mCheckedIcon);
	}

	public boolean isChecked() {
		return mChecked;
	}
	
	public void setChecked(boolean checked) {
		mChecked = checked;
        // Hides the spinner that setDelayed may have shown and brings the icon and title back
        // before they are recolored.
        showSpinner(false);
        colorViews();
	}

    public void setDelayed() {
        // The colors are left unchanged here; the next setChecked call restores the normal look.
        mChecked = false;
        showSpinner(true);
    }

    /**
     * Color the views (icon and text) based on checked state
     */
    private void colorViews() {
        if (mChecked) {
            mTitle.setTextColor(mCheckedColor);
            mImage.setImageDrawable(mCheckedIcon);
        }
        else {
            mTitle.setTextColor(mUnCheckedColor);
            mImage.setImageDrawable(mUnCheckedIcon);
        }
    }

    private void showSpinner(boolean show) {
        if (show) {
            if (mSpinner == null) {
                // A ViewStub leaves the hierarchy once it is inflated, so this lookup works only
                // once; the mSpinner null check keeps it from being repeated.
                ViewStub spinner = findViewById(R.id.vs_pb_rsvp);
                mSpinner = (ProgressBar) spinner.inflate();
            }
            mImage.setVisibility(GONE);
            mTitle.setVisibility(GONE);
            mSpinner.setVisibility(VISIBLE);
        }
        else {
            mImage.setVisibility(VISIBLE);
            mTitle.setVisibility(VISIBLE);
            // The spinner is null if setDelayed has never been called.
            if (mSpinner != null) {
                mSpinner.setVisibility(GONE);
            }

        }
    }
}
