/*
 * Lists five context kinds, each holding a display label that getName returns unchanged.
 */
package com.brareno.android.core.api.constants;

public enum ContextType {
    TEAM("Team") {},
    TOURNAMENT("Tournament") {},
    LEAGUE("League") {},
    USER_PROFILE("User Profile") {},
    NONE("None") {};

    private String mName;

    ContextType(String name) {
        this.mName = name;
    }

    public String getName() {
        return mName;
    }
}
