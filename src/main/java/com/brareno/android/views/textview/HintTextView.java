/*
 * Compound view that inflates a layout holding three TextViews, a main value, a hint and an error
 * line, and styles them from HintTextView XML attributes. Each constructor goes through the
 * protected init, which reads sizes, colors and the hint string into fields, and then through the
 * private init, which inflates the layout and applies those fields, so the fields must be set
 * before inflation. Callers afterwards change the value, hint and error through setters, and an
 * empty error hides the error line.
 */
package com.brareno.android.views.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brareno.android.utils.views.ViewUtils;
import com.brareno.android.views.R;

public class HintTextView extends FrameLayout {

    /**
     * Fallback sizes in dp, converted to pixels in init when the matching attribute is absent; the
     * opaque red error color is the fallback in the same way.
     */
    private static final int DEFAULT_TEXT_SIZE_DP = 16;
    private static final int DEFAULT_HINT_TEXT_SIZE_DP = 12;
    private static final int DEFAULT_ERROR_TEXT_SIZE_DP = 14;
    private static final int DEFAULT_ERROR_TEXT_COLOR = 0xFFFF0000;

    private TextView mTvTextValue;
    private TextView mTvHint;
    private TextView mTvError;

    private int mTextSize;
    private int mHintTextSize;
    private int mErrorTextSize;

    private int mTextColor;
    private int mHintTextColor;
    private int mErrorTextColor;

    /**
     * These flags record whether each attribute was set, because the color int alone cannot tell
     * an absent attribute from a color of 0.
     */
    private boolean mHasTextColor;
    private boolean mHasHintTextColor;

    private String mHintText;

    public HintTextView(Context context) {
        this(context, null);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passing 0 for defStyleRes means no default style resource is used.
     */
    public HintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Needs API 21, where the four-argument FrameLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HintTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values are resolved from attrs first, then from the theme style named by defStyleAttr,
        // then from defStyleRes; attrs is null when the view is built in code.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HintTextView, defStyleAttr, defStyleRes);
        if (a != null) {
            // getDimensionPixelSize returns pixels, so the dp defaults are converted before they
            // are used as fallbacks.
            mTextSize = a.getDimensionPixelSize(R.styleable.HintTextView_TVtextSize, ViewUtils.dpToPx(context, DEFAULT_TEXT_SIZE_DP));
            mHintTextSize = a.getDimensionPixelSize(R.styleable.HintTextView_TVhintTextSize, ViewUtils.dpToPx(context, DEFAULT_HINT_TEXT_SIZE_DP));
            mErrorTextSize = a.getDimensionPixelSize(R.styleable.HintTextView_TVerrorTextSize, ViewUtils.dpToPx(context, DEFAULT_ERROR_TEXT_SIZE_DP));

            // Without the attribute the field stays 0 and the color from the layout is kept.
            // The hint color works the same way.
            mHasTextColor = a.hasValue(R.styleable.HintTextView_TVtextColor);
            mHasHintTextColor = a.hasValue(R.styleable.HintTextView_TVhintTextColor);
            // mTextColor is still 0 at this point, so it only serves as the fallback; the flags
            // above decide whether the color is applied at all.
            mTextColor = a.getColor(R.styleable.HintTextView_TVtextColor, mTextColor);
            mHintTextColor = a.getColor(R.styleable.HintTextView_TVhintTextColor, mHintTextColor);
            mErrorTextColor = a.getColor(R.styleable.HintTextView_TVerrorTextColor, DEFAULT_ERROR_TEXT_COLOR);

            mHintText = a.getString(R.styleable.HintTextView_TVhintText);
            // Recycling hands the TypedArray back for reuse, so it must follow the last read.
            a.recycle();
        }
        // Inflation comes after the attribute reads because the private init applies the fields
        // set above.
        init(context);
    }

    /**
     * The hint and value views follow this view's visibility, but the error view is left alone
     * because setError controls its visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        mTvHint.setVisibility(visibility);
        mTvTextValue.setVisibility(visibility);
    }

    public void setText(String text) {
        mTvTextValue.setText(text);
    }

    /**
     * Returns an empty string, never null, when the value view or its text is missing.
     */
    public String getText() {
        if (mTvTextValue != null && mTvTextValue.getText() != null) {
            return mTvTextValue.getText().toString();
        }
        return "";
    }

    /**
     * Null and empty text both hide the error with GONE, so it takes no layout space; any other
     * text makes it visible.
     */
    public void setError(String errorText) {
        boolean empty = TextUtils.isEmpty(errorText);

        mTvError.setText(errorText);
        mTvError.setVisibility(empty ? GONE : VISIBLE);
    }

    public void setHintText(String hintText) {
        mTvHint.setText(hintText);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated views are added under this FrameLayout and this view
        // is returned, so the lookups below search its new children.
        View rootView = inflater.inflate(R.layout.view_hint_text_view, this, true);
        mTvTextValue = rootView.findViewById(R.id.tv_main_text);
        mTvHint = rootView.findViewById(R.id.tv_hint);
        mTvError = rootView.findViewById(R.id.tv_error);

        if (mHasTextColor) {
            mTvTextValue.setTextColor(mTextColor);
        }
        if (mHasHintTextColor) {
            mTvHint.setTextColor(mHintTextColor);
        }
        mTvError.setTextColor(mErrorTextColor);

        // The sizes are already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling them
        // again as sp.
        mTvTextValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintTextSize);
        mTvError.setTextSize(TypedValue.COMPLEX_UNIT_PX, mErrorTextSize);

        // Without the hint attribute mHintText is null, and the hint view shows empty text.
        mTvHint.setText(mHintText);
    }
}
