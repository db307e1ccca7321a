// Stands in for com.salesforce.marketingcloud.InitializationStatus (Marketing Cloud SDK, see
// MarketingCloudSdk): whether init left the SDK usable.
package com.salesforce.marketingcloud;

public final class InitializationStatus {
    private final boolean usable;

    InitializationStatus(boolean usable) {
        this.usable = usable;
    }

    public boolean isUsable() {
        return usable;
    }
}
