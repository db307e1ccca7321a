// Stands in for com.salesforce.marketingcloud.MarketingCloudSdk (Salesforce Marketing Cloud SDK
// 7.x/8.x, not served here). There is no Marketing Cloud server: the stand-in keeps on the device
// what the app registers (contact key, attributes, push token: see RegistrationManager and
// PushMessageManager), shows the Marketing Cloud pushes handed to it as notifications, and shows the
// in-app messages a run hands to InAppMessageManager.showMessage. requestSdk answers at once once
// init has run, and queues until then.
package com.salesforce.marketingcloud;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk {
    private static final String TAG = "MarketingCloudSdk";
    private static final List<WhenReadyListener> waiting = new ArrayList<>();
    private static int logLevel = Log.WARN;
    private static MCLogListener logListener;
    private static MarketingCloudSdk instance;

    private final RegistrationManager registrationManager;
    private final PushMessageManager pushMessageManager;
    private final InAppMessageManager inAppMessageManager;

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        this.registrationManager = new RegistrationManager(context, config);
        this.pushMessageManager = new PushMessageManager(context, config);
        this.inAppMessageManager = new InAppMessageManager((Application) context);
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogListener(MCLogListener listener) {
        logListener = listener;
    }

    /** Logs through the app's log listener, at or above the log level set. */
    public static void log(int level, String message) {
        MCLogListener listener = logListener;
        if (listener != null && level >= logLevel) {
            listener.out(level, TAG, message, null);
        }
    }

    public static void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        List<WhenReadyListener> ready;
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) {
                instance = new MarketingCloudSdk(context.getApplicationContext(), config);
                log(Log.INFO, "Initialized for application " + config.getApplicationId());
            }
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (listener != null) {
            listener.complete(new InitializationStatus(true));
        }
        for (WhenReadyListener w : ready) {
            w.ready(instance);
        }
    }

    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }
}
