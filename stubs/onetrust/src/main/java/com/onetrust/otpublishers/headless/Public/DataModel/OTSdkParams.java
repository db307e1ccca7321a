// Stands in for com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams (OneTrust CMP, not
// served here): the start-up options the app passes to startSDK.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String createProfile;

    OTSdkParams(String createProfile) {
        this.createProfile = createProfile;
    }

    public String getCreateProfile() {
        return createProfile;
    }

    public static class SdkParamsBuilder {
        private String createProfile;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(createProfile);
        }
    }
}
