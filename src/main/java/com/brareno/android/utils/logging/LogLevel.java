/*
 * Logging levels, each with a lowercase name and a mapping to android.util.Log priorities computed
 * as ordinal() + 2. VERBOSE gives 2 and ASSERT gives 7, matching Log.VERBOSE through Log.ASSERT,
 * so reordering the constants changes the mapping.
 */
package com.brareno.android.utils.logging;

/**
 * Values map to {@link android.util.Log} levels
 */
public enum LogLevel {
    VERBOSE("verbose") {
        @Override
        public int convert2AndroidLogLevel() {
            return ordinal() + 2;
        }
    },
    DEBUG("debug") {
        @Override
        public int convert2AndroidLogLevel() {
            return ordinal() + 2;
        }
    },
    INFO("info") {
        @Override
        public int convert2AndroidLogLevel() {
            return ordinal() + 2;
        }
    },
    WARN("warn") {
        @Override
        public int convert2AndroidLogLevel() {
            return ordinal() + 2;
        }
    },
    ERROR("error") {
        @Override
        public int convert2AndroidLogLevel() {
            return ordinal() + 2;
        }
    },
    ASSERT("assert") {
        @Override
        public int convert2AndroidLogLevel() {
            return ordinal() + 2;
        }
    },
    /**
     * NONE has no override, so it uses the base method and gets 8, a priority above every
     * android.util.Log level.
     */
    NONE("none");

    private String mLogLevelString;

    LogLevel(String logLevelString) {
        mLogLevelString = logLevelString;
    }

    public String getLogLevel() {
        return mLogLevelString;
    }

    public int convert2AndroidLogLevel() {
        return ordinal() + 2;
    }
}
