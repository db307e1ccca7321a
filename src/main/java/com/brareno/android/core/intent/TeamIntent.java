/*
 * Builds an Intent that opens a BaseAppCompatActivity subclass with a team id extra, and reads
 * that id back from an Intent or a Bundle.
 */
package com.brareno.android.core.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brareno.android.core.base.BaseAppCompatActivity;

public final class TeamIntent extends Intent {

    /**
     * Extra key shared by the constructor, both getters and createBundle, so writer and readers
     * must agree on it.
     */
    public static final String TEAM_ID_KEY = "team_id";

    @SuppressWarnings("WeakerAccess")
    private TeamIntent(Context context, Class<? extends BaseAppCompatActivity> clazz, String teamId) {
        super(context, clazz);

        putExtra(TEAM_ID_KEY, teamId);
    }

    public static String getTeamId(Intent intent) {
        return intent.getStringExtra(TEAM_ID_KEY);
    }

    public static String getTeamId(Bundle extras) {
        return extras.getString(TEAM_ID_KEY);
    }

    /**
     * Copies only the team id into a new Bundle; any other extras of the intent are left out, and
     * a missing id is stored as null.
     */
    public static Bundle createBundle(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putString(TEAM_ID_KEY, getTeamId(intent));
        return bundle;
    }

    public static class Builder {

        private String mTeamId;

        private Class<? extends BaseAppCompatActivity> mClass;

        public Builder setTeamId(String teamId) {
            mTeamId = teamId;

            return this;
        }

        public Builder setClass(Class<? extends BaseAppCompatActivity> clazz) {
            mClass = clazz;

            return this;
        }

        /**
         * Fields that were never set are passed as null; the constructor stores the team id extra
         * whatever its value.
         */
        public TeamIntent build(Context context) {
            return new TeamIntent(context, mClass, mTeamId);
        }
    }
}
