/*
 * Provides the one outgoing navigation action from this destination, carrying four required string
 * ids: team, event, series and task. The static factory checks each id through the private
 * constructor and returns an ActionToProcessingState, which keeps the ids in a private map. Its
 * setters can replace any id before navigating. getArguments turns the map into a Bundle under the
 * keys team_id, event_id, series_id and task_id, and getActionId gives the resource id of the
 * action. equals, hashCode and toString cover all four ids plus the action id.
 */
package com.brareno.android.app.team.events.crud.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

import java.util.HashMap;

public class EventCrudFragmentDirections {
    /**
     * Private constructor with no instances made; the class only groups the static factory and the
     * nested action type.
     */
    private EventCrudFragmentDirections() {
    }

    /**
     * Any null id makes the constructor throw IllegalArgumentException, so a returned action
     * always has all four ids set.
     */
    @NonNull
    public static ActionToProcessingState actionToProcessingState(@NonNull String teamId,
            @NonNull String eventId, @NonNull String seriesId, @NonNull String taskId) {
        return new ActionToProcessingState(teamId, eventId, seriesId, taskId);
    }

    public static class ActionToProcessingState implements NavDirections {
        /**
         * Keyed by argument name; the constructor puts all four keys and the setters only replace
         * them, so no key is ever missing.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToProcessingState(@NonNull String teamId, @NonNull String eventId,
                @NonNull String seriesId, @NonNull String taskId) {
            // Each id is checked and then stored, in parameter order, and the first null throws.
            // The half-filled object is never returned, so callers never see a partial map.
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("event_id", eventId);
            if (seriesId == null) {
                throw new IllegalArgumentException("Argument \"series_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("series_id", seriesId);
            if (taskId == null) {
                throw new IllegalArgumentException("Argument \"task_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("task_id", taskId);
        }

        /**
         * Each setter replaces one id and returns this for chaining. A null argument throws before
         * the put, so the previous value stays in place.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToProcessingState setTeamId(@NonNull String teamId) {
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToProcessingState setEventId(@NonNull String eventId) {
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("event_id", eventId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToProcessingState setSeriesId(@NonNull String seriesId) {
            if (seriesId == null) {
                throw new IllegalArgumentException("Argument \"series_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("series_id", seriesId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToProcessingState setTaskId(@NonNull String taskId) {
            if (taskId == null) {
                throw new IllegalArgumentException("Argument \"task_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("task_id", taskId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so changes a receiver makes to it do not reach
            // this object. The containsKey guards always pass here because all four keys are
            // always set, so the Bundle holds all four ids.
            Bundle __result = new Bundle();
            if (arguments.containsKey("team_id")) {
                String teamId = (String) arguments.get("team_id");
                __result.putString("team_id", teamId);
            }
            if (arguments.containsKey("event_id")) {
                String eventId = (String) arguments.get("event_id");
                __result.putString("event_id", eventId);
            }
            if (arguments.containsKey("series_id")) {
                String seriesId = (String) arguments.get("series_id");
                __result.putString("series_id", seriesId);
            }
            if (arguments.containsKey("task_id")) {
                String taskId = (String) arguments.get("task_id");
                __result.putString("task_id", taskId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action. When this object is handed to a NavController,
            // the controller pairs this id with the Bundle from getArguments to choose the
            // destination and pass the ids.
            return R.id.action_to_processing_state;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTeamId() {
            return (String) arguments.get("team_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEventId() {
            return (String) arguments.get("event_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSeriesId() {
            return (String) arguments.get("series_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTaskId() {
            return (String) arguments.get("task_id");
        }

        /**
         * Two actions are equal only if they have the same class, the same presence and value of
         * all four ids, and the same action id; presence is checked before each value comparison.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToProcessingState that = (ActionToProcessingState) object;
            if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
                return false;
            }
            if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
                return false;
            }
            if (arguments.containsKey("event_id") != that.arguments.containsKey("event_id")) {
                return false;
            }
            if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
                return false;
            }
            if (arguments.containsKey("series_id") != that.arguments.containsKey("series_id")) {
                return false;
            }
            if (getSeriesId() != null ? !getSeriesId().equals(that.getSeriesId()) : that.getSeriesId() != null) {
                return false;
            }
            if (arguments.containsKey("task_id") != that.arguments.containsKey("task_id")) {
                return false;
            }
            if (getTaskId() != null ? !getTaskId().equals(that.getTaskId()) : that.getTaskId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four ids in a fixed order and then the action id, using the 31-multiplier
            // scheme and 0 for null. Because the order is fixed, swapping two ids, such as teamId
            // "a" with eventId "b", generally changes the hash.
            int result = 1;
            result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
            result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
            result = 31 * result + (getSeriesId() != null ? getSeriesId().hashCode() : 0);
            result = 31 * result + (getTaskId() != null ? getTaskId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as "ActionToProcessingState(actionId=<id>){teamId=t1, eventId=e1,
            // seriesId=s1, taskId=k1}", with the numeric resource id in place of <id>.
            return "ActionToProcessingState(actionId=" + getActionId() + "){"
                    + "teamId=" + getTeamId()
                    + ", eventId=" + getEventId()
                    + ", seriesId=" + getSeriesId()
                    + ", taskId=" + getTaskId()
                    + "}";
        }
    }
}
