/*
 * Describes one REST call: its HTTP method, path, version headers, payload and how the response
 * model is stored. It builds the request URL by reflection over the subclass's public fields. A
 * concrete subclass provides getPath and declares query parameters as public fields. The
 * constructor copies builder settings and creates an empty model instance. buildUrl turns the
 * fields into query parameters. An optional RealmQueryConfig with a staleness value describes
 * which cached rows the call relates to.
 */
package com.brareno.android.core.api.rx.config;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.BaseApiParams;
import com.brareno.android.core.api.baserequest.Headers;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;

import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * buildUrl reads query parameters from public fields, so subclasses control the URL by the fields
 * they declare. Such fields must not be transient, or they are skipped.
 */
public abstract class EndPointConfig<M extends RealmObject> extends BaseApiParams {
    // prepend with underscore; the prefix is stripped from the url param name
    public static final transient String IGNORE_PARAM_HASH_PREPEND = "_";
    // prepend with a dollar sign to leave the field out of the url params
    public static final transient String IGNORE_API_PARAM_PREPEND = "$";
    /**
     * The public statics are marked transient because buildUrl walks every public field, statics
     * included, and skips only transient ones; Gson also skips transient and static fields.
     */
    protected static final transient DateTimeFormatter DATE_FORMATTER = DateUtils.DATE_SERIALIZER_FORMATTER;
    protected static final transient DateTimeFormatter DATE_TIME_FORMATTER = DateUtils.DATE_TIME_SERIALIZER_FORMATTER;

    /**
     * These values line up with Volley's Request.Method constants, where PATCH is also 7.
     */
    public static final transient int GET = 0;
    public static final transient int POST = 1;
    public static final transient int PUT = 2;
    public static final transient int DELETE = 3;
    public static final transient int PATCH = 7;

    private transient Class<M> mModelClass;

    /**
     * Stays null if the model class cannot be instantiated through its no-argument constructor.
     */
    private transient M mModel;
    private transient boolean mStoreAsync = true;
    private RealmQueryConfig mQueryConfig;
    /**
     * -1 means unset. isStalenessSet also requires a RealmQueryConfig.
     */
    private int mStaleness = -1;
    private transient int mMethod;
    private boolean useExternalTimeForClientAuth;
    private long timeStamp;

    /**
     * The page param is left out of the URL on the first page, and per_page is left out when it
     * equals DEFAULT_PER_PAGE.
     */
    private static final String PAGE_API_PARAM = "page";
    private static final String PER_PAGE_API_PARAM = "per_page";
    /**
     * A field with this name is not encoded as a parameter; its toString() is appended verbatim to
     * the end of the query.
     */
    private static final String RAW_API_PARAM_FIELD = "raw_query_params";
    private Object mLifecycleView;

    public abstract String getPath();

    /**
     * A builder v1 flag maps to header version 1; otherwise the header version is 2. The model
     * class comes from the subclass, not from the builder.
     */
    public <T extends EndPointConfigBuilder> EndPointConfig(T builder, Class<M> modelClass) {
        super();
        mPayload = (builder).mPayload;
        mHeaderApiVersion = (builder).getApiV1() ? 1 : 2;
        mHeaderSportsVersion = (builder).getSportV1() ? 1 : 2;
        mMethod = (builder).mMethod;
        mStoreModel = (builder).mStoreModel;
        mStoreAsync = (builder).mStoreAsync;
        mLifecycleView = (builder).mLifecycleUi;
        init(modelClass);
    }

    public EndPointConfig(Class<M> modelClass) {
        super();
        init(modelClass);
    }

    private void init(Class<M> modelClass) {
        // The tag is the concrete subclass's simple name, since getClass() is the runtime type.
        setTag(getClass().getSimpleName());
        mModelClass = modelClass;
        try {
            mModel = modelClass.newInstance();
        } catch (InstantiationException e) {
            SNLog.w(this, "Exception: ", e);
        } catch (IllegalAccessException e) {
            SNLog.w(this, "Exception: ", e);
        }
    }

    public String getVersionPath() {
        return "";
    }

    public Class<? extends RealmObject> getModelClass() {
        return mModelClass;
    }

    public M getFromJson(Gson gson, String response) {
        return gson.fromJson(response, mModelClass);
    }

    public M getModel() {
        return mModel;
    }

    public int getMethod() {
        return mMethod;
    }

    public void setMethod(int method) {
        this.mMethod = method;
    }

