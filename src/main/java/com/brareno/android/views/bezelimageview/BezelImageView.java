/*
 * Draws the image into an offscreen ARGB bitmap the size of the view, clips it to the alpha of an
 * optional mask drawable, optionally turns it grey while pressed, paints an optional border on
 * top, then copies the bitmap to the screen canvas. setFrame sizes both drawables to the view's
 * local bounds and clears mCacheValid when the frame changes. onDraw does nothing until setFrame
 * has run, and it rebuilds the bitmap whenever mCacheValid is false or the size differs from the
 * stored width and height. The drawables are registered with setCallback, and
 * drawableStateChanged, invalidateDrawable and verifyDrawable route their state and redraw
 * requests through this view.
 */
package com.brareno.android.views.bezelimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.brareno.android.views.R;

/**
 * An image view that clips its content to a mask drawable and draws an optional border.
 */
public class BezelImageView extends AppCompatImageView {
  private Drawable mMaskDrawable;
  private Drawable mBorderDrawable;
  /**
   * Local bounds with left and top at 0, created in setFrame; null before the first layout, and
   * onDraw returns early while it is null.
   */
  private Rect mBounds;
  private RectF mBoundsF;
  private Bitmap mCacheBitmap;
  private Canvas mCacheCanvas;
  /**
   * Size of mCacheBitmap. Both start at 0, so the first draw with a non-empty size, such as
   * 200x100, takes the reallocation branch.
   */
  private int mCachedWidth;
  private int mCachedHeight;
  private boolean mCacheValid;
  /**
   * Opaque black fill. With no mask it covers the whole bitmap, so the SRC_IN layer keeps every
   * image pixel.
   */
  private Paint mBlackPaint;
  /**
   * SRC_IN keeps the layer's pixels only where the destination already has alpha. Here the
   * destination is the mask or the black fill.
   */
  private Paint mMaskedPaint;

  private boolean mDesaturateOnPress = false;
  /**
   * Built in the constructor only when desaturateOnPress is set; otherwise it stays null.
   */
  private ColorMatrixColorFilter mDesaturateColorFilter;


  public BezelImageView(@NonNull Context context) {
    this(context, null);
  }

  public BezelImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BezelImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    mCacheValid = false;
    mCacheCanvas = new Canvas();

