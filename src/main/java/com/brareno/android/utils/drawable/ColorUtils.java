/*
 * Color and tint helpers for Android drawables. Brightness is changed in HSV space, and darkness
 * is judged from a weighted sum of the RGB channels. Every tinting path ends in
 * setDrawableTintColor, which mutates the drawable before tinting it; this holds whether the tint
 * starts as a color int or a color resource, and whether the drawable is passed in or loaded from
 * a resource. Color resources are resolved through ContextCompat.getColor.
 */
package com.brareno.android.utils.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Only the HSV value V changes, and hue and saturation stay. A factor below 1 scales V down,
     * so V 0.4 with 0.5 gives 0.2. A factor of 1 or more moves V toward 1 by the fraction
     * brightness - 1, so V 0.4 with 1.5 gives 0.5 * 0.6 + 0.4 = 0.7, and a factor of 2 gives full
     * value. Alpha is not carried over, because HSVToColor returns an opaque color.
     */
    public static int changeBrightness(int color, float brightness) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (brightness < 1) {
            hsv[2] *= brightness;
        } else {
            brightness = brightness - 1;
            hsv[2] = brightness * (1 - hsv[2]) + hsv[2];
        }
        return Color.HSVToColor(hsv);
    }

    public static void setDrawableTintColor(@NonNull Drawable drawable, @ColorInt int color) {
        // mutate() comes first so the tint does not spread to other drawables loaded from the same
        // resource, which share one constant state. DrawableCompat.wrap keeps tinting working on
        // older API levels.
        Drawable drawableWrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawableWrapped, color);
    }

    public static void setDrawableTintColor(@NonNull Context context, @NonNull Drawable drawable,
                                            @ColorRes int colorRes) {
        setDrawableTintColor(drawable, ContextCompat.getColor(context, colorRes));
    }

    /**
     * Returns a new Drawable object
     */
    public static Drawable getDrawableWithTintColor(@NonNull Context context, 
                                                    @DrawableRes int drawableResId, 
                                                    @ColorInt int color) {
        Drawable drawable = AppCompatResources
                .getDrawable(context, drawableResId);
        // A null drawable is returned to the caller as-is, without tinting.
        if (drawable != null) {
            setDrawableTintColor(drawable, color);
        }
        return drawable;
    }

    public static Drawable getDrawableWithTintColorRes(@NonNull Context context, 
                                                       @DrawableRes int drawableResId, 
                                                       @ColorRes int colorRes) {
        return getDrawableWithTintColor(context, drawableResId, ContextCompat.getColor(context, colorRes));
    }

    /**
     * Returns modified drawable for current instance
     */
    public static Drawable getDrawableCopyWithTintColor(@NonNull Context context,
                                                        @DrawableRes int drawableResId,
                                                        @ColorInt int color) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
        // setDrawableTintColor calls mutate() again, but mutate() on a drawable that is already
        // mutable has no further effect.
        drawable = drawable.mutate();
        setDrawableTintColor(drawable, color);
        return drawable;
    }

    /**
     * Returns modified drawable for current instance
     */
    public static Drawable getDrawableCopyWithTintColorRes(@NonNull Context context,
                                                           @DrawableRes int drawableResId,
                                                           @ColorRes int colorRes) {
        return getDrawableCopyWithTintColor(context, drawableResId, ContextCompat.getColor(context, colorRes));
    }

    /**
     * @param color from {@link ContextCompat#getColor}
     * @return true if color is dark otherwise false
     */
    public static boolean isColorDark(@ColorInt int color) {
        // Weights the 0–255 channels with the common luma coefficients and ignores alpha; any sum
        // under 160 counts as dark. White gives 255, which is not dark. Pure red gives 0.299 * 255
        // ≈ 76, and mid gray gives 128, so both are dark.
        return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) < 160;
    }
}
