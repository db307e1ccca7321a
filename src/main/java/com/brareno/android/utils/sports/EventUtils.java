/*
 * Maps game-status keys to checks and display text using two parallel string arrays loaded from
 * resources. init must run before any other method, because every check and lookup reads the
 * arrays it fills. The index constants pick positions in the keys array. A key's display string
 * sits at the same index in the second array.
 */
package com.brareno.android.utils.sports;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brareno.android.utils.R;

public final class EventUtils {

    private EventUtils(){}

    /**
     * Positions in game_status_keys, so the resource array must keep this order for each check to
     * test the right key.
     */
    private static final int UNSCHEDULED_STATUS = 0;
    private static final int SCHEDULED_STATUS = 1;
    private static final int IN_PROGRESS_STATUS = 2;
    private static final int COMPLETED_STATUS = 3;
    private static final int POSTPONED_STATUS = 4;
    private static final int CANCELLED_STATUS = 5;
    private static final int DELAYED_STATUS = 6;
    private static final int FINAL_UNOFFICIAL_STATUS = 7;

    private static String []sStatusKeys;
    /**
     * Parallel to sStatusKeys: index i holds the display text for key i.
     */
    private static String []sStatusStrings;

    public static void init(Context context){
        sStatusKeys = context.getResources().getStringArray(R.array.game_status_keys);
        sStatusStrings = context.getResources().getStringArray(R.array.game_status);
    }

    public static boolean isUnScheduled(String status){
        return sStatusKeys[UNSCHEDULED_STATUS].equals(status);
    }

    public static boolean isScheduled(String status){
        return sStatusKeys[SCHEDULED_STATUS].equals(status);
    }

    public static boolean isInProgress(String status){
        return sStatusKeys[IN_PROGRESS_STATUS].equals(status);
    }

    /**
     * A final-unofficial key also counts as completed, so hasStarted is true for it as well.
     */
    public static boolean isCompleted(String status){
        return sStatusKeys[COMPLETED_STATUS].equals(status) || sStatusKeys[FINAL_UNOFFICIAL_STATUS].equals(status);
    }

    public static boolean isPostponed(String status){
        return sStatusKeys[POSTPONED_STATUS].equals(status);
    }

    public static boolean isCancelled(String status){
        return sStatusKeys[CANCELLED_STATUS].equals(status);
    }

    public static boolean isDelayed(String status){
        return sStatusKeys[DELAYED_STATUS].equals(status);
    }

    /**
     * Delayed counts as started; scheduled, unscheduled, postponed and cancelled statuses do not.
     */
    public static boolean hasStarted(String status){
        return isInProgress(status) || isCompleted(status) || isDelayed(status);
    }

    @NonNull
    public static String getDisplayString(String k){
        // Linear search by key. A null or unknown key matches nothing and yields "". The strings
        // array needs at least as many entries as the keys array.
        for(int i = 0; i < sStatusKeys.length; i++){
            if(sStatusKeys[i].equals(k)){
                return sStatusStrings[i];
            }
        }
        return "";
    }
}