    public void setRealmQuery(RealmQueryConfig query) {
        mQueryConfig = query;
    }

    /** Getter paired with setRealmQuery, for Kotlin callers that assign realmQuery. */
    public RealmQueryConfig getRealmQuery() {
        return mQueryConfig;
    }

    @Nullable
    public RealmQueryConfig getQueryConfig() {
        return mQueryConfig;
    }

    public int getStaleness() {
        return mStaleness;
    }

    public void setStaleness(int staleness) {
        mStaleness = staleness;
    }

    public boolean isStalenessSet() {
        return null != mQueryConfig && mStaleness > -1;
    }

    public void setStoreModelSync() {
        mStoreAsync = false;
    }

    public boolean isStoreModelASync() {
        return mStoreAsync;
    }

    public void setLifecycleView(@Nullable Object lifecycleView) {
        mLifecycleView = lifecycleView;
    }

    public boolean isLifecycleReady() {
        // A destroyed Activity or a detached Fragment counts as not ready. A null view or any
        // other object counts as ready, and so does an exception from either check.
        if (mLifecycleView != null) {
            try {
                if (mLifecycleView instanceof Activity) {
                    return !((Activity) mLifecycleView).isDestroyed();
                }
            } catch (Exception e) {
                //ignore
            }
            try {
                if (mLifecycleView instanceof Fragment) {
                    return !((Fragment) mLifecycleView).isDetached();
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return true;
    }

    public boolean isUseExternalTimeForClientAuth() {
        return useExternalTimeForClientAuth;
    }

    public void useExternalTimeForClientAuth() {
        this.useExternalTimeForClientAuth = true;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Nullable
    public String buildUrl() {
        // The host comes from getHost() when set, else from the Api singleton, and the path is
        // getVersionPath() followed by getPath().
        Uri.Builder urlBuilder = new Uri.Builder();
        Api api = Api.getInstance();
        String host = null == getHost() ? api.getHost() : getHost();
        try {
            urlBuilder.scheme(api.getScheme())
                    .encodedAuthority(host)
                    .path(getVersionPath() + getPath());
            // getFields returns only public fields, inherited ones included, so private fields
            // never become parameters.
            Field[] fields = getClass().getFields();
            String rawParams = "";
            for (Field field : fields) {
                if (!Modifier.isTransient(field.getModifiers())) {
                    String name = field.getName();
                    // A name starting with "$" is skipped; a leading "_" is stripped, so a field
                    // _id = 5 gives id=5.
                    if (!name.startsWith(IGNORE_API_PARAM_PREPEND)) {
                        if (name.startsWith(IGNORE_PARAM_HASH_PREPEND)) {
                            name = name.substring(1);
                        }
                        Object value = field.get(this);

                        if (name.equals(RAW_API_PARAM_FIELD)) {
                            if (value != null) {
                                rawParams = value.toString();
                            }
                        } else if (name.equals(PAGE_API_PARAM) && isFirstPage() || (name.equals(PER_PAGE_API_PARAM) && (int) value == DEFAULT_PER_PAGE)) {
                            continue;
                        } else if (field.getType() == List.class || field.getType() == ArrayList.class) {
                            // A list becomes repeated keys: tags = [a, b] gives tags[]=a&tags[]=b.
                            // appendQueryParameter percent-encodes keys and values.
                            String key = name + "[]";
                            List list = (List) field.get(this);
                            if (list != null) {
                                for (Object item : list) {
                                    urlBuilder.appendQueryParameter(key, item.toString());
                                }
                            }
                        } else if (field.getType() == HashMap.class) {
                            HashMap hashMap = (HashMap) (field.get(this));
                            if (hashMap != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                                    // A map becomes one name[key]=value parameter per entry, and
                                    // each value is cast to String.
                                    urlBuilder.appendQueryParameter(name + "[" + entry.getKey() + "]", (String) entry.getValue());
                                }
                            }
                        } else if (null != value) {
                            urlBuilder.appendQueryParameter(name, value.toString());
                        }
                    }
                }
            }
            String url = urlBuilder.build().toString();
            // Append the raw query params after any params already in the url
            if (!TextUtils.isEmpty(rawParams)) {
                url = url + (url.contains("?") ? "&" : "?");
                url = url + rawParams;
            }
            return url;
        } catch (UnsupportedOperationException badUrl) {
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public HashMap<String, String> createHeaders() {
        // Header values are derived by Headers from this config's state, such as its version
        // settings.
        return new Headers(this).getHeaders();
    }
}
