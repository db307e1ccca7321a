// Stands in for the location model that OneTrust's getLastDataDownloadedLocation answers (OneTrust
// CMP, not served here): the country the consent rules were fetched for.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTGeolocationModel {
    private final String country;

    public OTGeolocationModel(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
