package com.brareno.android.utils.logging;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * The app's log. Messages at or above the local level go to logcat; messages at or above the
 * remote level go to Crashlytics as breadcrumbs once a {@link CrashlyticsManager} is set, and
 * logged exceptions are recorded there. A tag that is not a string stands for its class's name. Levels are set from the local_log_level and
 * remote_log_level settings, by their {@link LogLevel#getLogLevel()} names.
 */
public final class SNLog {

    private static LogLevel sLocalLogLevel = LogLevel.VERBOSE;
    private static LogLevel sRemoteLogLevel = LogLevel.NONE;
    @Nullable
    private static CrashlyticsManager sCrashlyticsManager;

    private SNLog() {
    }

    public static void setLocalLogLevel(String level) {
        sLocalLogLevel = parse(level, sLocalLogLevel);
    }

    public static void setRemoteLogLevel(String level) {
        sRemoteLogLevel = parse(level, sRemoteLogLevel);
    }

    public static void setCrashlyticsManager(@Nullable CrashlyticsManager crashlyticsManager) {
        sCrashlyticsManager = crashlyticsManager;
    }

    /**
     * An unknown name keeps the current level.
     */
    private static LogLevel parse(String level, LogLevel current) {
        for (LogLevel logLevel : LogLevel.values()) {
            if (logLevel.getLogLevel().equalsIgnoreCase(level)) {
                return logLevel;
            }
        }
        return current;
    }

    public static boolean wouldLogLocal(LogLevel level) {
        return level != LogLevel.NONE && level.ordinal() >= sLocalLogLevel.ordinal();
    }

    private static boolean wouldLogRemote(LogLevel level) {
        return sCrashlyticsManager != null && level != LogLevel.NONE
                && level.ordinal() >= sRemoteLogLevel.ordinal();
    }

    public static void log(LogLevel level, Object tag, String message) {
        log(level, tag, message, null);
    }

    private static void log(LogLevel level, Object tag, String message, @Nullable Throwable error) {
        String text = String.valueOf(message);
        String name = tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
        if (wouldLogLocal(level)) {
            Log.println(level.convert2AndroidLogLevel(), name,
                    error == null ? text : text + '\n' + Log.getStackTraceString(error));
        }
        if (wouldLogRemote(level)) {
            sCrashlyticsManager.log(level.getLogLevel() + "/" + name + ": " + text);
        }
    }

    public static void v(Object tag, String message) {
        log(LogLevel.VERBOSE, tag, message, null);
    }

    public static void v(Object tag, String message, @Nullable Throwable error) {
        log(LogLevel.VERBOSE, tag, message, error);
    }

    public static void d(Object tag, String message) {
        log(LogLevel.DEBUG, tag, message, null);
    }

    public static void i(Object tag, String message) {
        log(LogLevel.INFO, tag, message, null);
    }

    public static void w(Object tag, String message) {
        log(LogLevel.WARN, tag, message, null);
    }

    public static void w(Object tag, String message, @Nullable Throwable error) {
        log(LogLevel.WARN, tag, message, error);
    }

    public static void e(Object tag, String message) {
        log(LogLevel.ERROR, tag, message, null);
    }

    public static void e(Object tag, String message, @Nullable Throwable error) {
        log(LogLevel.ERROR, tag, message, error);
    }

    /**
     * Records the exception in Crashlytics, and logs it locally at ERROR.
     */
    public static void logException(Throwable error) {
        log(LogLevel.ERROR, "SNLog", String.valueOf(error.getMessage()), error);
        if (sCrashlyticsManager != null) {
            sCrashlyticsManager.recordException(
                    error instanceof Exception ? (Exception) error : new Exception(error));
        }
    }
}
