/*
 * Declares what a screen exposes: messages, exits, progress, keyboard, navigation, activity
 * results and resource lookup. It extends LifecycleOwner, so every implementation also provides a
 * Lifecycle. BaseFragment implements most methods by forwarding to its host activity.
 * startActivityForResult, getResources and getString have the same signatures as existing Fragment
 * methods, so a Fragment subclass meets them without declaring them.
 */
package com.brareno.android.core.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;

import com.brareno.android.views.feedback.Style;

public interface BaseViewContract extends LifecycleOwner {
    void showError(@StringRes int messageId);
    void showError(String message);
    void showErrorWithAction(@StringRes int messageId, Style.StyleActionButton actionButton, View.OnClickListener listener);
    void showErrorWithAction(String message, Style.StyleActionButton actionButton, View.OnClickListener listener);
    void showErrorExit(@StringRes int messageId, int delay);
    void showErrorExit(String message, int delay);
    void showConfirm(@StringRes int messageId);
    void showConfirm(String message);
    void showConfirmExit(@StringRes int messageId, int delay);
    void showConfirmExit(String message, int delay);
    void startActivityForResult(@NonNull Intent intent, int requestCode);
    void showToast(@StringRes int messageId, int duration);
    void finish();
    void showThrottleError(long endTime);
    void setResult(int resultCode, @Nullable Intent data);
    void launchActivity(Intent intent);
    void launchActivities(Intent[] intents);
    void showProgressIndicator();
    void showProgressIndicator(String message);
    void showProgressIndicator(@StringRes int messageId);
    void showProgressIndicator(@StringRes int messageId, @ColorRes int colorRes);
    void hideProgressIndicator();
    void setPageSubtitle(String subtitle);
    void setPageSubtitle(@StringRes int subtitleResId);
    /**
     * BaseFragment passes the delay to Handler.postDelayed, so it is in milliseconds there.
     */
    void finishAfterDelay(int delay);
    void hideKeyboard();
    void hideKeyboard(View v);
    void showKeyboard();
    void prefetchRemoteImage(@NonNull String url);

    /**
     * BaseFragment's version never returns null; it falls back from the fragment context to the
     * application context.
     */
    Context getActivityContext();
    Resources getResources();
    String getString(@StringRes int stringResId);
}
