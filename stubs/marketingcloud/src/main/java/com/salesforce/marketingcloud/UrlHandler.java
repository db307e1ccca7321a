// Stands in for com.salesforce.marketingcloud.UrlHandler (Marketing Cloud SDK, see
// MarketingCloudSdk): turns a URL from a message into the intent that opens it.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
