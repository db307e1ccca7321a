// Stands in for com.salesforce.marketingcloud.registration.RegistrationManager (Marketing Cloud SDK,
// see MarketingCloudSdk): the device's registration, kept in shared preferences: the contact key
// and the attributes the app commits through edit(). With "delay registration until contact key is
// set", the device counts as registered only once it has a contact key.
package com.salesforce.marketingcloud.registration;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrationManager {
    private static final String ATTRIBUTE = "attribute.";
    private static final String CONTACT_KEY = "contactKey";

    private final SharedPreferences prefs;
    private final boolean delayUntilContactKey;

    public RegistrationManager(Context context, MarketingCloudConfig config) {
        this.prefs = context.getSharedPreferences("marketingcloud_registration", Context.MODE_PRIVATE);
        this.delayUntilContactKey = config.getDelayRegistrationUntilContactKeyIsSet();
    }

    public Editor edit() {
        return new Editor();
    }

    public String getContactKey() {
        return prefs.getString(CONTACT_KEY, null);
    }

    public boolean isRegistered() {
        return !delayUntilContactKey || getContactKey() != null;
    }

    public Map<String, String> getAttributes() {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(ATTRIBUTE)) {
                out.put(e.getKey().substring(ATTRIBUTE.length()), String.valueOf(e.getValue()));
            }
        }
        return out;
    }

    /**
     * This editor can only set a contact key and attributes; the SDK's editor can also clear
     * attributes and add or remove tags.
     */
    public class Editor {
        private String contactKey;
        private final Map<String, String> attributes = new HashMap<>();

        public Editor setContactKey(String contactKey) {
            if (contactKey == null || contactKey.trim().isEmpty()) {
                throw new IllegalArgumentException("The contact key must not be empty.");
            }
            this.contactKey = contactKey.trim();
            return this;
        }

        public Editor setAttribute(String key, String value) {
            if (key == null || key.trim().isEmpty()) {
                throw new IllegalArgumentException("The attribute key must not be empty.");
            }
            attributes.put(key.trim(), value == null ? "" : value);
            return this;
        }

        public boolean commit() {
            SharedPreferences.Editor editor = prefs.edit();
            if (contactKey != null) {
                editor.putString(CONTACT_KEY, contactKey);
            }
            for (Map.Entry<String, String> e : attributes.entrySet()) {
                editor.putString(ATTRIBUTE + e.getKey(), e.getValue());
            }
            boolean saved = editor.commit();
            MarketingCloudSdk.log(Log.DEBUG, "Registration saved: contact key " + getContactKey()
                    + ", attributes " + getAttributes() + (isRegistered() ? "" : " (not sent until a contact key is set)"));
            return saved;
        }
    }
}