    // defStyle is passed as the default style attribute and 0 as the default style resource.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BezelImageView,
        defStyle, 0);

    mMaskDrawable = ta.getDrawable(
        R.styleable.BezelImageView_maskDrawable);
    if (mMaskDrawable != null) {
      // The callback lets the drawable's redraw and animation requests reach invalidateDrawable
      // and verifyDrawable below.
      mMaskDrawable.setCallback(this);
    }

    mBorderDrawable = ta.getDrawable(
        R.styleable.BezelImageView_borderDrawable);
    if (mBorderDrawable != null) {
      mBorderDrawable.setCallback(this);
    }

    mDesaturateOnPress = ta.getBoolean(R.styleable.BezelImageView_desaturateOnPress, mDesaturateOnPress);

    ta.recycle();

    mBlackPaint = new Paint();
    mBlackPaint.setColor(0xFF000000);

    mMaskedPaint = new Paint();
    mMaskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

    // replaced with a bitmap of the view's size in onDraw()
    mCacheBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    if (mDesaturateOnPress) {
      ColorMatrix cm = new ColorMatrix();
      // Saturation 0 gives a grayscale color matrix.
      cm.setSaturation(0);
      mDesaturateColorFilter = new ColorMatrixColorFilter(cm);
    }
  }

  /**
   * Sets the drawable used to mask the image of this BezelImageView.
   *
   * @param drawable the mask drawable
   */
  public void setMaskDrawable(Drawable drawable) {
    mMaskDrawable = drawable;
    if (mMaskDrawable != null) {
      mMaskDrawable.setCallback(this);
      // Before the first layout mBounds is null; setFrame applies the bounds later.
      if (mBounds != null) {
        mMaskDrawable.setBounds(mBounds);
      }
    }
    mCacheValid = false;
    invalidate();
  }

  @Override
  protected boolean setFrame(int left, int top, int right, int bottom) {
    boolean changed = super.setFrame(left, top, right, bottom);

    // The bounds are rebuilt on every call, even when the frame is unchanged; only the drawables
    // and the rectangles follow them.
    mBounds = new Rect(0, 0, right - left, bottom - top);
    mBoundsF = new RectF(mBounds);

    if (mBorderDrawable != null) {
      mBorderDrawable.setBounds(mBounds);
    }
    if (mMaskDrawable != null) {
      mMaskDrawable.setBounds(mBounds);
    }

    if (changed) {
      mCacheValid = false;
    }

    return changed;
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    if (mBounds == null) {
      // setFrame() hasn't been called yet
      return;
    }

    final int width = mBounds.width();
    final int height = mBounds.height();

    if (width == 0 || height == 0) {
      return; // nothing to draw (empty bounds)
    }

    if (!mCacheValid || width != mCachedWidth || height != mCachedHeight) {
      // At the same size the old bitmap is cleared to transparent and reused. At a new size, for
      // example cached 0x0 and a frame of 200x100, the old bitmap is recycled and a 200x100 one is
      // created.
      if (width == mCachedWidth && height == mCachedHeight) {
        mCacheBitmap.eraseColor(0x00000000);
      } else {
        mCacheBitmap.recycle();
        mCacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCachedWidth = width;
        mCachedHeight = height;
      }

      // The canvas must target the current bitmap, because the branch above may have replaced it.
      mCacheCanvas.setBitmap(mCacheBitmap);

      // Transfer the image, clipped by the mask, to the cached bitmap
      if (mMaskDrawable != null) {
        // Restoring to this count later pops both this save and the layer opened below in one
        // call.
        int saveCount = mCacheCanvas.save();
        mMaskDrawable.draw(mCacheCanvas);
        // mCacheBitmap currently contains mask drawable
        mMaskedPaint.setColorFilter(mDesaturateOnPress && isPressed() ?
            mDesaturateColorFilter : null);
        // The image is drawn into this layer, and when the layer is restored it is composited over
        // the mask with SRC_IN, with the press color filter applied at that step.
        mCacheCanvas.saveLayer(mBoundsF, mMaskedPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(mCacheCanvas);
        mCacheCanvas.restoreToCount(saveCount);
      } else if (mDesaturateOnPress && isPressed()) {
        // No mask: fill the bounds so the desaturated image is drawn over the whole area
        int saveCount = mCacheCanvas.save();
        // mCachedWidth and mCachedHeight equal width and height at this point, so the fill covers
        // the whole bitmap.
        mCacheCanvas.drawRect(0, 0, mCachedWidth, mCachedHeight, mBlackPaint);
        mMaskedPaint.setColorFilter(mDesaturateColorFilter);
        mCacheCanvas.saveLayer(mBoundsF, mMaskedPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(mCacheCanvas);
        mCacheCanvas.restoreToCount(saveCount);
      } else {
        super.onDraw(mCacheCanvas);
      }

      // Draw frame, if any
      if (mBorderDrawable != null) {
        // Drawn after the restore, so the border is not clipped by the mask.
        mBorderDrawable.draw(mCacheCanvas);
      }
    }

    // mBounds.left and top are always 0, so the bitmap lands at the view's origin.
    canvas.drawBitmap(mCacheBitmap, mBounds.left, mBounds.top, null);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (mBorderDrawable != null && mBorderDrawable.isStateful()) {
      // Passes the view state, such as pressed, to stateful drawables so their appearance follows
      // the view.
      mBorderDrawable.setState(getDrawableState());
    }
    if (mMaskDrawable != null && mMaskDrawable.isStateful()) {
      mMaskDrawable.setState(getDrawableState());
    }
    if (isDuplicateParentStateEnabled()) {
      // Schedules a redraw on the next animation frame when the state comes from the parent.
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  @Override
  public void invalidateDrawable(@NonNull Drawable drawable) {
    // Any change to the mask or border redraws the whole view. Other drawables go through the
    // default handling.
    if (drawable == mBorderDrawable || drawable == mMaskDrawable) {
      invalidate();
    } else {
      super.invalidateDrawable(drawable);
    }
  }

  @Override protected boolean verifyDrawable(Drawable who) {
    // Returning true for the view's own drawables lets them schedule callbacks, such as
    // animations, on this view.
    return who == mBorderDrawable || who == mMaskDrawable || super.verifyDrawable(who);
  }
}
