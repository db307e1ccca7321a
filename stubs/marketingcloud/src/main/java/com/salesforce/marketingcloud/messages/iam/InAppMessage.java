// Stands in for com.salesforce.marketingcloud.messages.iam.InAppMessage (Marketing Cloud SDK, see
// MarketingCloudSdk): one in-app message, as a run hands it to InAppMessageManager.showMessage.
package com.salesforce.marketingcloud.messages.iam;

public final class InAppMessage {
    private final String id;
    private final String title;
    private final String body;

    public InAppMessage(String id, String title, String body) {
        this.id = id;
        this.title = title;
        this.body = body;
    }

    public String id() {
        return id;
    }

    public String title() {
        return title;
    }

    public String body() {
        return body;
    }

    @Override
    public String toString() {
        return "InAppMessage{id=" + id + ", title=" + title + "}";
    }
}
