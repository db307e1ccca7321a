/*
 * A hand-drawn round button: a gradient-filled circle with an optional bitmap centred on it, which
 * can slide vertically off and back on screen. It listens on the shared Otto bus for
 * FloatingMenuViewsVisibility events. It registers in the constructor, registers again on
 * reattach, and unregisters on detach, with mRegistered preventing a double registration. On touch
 * release it asks its FloatingActionPanel whether the menu is open and tells the panel to close or
 * open it. The panel in turn changes this button's look through setColor and setDrawable.
 * setFabSheet must be called before the first touch release.
 */
package com.brareno.android.views.floatingactionbutton;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.brareno.android.utils.BusProvider;
import com.brareno.android.utils.busevents.FloatingMenuViewsVisibility;
import com.brareno.android.views.R;
import com.squareup.otto.Subscribe;

/**
 * FloatingActionButton is a round floating action ('fab') button.
 */

public class FloatingActionButton extends View {
    private static final String TAG = "FloatingActionButton";

    /**
     * This interpolator eases the on-screen and off-screen slide in setOnScreen.
     */
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private final Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDrawablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FloatingActionPanel mActionSheet;

    /**
     * This is the bitmap from the XML drawable attribute, put back by enterUnpressedState.
     */
    private Bitmap mBitmapUnpressed;
    private Bitmap mBitmapDisplayed;

    private boolean mVisible = true;
    // The y position of the button while it is on screen
    private float mYDisplayed = -1;
    /**
     * The Y target for hiding is the default display's height in pixels, taken once in the
     * constructor.
     */
    private float mYHidden = -1;

    // Button color.
    private int mColor;

    // Whether this view is currently registered on the bus.
    private boolean mRegistered;

    public FloatingActionButton(@NonNull Context context) {
        this(context, null);
    }

    public FloatingActionButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Retrieve XML view attributes.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.FloatingActionButton);

        // The default color is white when the pcolor attribute is absent.
        mColor = attributes.getColor(R.styleable.FloatingActionButton_pcolor, Color.WHITE);

        mButtonPaint.setStyle(Paint.Style.FILL);
        // The height is still 0 at this point, so onSizeChanged rebuilds the gradient once the
        // real size is known.
        setBackgroundGradient();

        // Setup elevation for the button
        setElevation(getResources().getDimension(R.dimen.floating_action_button_elevation));
        Drawable drawable = attributes.getDrawable(R.styleable.FloatingActionButton_drawable);
        if (drawable != null) {
            // The drawable must be a BitmapDrawable; any other type fails this cast.
            mBitmapUnpressed = ((BitmapDrawable)drawable).getBitmap();
            mBitmapDisplayed = mBitmapUnpressed;
        }
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mYHidden = size.y;
        attributes.recycle();

        // Registering here lets bus events arrive before the view is attached.
        BusProvider.getInstance().register(this);
        mRegistered = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This re-registers after a detach and reattach, because onDetachedFromWindow unregistered
        // the view.
        if (!mRegistered) {
            BusProvider.getInstance().register(this);
            mRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRegistered) {
            BusProvider.getInstance().unregister(this);
            mRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    private void setBackgroundGradient() {
        // Vertical gradient from mColor down to its darkened form over the current height. MIRROR
        // reflects it beyond that height. setColor and size changes rebuild it.
        mButtonPaint.setShader(new LinearGradient(0, 0, 0,
                getHeight(),
                mColor,
                darkenColor(mColor), Shader.TileMode.MIRROR));
    }

    /**
     * Darken a color by reducing its HSV value.
     *
     * @param color the color to darken.
     * @return the darkened color.
     */
    private int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only brightness drops. For example an HSV value of 0.5 becomes 0.4, while hue and
        // saturation are kept.
        hsv[2] *= 0.8f; // value component
        color = Color.HSVToColor(hsv);
        return color;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The circle's radius is width / 2.6, smaller than half the view. For example a 130px wide
        // view gets a 50px radius centred at (65, 65).
        canvas.drawCircle(getWidth() / 2,  getHeight() / 2, (float) (getWidth() / 2.6), mButtonPaint);

        if (null != mBitmapDisplayed)
            canvas.drawBitmap(mBitmapDisplayed, (getWidth() - mBitmapDisplayed.getWidth()) / 2, (getHeight() - mBitmapDisplayed.getHeight()) / 2, mDrawablePaint);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout records the resting Y, using -1 as "unset", so later layouts
        // during a slide do not overwrite it.
        if (mYDisplayed == -1)
            mYDisplayed = getY();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBackgroundGradient();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dimming to 70% opacity while the finger is down shows the press.
                setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_UP:
                // Releasing toggles the menu: an open panel is closed, a closed one is opened.
                if (mActionSheet.isOpen())
                    enterUnpressedState();
                else
                    enterPressedState();

                setAlpha(1.0f);
                break;
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1.0f);
                break;
        }
        // Returning true for every event keeps the whole gesture, including ACTION_UP, coming to
        // this view.
        return true;
    }

    /**
     * Set button color.
     *
     * @param color use for setup button color style.
     */
    public void setColor(int color) {
        mColor = color;
        setBackgroundGradient();
        invalidate();
    }

    /**
     * Set button drawable.
     *
     * @param resourceDrawable use for setup button drawable.
     */
    public void setDrawable(@NonNull Drawable resourceDrawable) {
        // This changes only the shown bitmap. mBitmapUnpressed is left as it is.
        mBitmapDisplayed = ((BitmapDrawable)resourceDrawable).getBitmap();
        invalidate();
    }

    /**
     * Determines if the floating button is visible to the user
     *
     * @return boolean
     */
    public boolean getOnScreen() {
        return mVisible;
    }

    /**
     * Sets whether the floating button is visible to the user
     *
     * @param isVisible
     */
    public void setOnScreen(boolean isVisible) {
        // Returning early on an unchanged state avoids starting a second slide animation.
        if (mVisible == isVisible)
            return;   //already in the requested state, don't do anything
        mVisible = isVisible;

        // The "Y" property is animated over 250ms to the resting position recorded in onLayout or
        // to the display height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "Y", isVisible ? mYDisplayed : mYHidden);
        animator.setInterpolator(mInterpolator);
        animator.setDuration(250);
        animator.start();
    }

    /**
     * FloatingActionPanel calls this from its init so that releases can reach the panel.
     */
    void setFabSheet(FloatingActionPanel fabSheet) {
        mActionSheet = fabSheet;
    }

    @Subscribe
    public void receiveFloatingMenuVisibleEvent(@NonNull FloatingMenuViewsVisibility event) {
        setOnScreen(event.isVisible());
    }

    private void enterPressedState() {
        // The pressed image is set by the panel's show through setDrawable, so here only a redraw
        // is requested.
        invalidate();

        if (null != mActionSheet)
            mActionSheet.inPressedState();
    }

    private void enterUnpressedState() {
        // The XML bitmap is restored before the panel's hideAnimation swaps in its own unpressed
        // image.
        mBitmapDisplayed = mBitmapUnpressed;
        invalidate();

        if (null != mActionSheet)
            mActionSheet.inUnpressedState();
    }

}
