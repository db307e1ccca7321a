/*
 * Resolves the theme colors once from app resources and caches them in a single static instance.
 * setUp must run before getInstance returns anything but null, and later setUp calls keep the
 * first instance. The foreground color for the accent is chosen by how bright the accent is.
 */
package com.brareno.android.core.utils.managers;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brareno.android.core.R;
import com.brareno.android.utils.extensions.BitmapExtKt;

public final class ThemeManager {

    private static ThemeManager sInstance;

    @ColorInt
    private final int mPrimaryColor;
    @ColorInt
    private final int mPrimaryDarkColor;
    @ColorInt
    private final int mAccentColor;
    @ColorInt
    private final int mAccentForegroundColor;
    @ColorInt
    private final int mTextColor;
    @ColorInt
    private final int mTextLightColor;

    private ThemeManager(Context context) {
        mPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mPrimaryDarkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        mAccentColor = ContextCompat.getColor(context, R.color.colorAccent);
        // A bright accent pairs with the content color and any other accent with white, so the
        // foreground contrasts with the accent.
        mAccentForegroundColor = ContextCompat.getColor(context, BitmapExtKt.isBright(mAccentColor) ?
                R.color.color_content : R.color.white);
        mTextColor = ContextCompat.getColor(context, R.color.color_content);
        mTextLightColor = ContextCompat.getColor(context, R.color.color_content_light);
    }

    public static void setUp(Context context) {
        // Repeated calls do nothing, so the colors stay as resolved from the first context passed
        // in.
        if (sInstance != null) { return; }

        sInstance = new ThemeManager(context);
    }

    @Nullable
    public static ThemeManager getInstance() {
        return sInstance;
    }

    @ColorInt
    public int getPrimaryColor() {
        return mPrimaryColor;
    }

    @ColorInt
    public int getPrimaryDarkColor() {
        return mPrimaryDarkColor;
    }

    @ColorInt
    public int getAccentColor() {
        return mAccentColor;
    }

    @ColorInt
    public int getAccentForegroundColor() {
        return mAccentForegroundColor;
    }

    @ColorInt
    public int getTextColor() {
        return mTextColor;
    }

    @ColorInt
    public int getTextLightColor() {
        return mTextLightColor;
    }
}
