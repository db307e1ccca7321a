/*
 * A config whose path is given at runtime through its Builder instead of being fixed by a
 * subclass. Its model class comes from the builder and defaults to EmptyResponse.
 */
package com.brareno.android.core.api.rx.config;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;

public final class GenericEndPointConfig extends EndPointConfig {

    private String mUrlPath;

    private GenericEndPointConfig(Builder builder) {
        // The builder's model class is passed up, so the base constructor instantiates that class
        // as the empty model.
        super(builder, builder.getModelClass());
        mUrlPath = builder.getPath();
        // After the base constructor has set header versions from the builder flags, each set flag
        // also calls the matching inherited v1 setter.
        if (builder.getApiV1()) {
            setApiVersionV1();
        }

        if (builder.getSportV1()) {
            setSportsVersionV1();
        }
    }

    @Override
    public String getPath() {
        return mUrlPath;
    }

    public static class Builder extends EndPointConfigBuilder {
        private String mPath;

        public Builder() {
            super();
            mModelClass = EmptyResponse.class;
        }

        @Override
        public GenericEndPointConfig build() {
            return new GenericEndPointConfig(this);
        }

        public String getPath() {
            return mPath;
        }

        public Builder setPath(String path) {
            mPath = path;
            return this;
        }

        @Override
        public Builder setMethod(int method) {
            // The covariant return keeps the Builder type, so setPath can still be chained after
            // setMethod.
            return (Builder) super.setMethod(method);
        }
    }
}
