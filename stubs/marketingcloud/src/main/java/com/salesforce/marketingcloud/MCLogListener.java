// Stands in for com.salesforce.marketingcloud.MCLogListener (Marketing Cloud SDK, see
// MarketingCloudSdk): where the SDK's log lines go; AndroidLogListener writes them to logcat.
package com.salesforce.marketingcloud;

import android.util.Log;

public interface MCLogListener {
    void out(int level, String tag, String message, Throwable throwable);

    class AndroidLogListener implements MCLogListener {
        @Override
        public void out(int level, String tag, String message, Throwable throwable) {
            Log.println(level, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
        }
    }
}
