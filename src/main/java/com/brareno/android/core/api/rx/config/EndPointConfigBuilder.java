/*
 * Holds request settings such as the payload, HTTP method, v1 flags, storage flags, lifecycle
 * owner and model class. An EndPointConfig subclass copies these in its constructor. Setters
 * return the builder for chaining, and each subclass implements build to create its config.
 */
package com.brareno.android.core.api.rx.config;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;

import io.realm.RealmObject;

import org.json.JSONObject;

public abstract class EndPointConfigBuilder {
    protected JSONObject mPayload;
    /**
     * Both flags default to false, which EndPointConfig turns into header version 2.
     */
    protected boolean mApiV1 = false;
    protected boolean mSportV1 = false;
    protected int mMethod = EndPointConfig.GET;

    protected boolean mStoreModel = true;
    protected boolean mStoreAsync = true;

    protected Object mLifecycleUi;

    public EndPointConfigBuilder() {
        super();
        // EmptyResponse is the default model class until setModelClass replaces it.
        mModelClass = EmptyResponse.class;
    }

    public abstract <T extends EndPointConfig> T build();

    protected Class<? extends RealmObject> mModelClass;


    public EndPointConfigBuilder setPayload(JSONObject payload) {
        mPayload = payload;
        return this;
    }

    public EndPointConfigBuilder setMethod(int method) {
        mMethod = method;
        return this;
    }

    public EndPointConfigBuilder setApiV1() {
        mApiV1 = true;
        return this;
    }

    public EndPointConfigBuilder setSportV1() {
        mSportV1 = true;
        return this;
    }

    public EndPointConfigBuilder setBothApiAndSportV1() {
        mSportV1 = true;
        mApiV1 = true;
        return this;
    }

    public EndPointConfigBuilder doNotStoreModel() {
        mStoreModel = false;
        return this;
    }

    public EndPointConfigBuilder storeModelSync() {
        // Choosing synchronous storage also turns storing back on, undoing an earlier
        // doNotStoreModel.
        mStoreModel = true;
        mStoreAsync = false;
        return this;
    }

    public Class<? extends RealmObject> getModelClass() {
        return mModelClass;
    }

    public EndPointConfigBuilder setModelClass(Class<? extends RealmObject> modelClass) {
        mModelClass = modelClass;
        return this;
    }

    public EndPointConfigBuilder setLifecycleView(Object lifecycleUi) {
        mLifecycleUi = lifecycleUi;
        return this;
    }

    public boolean getApiV1() {
        return mApiV1;
    }

    public boolean getSportV1() {
        return mSportV1;
    }
}
