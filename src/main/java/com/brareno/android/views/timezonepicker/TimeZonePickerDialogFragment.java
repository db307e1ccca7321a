/*
 * Builds a single-choice list of time zones from the fragment arguments each time the dialog is
 * created. A missing or empty id list falls back to TimeZone.getAvailableIDs(). Each id becomes a
 * TimeZoneInfo whose label uses the offset at the given moment. Tapping a row hands that row's
 * TimeZoneInfo to the listener, if one is set, and closes the dialog. The listener is a plain
 * field, so after the fragment is re-created it is null until set again.
 */
package com.brareno.android.views.timezonepicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Lets the user pick a time zone from the ids given in the arguments ("bundle_event_time_zone_ids";
 * all of the device's when absent), shown with their offsets at "bundle_event_start_time" (epoch
 * milliseconds) and with "bundle_event_time_zone" checked. The pick goes to the listener.
 */
public class TimeZonePickerDialogFragment extends DialogFragment {

    public interface OnTimeZoneSetListener {
        /**
         * This fragment itself only passes an entry taken from its own list here.
         */
        void onTimeZoneSet(@Nullable TimeZoneInfo tzi);
    }

    public static final String BUNDLE_START_TIME_MILLIS = "bundle_event_start_time";
    public static final String BUNDLE_TIME_ZONE = "bundle_event_time_zone";
    public static final String BUNDLE_TIME_ZONE_IDS = "bundle_event_time_zone_ids";

    @Nullable
    private OnTimeZoneSetListener mListener;

    public void setOnTimeZoneSetListener(@Nullable OnTimeZoneSetListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Without a start time the offsets are the ones in force now, which for a zone with
        // daylight saving can differ from those at the event's time.
        long time = args.getLong(BUNDLE_START_TIME_MILLIS, System.currentTimeMillis());
        String current = args.getString(BUNDLE_TIME_ZONE);
        String[] ids = args.getStringArray(BUNDLE_TIME_ZONE_IDS);
        if (ids == null || ids.length == 0) {
            ids = TimeZone.getAvailableIDs();
        }
        // Final so the click lambda can capture it; the index the dialog reports maps straight
        // into this list because names is built from it in the same order.
        final List<TimeZoneInfo> zones = new ArrayList<>();
        // Stays -1, meaning no row checked, when current is null or is not among the ids.
        int checked = -1;
        for (String id : ids) {
            // The checked row is the index this entry is about to take. For ids {"UTC",
            // "Europe/Paris"} with current "Europe/Paris", zones.size() is 1 at that point, so row
            // 1 starts checked. If an id appears twice, the last copy ends up checked.
            if (id.equals(current)) {
                checked = zones.size();
            }
            zones.add(new TimeZoneInfo(id, time));
        }
        String[] names = new String[zones.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = zones.get(i).mDisplayName;
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onTimeZoneSet(zones.get(which));
                    }
                    // Dismissing right after the pick lets a single tap both choose a zone and
                    // close the dialog.
                    dialog.dismiss();
                })
                .create();
    }
}
