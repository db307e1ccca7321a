/*
 * Builds the navigation actions that lead from the team schedule fragment to the game and event
 * create or edit destinations. Each factory method needs the team id, and an event id can be added
 * afterwards with setEventId. getArguments flattens both values into a Bundle and writes "0" for
 * the event id when none was set. getActionId names the navigation action. The two action classes
 * share the same shape and differ only in their class and action id, and both compare and hash on
 * their arguments and action id.
 */
package com.brareno.android.app.team.schedule;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

import java.util.HashMap;

public class TeamScheduleFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factory methods.
     */
    private TeamScheduleFragmentDirections() {
    }

    @NonNull
    public static ActionTeamScheduleFragmentToGameCrudFragment actionTeamScheduleFragmentToGameCrudFragment(@NonNull String teamId) {
        return new ActionTeamScheduleFragmentToGameCrudFragment(teamId);
    }

    @NonNull
    public static ActionTeamScheduleFragmentToEventCrudFragment actionTeamScheduleFragmentToEventCrudFragment(@NonNull String teamId) {
        return new ActionTeamScheduleFragmentToEventCrudFragment(teamId);
    }

    public static class ActionTeamScheduleFragmentToGameCrudFragment implements NavDirections {
        /**
         * Maps each Bundle key to its String value and holds an "event_id" entry only after
         * setEventId has been called.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTeamScheduleFragmentToGameCrudFragment(@NonNull String teamId) {
            // The NonNull annotation is not enforced at run time, so a null team id is rejected
            // here.
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionTeamScheduleFragmentToGameCrudFragment setTeamId(@NonNull String teamId) {
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionTeamScheduleFragmentToGameCrudFragment setEventId(@NonNull String eventId) {
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("event_id", eventId);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("team_id")) {
                String teamId = (String) arguments.get("team_id");
                __result.putString("team_id", teamId);
            }
            // An unset event id becomes "0" in the Bundle, so the destination always finds the
            // key, while getEventId still returns null.
            if (arguments.containsKey("event_id")) {
                String eventId = (String) arguments.get("event_id");
                __result.putString("event_id", eventId);
            } else {
                __result.putString("event_id", "0");
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // The navigation graph runs this action with the Bundle from getArguments.
            return R.id.action_teamScheduleFragment_to_gameCrudFragment;
        }

        @NonNull
        public String getTeamId() {
            return (String) arguments.get("team_id");
        }

        @NonNull
        public String getEventId() {
            // Returns null when setEventId was never called, even though getArguments sends "0" in
            // that case.
            return (String) arguments.get("event_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTeamScheduleFragmentToGameCrudFragment that = (ActionTeamScheduleFragmentToGameCrudFragment) object;
            if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
                return false;
            }
            if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
                return false;
            }
            // Compares key presence as well as value, so an action with setEventId("0") is not
            // equal to one with no event id, although both produce the same Bundle.
            if (arguments.containsKey("event_id") != that.arguments.containsKey("event_id")) {
                return false;
            }
            if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
                return false;
            }
            // Keeps an action of another type from matching, even with the same arguments.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: team id "t" (hash 116) with no event id gives 31 + 116 = 147, then 31 × 147
            // + 0 = 4557, then 31 × 4557 + action id, with int overflow wrapping.
            result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
            result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id and both arguments; an unset event id prints as null, not "0".
            return "ActionTeamScheduleFragmentToGameCrudFragment(actionId=" + getActionId() + "){"
                    + "teamId=" + getTeamId()
                    + ", eventId=" + getEventId()
                    + "}";
        }
    }

    /**
     * Matches the game action in every rule and differs only in its class and its action id.
     */
    public static class ActionTeamScheduleFragmentToEventCrudFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTeamScheduleFragmentToEventCrudFragment(@NonNull String teamId) {
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionTeamScheduleFragmentToEventCrudFragment setTeamId(@NonNull String teamId) {
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionTeamScheduleFragmentToEventCrudFragment setEventId(@NonNull String eventId) {
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("event_id", eventId);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("team_id")) {
                String teamId = (String) arguments.get("team_id");
                __result.putString("team_id", teamId);
            }
            if (arguments.containsKey("event_id")) {
                String eventId = (String) arguments.get("event_id");
                __result.putString("event_id", eventId);
            } else {
                // As in the game action, an unset event id goes into the Bundle as "0".
                __result.putString("event_id", "0");
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Points at the event destination, so an event action never equals a game action with
            // the same arguments.
            return R.id.action_teamScheduleFragment_to_eventCrudFragment;
        }

        @NonNull
        public String getTeamId() {
            return (String) arguments.get("team_id");
        }

        @NonNull
        public String getEventId() {
            // Null until setEventId is called.
            return (String) arguments.get("event_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTeamScheduleFragmentToEventCrudFragment that = (ActionTeamScheduleFragmentToEventCrudFragment) object;
            if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
                return false;
            }
            if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
                return false;
            }
            // Checks key presence first, so "0" set on purpose is not the same as an unset event
            // id.
            if (arguments.containsKey("event_id") != that.arguments.containsKey("event_id")) {
                return false;
            }
            if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
            result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
            // The action id is the last term of the hash, so the result follows the same steps as
            // the game action's.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTeamScheduleFragmentToEventCrudFragment(actionId=" + getActionId() + "){"
                    + "teamId=" + getTeamId()
                    + ", eventId=" + getEventId()
                    + "}";
        }
    }
}
