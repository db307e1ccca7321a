/*
 * Static helpers for finding views by tag, loading and tinting drawables, converting between dp
 * and px, toggling visibility, measuring positions and widening touch areas. The class holds no
 * state besides a constant attribute array. Tinting uses a SRC_ATOP color filter. Where mutate()
 * is called first, the tint stays on that one drawable instead of the resource's shared state.
 */
package com.brareno.android.utils.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.brareno.android.utils.Device;

import java.util.ArrayList;

public final class ViewUtils {
    /**
     * One-element attribute list, so index 0 of the styled attributes is actionBarSize.
     */
    private static final int[] RES_IDS_ACTION_BAR_SIZE = {android.R.attr.actionBarSize};

    private ViewUtils() {
    }

    /**
     * Recursive depth-first search. Matches inside a child group are added before the group
     * itself, and root is not tested. The tag is compared with equals, so views without a tag
     * never match.
     */
    @NonNull
    public static ArrayList<View> getViewsByTag(@NonNull ViewGroup root, String tag) {
        ArrayList<View> views = new ArrayList<>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);

            if (child instanceof ViewGroup) {
                views.addAll(getViewsByTag((ViewGroup) child, tag));
            }

            final Object tagObj = child.getTag();
            if (tagObj != null && tagObj.equals(tag)) {
                views.add(child);
            }
        }

        return views;
    }

    public static Drawable loadDrawable(@NonNull Context context, @DrawableRes int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        // Bounds are set to the intrinsic size, so the drawable can be drawn directly, for example
        // as a compound drawable, without another setBounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Returns 0 instead of failing when the context or theme is missing.
     */
    public static int calculateActionBarSize(@Nullable Context context) {
        if (context == null) return 0;
        Resources.Theme curTheme = context.getTheme();
        if (curTheme == null) return 0;
        TypedArray att = curTheme.obtainStyledAttributes(RES_IDS_ACTION_BAR_SIZE);
        if (att == null) return 0;
        // Pixel dimension with a default of 0 when the theme lacks the attribute. The int cast
        // truncates, so 56.7 becomes 56.
        float size = att.getDimension(0, 0);
        att.recycle();
        return (int) size;
    }

    public static void setBackground(View targetView, Drawable drawable) {
        // View.setBackground arrived in API 16, so older devices use the deprecated setter.
        if (Device.isSdkBelow(Build.VERSION_CODES.JELLY_BEAN)) {
            targetView.setBackgroundDrawable(drawable);
        } else {
            targetView.setBackground(drawable);
        }
    }

    public static void setBackground(View targetView, Resources res, Bitmap cachedBitmap) {
        setBackground(targetView, new BitmapDrawable(res, cachedBitmap));
    }

    public static int dpToPx(Context context, float dp) {
        // Density here is densityDpi / 160. With densityDpi 320, 10dp gives 20px.
        final float density = (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        // Rounds to the nearest pixel: at densityDpi 480 the density is 3, so 1.5dp gives 4.5,
        // which rounds to 5.
        return Math.round(dp * density);
    }

    public static Bitmap getBitmapFromView(View view) {
        // Size comes from the layout params, which must be positive pixel sizes. MATCH_PARENT and
        // WRAP_CONTENT are negative, and createBitmap rejects them.
        Bitmap bm = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // Lays the view out at its current bounds before drawing it into the bitmap.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bm;
    }

    public static Drawable getColoredDrawable(@NonNull Context context, @DrawableRes int drawable, int color){
        try {
            // mutate() keeps the filter off other drawables from the same resource. A missing
            // resource gives a NullPointerException here, which becomes a null return.
            Drawable corner = AppCompatResources.getDrawable(context, drawable).mutate();
            corner.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            return corner;
        }catch (NullPointerException npe){
            return null;
        }
    }

    public static void setText(TextView view, @NonNull String text){
        // Null or empty text leaves the current text as it is.
        if(!TextUtils.isEmpty(text)) view.setText(text);
    }

    public static int pxToDp(Context context, int px) {
        // Inverse of dpToPx: at densityDpi 320, 45px gives 22.5, which rounds to 23dp.
        return Math.round(px / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public static void setViewVisibility(View view, boolean visible){
        // Hidden means GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void toggleViewVisibility(View view){
        // Any state other than VISIBLE, whether INVISIBLE or GONE, becomes VISIBLE.
        ViewUtils.setViewVisibility(view, view.getVisibility() != View.VISIBLE);
    }

    public static void getViewCenterInWindow(View view, int[] centerLocation){
        // The array must hold at least two ints. It first gets the top-left in window coordinates,
        // then half the size is added with integer division, so width 101 adds 50.
        view.getLocationInWindow(centerLocation);
        centerLocation[0] += view.getWidth()/2;
        centerLocation[1] += view.getHeight()/2;
    }

    public static void colorProgressBar(ProgressBar progressbar, @ColorInt int color){
        if(progressbar == null) return;
        // Only the indeterminate drawable is tinted. mutate() keeps other bars that share it
        // unchanged.
        Drawable pbHorizontal = progressbar.getIndeterminateDrawable().mutate();
        pbHorizontal.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        progressbar.setIndeterminateDrawable(pbHorizontal);
    }

    public static boolean isTextEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            // Only the last line is checked. Before layout there is no Layout, and the result is
            // false.
            return lines >= 1 && layout.getEllipsisCount(lines - 1) > 0;
        }
        return false;
    }

    @Nullable
    public static Drawable getDrawableFromVectorDrawable(Context context, @DrawableRes int resId) {
        try {
            // Any failure while loading becomes null.
            return ContextCompat.getDrawable(context, resId);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Drawable getColoredDrawableFromVectorDrawable(Context context, @DrawableRes int resId, int color) {
        Drawable drawable = getDrawableFromVectorDrawable(context, resId);
        if (drawable == null) return null;
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public static void changeTouchableAreaOfView(@NonNull final View viewToExpandItsTouchArea, final float padding) {
        // padding is in dp and is converted to pixels once, before posting.
        final int paddingPixel = (int) Device.convertDpToPixel(padding);
        final View parent = (View) viewToExpandItsTouchArea.getParent();
        // Posting defers the work until the parent has laid out, so the hit rect is real. The
        // parent must be a View, and its single touch delegate is replaced.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                viewToExpandItsTouchArea.getHitRect(rect);

                // Each side grows by the padding: a hit rect of 0,0,40,40 with 8px padding becomes
                // -8,-8,48,48.
                rect.top -= paddingPixel;
                rect.bottom += paddingPixel;
                rect.left -= paddingPixel;
                rect.right += paddingPixel;

                parent.setTouchDelegate(new TouchDelegate(rect, viewToExpandItsTouchArea));
            }
        });
    }
}
