package com.brareno.android.app.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brareno.android.utils.logging.SNLog;

/**
 * Delays broadcasting FCM notification intents by a short time, so that a
 * pending broadcast can still be cancelled before it is sent.
 */
public final class FcmPendingNotificationManager {

    private static final String TAG = "FcmPendingNotificationManager";

    // Time delay of pending FCM notification
    private static final int FCM_UNDO_DELAY = 3000;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FcmPendingNotificationManager sInstance;

    private Handler mHandler;

    private Runnable mPendingActionRunnable;

    private FcmPendingNotificationManager() {
        // Posting to the main looper means the broadcast always runs on the main thread, whatever
        // thread queued it.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static FcmPendingNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new FcmPendingNotificationManager();
        }
        return sInstance;
    }

    /**
     * Queue up the "runnable" that broadcasts the intent to the app in a few seconds.
     * @param context context used to send the broadcast
     * @param pendingIntent broadcasted to the app on the runnable
     */
    public void addPendingAction(final Context context, final Intent pendingIntent) {
        SNLog.v(TAG, "addPendingAction");
        // Only a single pending action is kept; a new one replaces the previous one
        if (mPendingActionRunnable != null) {
            mHandler.removeCallbacks(mPendingActionRunnable);
        }
        mPendingActionRunnable = new Runnable() {
            @Override
            public void run() {
                SNLog.v(TAG, "run PendingAction");
                // The context and intent stay referenced until the runnable runs or is removed.
                context.sendBroadcast(pendingIntent);
            }
        };
        // The broadcast fires 3000 ms (3 s) after the most recent addPendingAction. A
        // removePendingAction call inside that window stops it from being sent.
        mHandler.postDelayed(mPendingActionRunnable, FCM_UNDO_DELAY);
    }

    /**
     * Remove a pending action from the handler queue before it is broadcast.
     */
    public void removePendingAction() {
        SNLog.v(TAG, "removePendingAction");
        // The field is not cleared, so this can target a runnable that already ran; removing it
        // then has no effect.
        if (mPendingActionRunnable != null) {
            mHandler.removeCallbacks(mPendingActionRunnable);
        }
    }
}
