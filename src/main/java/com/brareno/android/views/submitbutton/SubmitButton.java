/*
 * A composite submit button that wraps an inflated Button and a ProgressBar spinner. It reads
 * background, text color, text size and label from XML attributes and applies them to the inner
 * Button. Clicks on the inner Button reach the listener set on this view only while the spinner is
 * hidden, so callers can show the spinner to block repeat submits until they hide it again.
 */
package com.brareno.android.views.submitbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.R;

public class SubmitButton extends RelativeLayout {

  private Context mContext;
  private Button mButton;
  private OnClickListener mOnClickListener;
  private ProgressBar mProgressBar;
  private int mBackgroundColor;
  private Drawable mBackgroundDrawable;
  private int mTextColor;
  private float mTextSize;
  private String mButtonText;
  private ColorStateList mTextColorStateList;

  public SubmitButton(Context context) {
    super(context);
    // The code-only constructor has no attributes, so the label falls back to "Button", the text
    // is white, and the layout's own background is kept.
    mContext = context;
    mTextColor = Color.WHITE;
    init();
  }

  public SubmitButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;

    // The styled attributes must be recycled, which the finally block below guarantees even if a
    // lookup throws.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SubmitButton, 0, 0);

    try {
      mBackgroundColor = a.getColor(R.styleable.SubmitButton_backgroundColor, Color.TRANSPARENT);
      mBackgroundDrawable = a.getDrawable(R.styleable.SubmitButton_backgroundDrawable);
      mTextColor = a.getColor(R.styleable.SubmitButton_textColor, Color.WHITE);
      // if the xml defines color as color-state-list, use it
      // otherwise, fall back to just a color like above
      mTextColorStateList = a.getColorStateList(R.styleable.SubmitButton_textColor);
      // Zero acts as "not set": init only overrides the layout's text size when this is positive.
      mTextSize = a.getDimension(R.styleable.SubmitButton_textSize, 0.0f);
      mButtonText = a.getString(R.styleable.SubmitButton_text);
    } finally {
      a.recycle();
    }

    init();
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    // Attaching to this view is what lets the findViewById calls below find the inflated button
    // and spinner.
    inflater.inflate(R.layout.submit_button, this, true);

    mButton = (Button) findViewById(R.id.btn_submit);
    // A color state list from XML wins over the single color, so pressed or disabled colors can
    // differ.
    if (mTextColorStateList != null) {
      mButton.setTextColor(mTextColorStateList);
    } else {
      mButton.setTextColor(mTextColor);
    }

    if (mTextSize > 0.0f) {
      // getDimension already returned pixels, so the size is applied in pixel units to avoid
      // scaling it twice.
      mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }
    mButton.setText(mButtonText == null ? "Button" : mButtonText);
    mButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks are dropped while the spinner shows, and the listener receives this SubmitButton
        // rather than the inner Button.
        if (mOnClickListener != null && mProgressBar.getVisibility() == INVISIBLE){
          mOnClickListener.onClick(SubmitButton.this);
        }
      }
    });

    // A drawable takes priority; a color of 0 (the transparent default) leaves the layout's own
    // button background untouched.
    if (mBackgroundDrawable != null) {
      ViewUtils.setBackground(mButton, mBackgroundDrawable);
    } else if (mBackgroundColor != 0) {
      mButton.setBackgroundColor(mBackgroundColor);
    }

    mProgressBar = (ProgressBar) findViewById(R.id.pb_submit_spinner);
    // The spinner starts hidden so the first click is forwarded.
    mProgressBar.setVisibility(INVISIBLE);

    setClipToPadding(false);
  }

  public void setSpinnerVisible() {
    mProgressBar.setVisibility(VISIBLE);
  }

  public void setSpinnerInvisible() {
    mProgressBar.setVisibility(INVISIBLE);
  }

  public void setText(String text) {
    mButton.setText(text);
  }

  @Override
  public void setOnClickListener(OnClickListener listener){
    this.mOnClickListener = listener;
  }

  @Override
  public void setEnabled(boolean enabled) {
    // The inner Button is toggled too, because it handles the touches and would otherwise stay
    // clickable.
    super.setEnabled(enabled);
    mButton.setEnabled(enabled);
  }
}
