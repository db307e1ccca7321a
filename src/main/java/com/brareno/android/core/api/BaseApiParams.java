/*
 * Carries the shared state of an API request's parameters: paging position and size, an optional
 * JSON payload, header version choices, an opaque tag, a request id, and flags for whether the
 * response model is stored and whether the request is authenticated. Setters and one-way switches
 * change these defaults before the request is built, and matching is/get methods read them back.
 * Paging starts at 1, advances through nextPage and returns to 1 through resetPage.
 */
package com.brareno.android.core.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class BaseApiParams {
    public transient static final int DEFAULT_PER_PAGE = 30;
    public transient static final int STARTING_PAGE = 1;
    protected transient static final int HEADER_SPORTS_VERSION_V1 = 1;
    protected transient static final int HEADER_API_VERSION_V1 = 1;
    protected transient static final int HEADER_SPORTS_VERSION_V2 = 2;
    protected transient static final int HEADER_API_VERSION_V2 = 2;
    /**
     * Holds the same value as HEADER_API_VERSION_V2, so with the default mHeaderApiVersion
     * isV2ApiVersion() returns true until setApiVersionV1() is called.
     */
    protected transient static final int HEADER_API_VERSION_V3 = 2;

    /**
     * Instance fields marked transient are skipped by Java serialization and by Gson's default
     * settings, which leaves page and per_page as the only serialized instance fields.
     */
    private transient Object mTag;
    protected transient JSONObject mPayload;
    protected transient int mHeaderSportsVersion = HEADER_SPORTS_VERSION_V2;
    protected transient int mHeaderApiVersion = HEADER_API_VERSION_V3;
    protected transient boolean mStoreModel = true;
    protected transient boolean mAuthenticatedRequest = true;
    protected transient String mRequestId = null;

    public int page = STARTING_PAGE;
    public int per_page = DEFAULT_PER_PAGE;

    @Nullable
    public JSONObject getPayload() {
        return mPayload;
    }

    public void setPayload(@Nullable final JSONObject payload) {
        mPayload = payload;
    }

    /**
     * resets the page number to the starting page
     */
    public void resetPage() {
        page = STARTING_PAGE;
    }

    /**
     * increments the page number
     */
    public void nextPage() {
        // No upper bound is checked, so callers decide when the last page has been reached.
        page++;
    }

    public int getPage() {
        return page;
    }

    public void setPage(final int page) {
        this.page = page;
    }

    /**
     * True only for page 1; nextPage or setPage moves it off, and resetPage brings it back.
     */
    public boolean isFirstPage() {
        return page == STARTING_PAGE;
    }

    public int getPageSize() {
        return per_page;
    }

    public void setPageSize(final int pageSize) {
        per_page = pageSize;
    }

    public void setSportsVersionV1() {
        this.mHeaderSportsVersion = HEADER_SPORTS_VERSION_V1;
    }

    public void setApiVersionV1() {
        this.mHeaderApiVersion = HEADER_API_VERSION_V1;
    }

    public boolean isV1SportHeader() {
        return (mHeaderSportsVersion == HEADER_SPORTS_VERSION_V1);
    }

    public boolean isV2SportVersion() {
        return (mHeaderSportsVersion == HEADER_SPORTS_VERSION_V2);
    }

    public boolean isV1ApiVersion() {
        return (mHeaderApiVersion == HEADER_API_VERSION_V1);
    }

    public boolean isV2ApiVersion() {
        return (mHeaderApiVersion == HEADER_API_VERSION_V2);
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

    public void doNotStoreModel() {
        this.mStoreModel = false;
    }

    public boolean isStoreModel() {
        return mStoreModel;
    }

    /**
     * One-way switch: nothing sets the flag back to true, so a reused params object stays
     * unauthenticated.
     */
    public void unAuthenticatedRequest() {
        this.mAuthenticatedRequest = false;
    }

    public boolean isAuthenticatedRequest() {
        return mAuthenticatedRequest;
    }

    @Nullable
    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public String getHost() {
        // Overridden by params that need a non-default host
        return null;
    }
}
