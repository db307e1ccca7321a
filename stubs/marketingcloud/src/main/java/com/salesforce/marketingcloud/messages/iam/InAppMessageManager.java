// Stands in for com.salesforce.marketingcloud.messages.iam.InAppMessageManager (Marketing Cloud
// SDK, see MarketingCloudSdk). No server sends in-app messages here: a run hands one to
// showMessage. If the app's listener agrees, it is shown as a dialog over the activity in front,
// and the listener hears when it is shown and when it is closed.
package com.salesforce.marketingcloud.messages.iam;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

public class InAppMessageManager {
    private EventListener listener;
    private Activity resumed;

    public InAppMessageManager(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void setInAppMessageListener(EventListener listener) {
        this.listener = listener;
    }

    /** Stand-in entry point: shows the message if an activity is in front and the listener agrees; says whether it did. */
    public boolean showMessage(final InAppMessage message) {
        final Activity activity = resumed;
        final EventListener l = listener;
        if (activity == null || (l != null && !l.shouldShowMessage(message))) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(message.title())
                .setMessage(message.body())
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (l != null) {
                        l.didCloseMessage(message);
                    }
                })
                .show();
        if (l != null) {
            l.didShowMessage(message);
        }
        return true;
    }

    public interface EventListener {
        boolean shouldShowMessage(InAppMessage message);

        void didShowMessage(InAppMessage message);

        void didCloseMessage(InAppMessage message);
    }
}
