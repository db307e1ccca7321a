/*
 * Turns a JSON string into Realm model objects with Gson, on a background thread, in one of four
 * shapes picked by mType: a single object, an object wrapped in a "result" envelope, a top-level
 * array, or a "result" array with optional "metadata". It then posts the parsed value, or the
 * caught exception, back through the Handler as a Message whose what is the shape code or
 * DESERIALIZE_ERROR. Each path replaces null or empty input with empty JSON. When the model class
 * declares a field named "json", each object also gets its own raw JSON through setJson by
 * reflection. The constructor sets the fields, and afterwards only run reads them, on the worker
 * thread.
 */
package com.brareno.android.core.api.rx.observables;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.MetaData;
import com.brareno.android.core.api.realm.models.v2.ResultModel;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.utils.logging.SNLog;

import io.realm.RealmObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelDeserializerWorker<T extends EndPointConfig, M extends RealmObject> implements Runnable {
    private static final String TAG = ModelDeserializerWorker.class.getSimpleName();

    /**
     * The four shape codes double as the Message.what of a success, which tells the receiving
     * Handler how to cast msg.obj; these codes and DESERIALIZE_ERROR must stay distinct from each
     * other.
     */
    static final int DESERIALIZE_MODEL = 2948;
    static final int DESERIALIZE_RESULT_MODEL = 3249;
    static final int DESERIALIZE_ARRAY_MODEL = 7392;
    static final int DESERIALIZE_RESULTS_MODEL = 9483;

    static final int DESERIALIZE_ERROR = 92712;
    /**
     * Fragment cut out of each element's JSON text, for Event models only, before Gson reads it:
     * an empty extended_attributes array that follows another key.
     */
    private static final String BAD_EXT_ATTRS = ",\"extended_attributes\":[]";
    private static final String REALM_JSON_FIELD = "json";
    private static final String REALM_JSON_SETTER = "setJson";

    Handler mHandler;
    T mApiConfig;
    String mJson;
    int mType;

    ModelDeserializerWorker(Handler handler, T config, String json, int type) {
        mHandler = handler;
        mApiConfig = config;
        mJson = json;
        mType = type;
    }

    @Override
    public void run() {
        // Background priority keeps parsing from competing with the main thread that receives the
        // result.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // An mType that matches no case posts no Message at all, so the receiver never hears back.
        switch (mType) {
            case DESERIALIZE_MODEL :
                deserializeModel();
                break;
            case DESERIALIZE_RESULTS_MODEL :
                deserializeResultsModel();
                break;
            case DESERIALIZE_RESULT_MODEL :
                deserializeResultModel();
                break;
            case DESERIALIZE_ARRAY_MODEL :
                deserializeArrayModel();
                break;
        }
    }

    /**
     * Reads an envelope shaped like {"result":[...],"metadata":{...}}. A missing or non-array
     * "result" gives an empty list rather than an error, and unreadable metadata is logged and
     * left out. The whole input string is also kept on the ResultsModel.
     */
    private void deserializeResultsModel() {
        List<M> modelList = new ArrayList<>();
        try {
            // Null or empty input becomes "{}", which has no "result", so the caller gets a
            // ResultsModel with an empty list instead of an error.
            if (mJson == null || mJson.length() == 0) mJson = "{}";
            JSONObject jsonObject = new JSONObject(mJson);
            JSONArray jsonArray;
            try {
                jsonArray = jsonObject.getJSONArray("result");
            } catch (JSONException e) {
                jsonArray = new JSONArray();
            }

            Class<M> modelClass = (Class<M>) mApiConfig.getModelClass();
            // The check compares only the simple name, so a model class named Event in any package
            // gets the edit below.
            boolean isEvent = modelClass.getSimpleName().equals("Event");

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is turned back into text because Gson is fed strings here; index i
                // must line up with the list for copyJsonArrayString later.
                String jsonString = jsonArray.getJSONObject(i).toString();
                //Silly fix for event extended attrs bug/exception
                if (isEvent && jsonString.contains(BAD_EXT_ATTRS)) {
                    // Example: {"id":1,"extended_attributes":[]} becomes {"id":1}; replace removes
                    // every occurrence in the string.
                    jsonString = jsonString.replace(BAD_EXT_ATTRS, "");
                }
                modelList.add(Api.getGson().fromJson(jsonString, modelClass));
            }

            ResultsModel<M> resultsModel = new ResultsModel<>();
            resultsModel.setResult(modelList);
            if (jsonObject.has("metadata")) {
                try {
                    JSONObject metaString = jsonObject.getJSONObject("metadata");
                    MetaData metaData = Api.getGson().fromJson(metaString.toString(), MetaData.class);
                    resultsModel.setMetadata(metaData);
                } catch (JSONException e) {
                    SNLog.e(this, "error parsing results model metadata");
                }
            }
            //copy json string if we can find the json field
            resultsModel.setJson(mJson);
            // The original jsonArray is passed, not the edited strings, so an Event's stored json
            // still holds the removed fragment; list position i matches array position i because
            // elements were added in order.
            copyJsonArrayString(resultsModel.getResult(), mApiConfig.getModelClass(), jsonArray);
            SNLog.i(TAG, "Parsed JSON results list to model: " + mApiConfig.getModelClass().getSimpleName());
            submitSuccessResult(resultsModel);

        } catch (JsonSyntaxException | JSONException | NoSuchFieldException e) {
            submitError(e);
        }
    }

    /**
     * Reads a top-level JSON array. Null or empty input becomes "[]" and yields an empty list as a
     * success. A JSONException, such as an element that is not an object, posts an error and
     * returns before any success is sent.
     */
    private void deserializeArrayModel() {
        List<M> modelList = new ArrayList<>();

        try {
            try {
                if (mJson == null || mJson.length() == 0) mJson = "[]";
                JSONArray jsonArray = new JSONArray(mJson);

                for (int i = 0; i < jsonArray.length(); i++) {
                    modelList.add((M) Api.getGson().fromJson(jsonArray.getJSONObject(i).toString(), mApiConfig.getModelClass()));
                }
                copyJsonArrayString(modelList, mApiConfig.getModelClass(), jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
                submitError(e);
                return;
            }
            SNLog.i(TAG, "Parsed JSON array to model: List<" + mApiConfig.getModelClass().getSimpleName() + ">");
            submitSuccessResult(modelList);

        } catch (JsonSyntaxException | NoSuchFieldException e) {
            submitError(e);
        }
    }

    private void deserializeModel() {
        try {
            if (mJson == null || mJson.length() == 0) mJson = "{}";

            // Gson reads the whole string straight into the model class; for the "{}" default the
            // model has default field values.
            RealmObject model = (RealmObject) Api.getGson().fromJson(mJson, mApiConfig.getModelClass());
            //copy json string if we can find the json field
            copyJsonString(model, mApiConfig.getModelClass(), mJson);
            SNLog.i(TAG, "Parsed JSON to model: " + mApiConfig.getModelClass().getSimpleName());
            submitSuccessResult(model);

        } catch (JsonSyntaxException e) {
            submitError(e);
        }
    }

    /**
     * Reads a single object under "result". A missing or non-object "result" leaves the result
     * null, and copyJsonString then returns at once. Metadata that fails to parse as a JSON object
     * is silently skipped.
     */
    private void deserializeResultModel() {
        ResultModel<M> resultModel = new ResultModel<>();

        try {
            if (mJson == null || mJson.length() == 0) mJson = "{}";
            JSONObject jsonObject = new JSONObject(mJson);

            String resultJson = null;
            try {
                resultJson = jsonObject.getJSONObject("result").toString();
            } catch (JSONException ignored) {
            }

            if (resultJson != null) {
                M result = (M) Api.getGson().fromJson(resultJson, mApiConfig.getModelClass());
                resultModel.setResult(result);

            }

            if (jsonObject.has("metadata")) {
                try {
                    JSONObject metaString = jsonObject.getJSONObject("metadata");
                    MetaData metaData = Api.getGson().fromJson(metaString.toString(), MetaData.class);
                    resultModel.setMetadata(metaData);
                } catch (JSONException ignored) {
                }
            }

            // The stored json is the inner "result" object's text, not the whole envelope.
            copyJsonString(resultModel.getResult(), mApiConfig.getModelClass(), resultJson);
            SNLog.i(TAG, "Parsed JSON result to model: " + mApiConfig.getModelClass().getSimpleName());
            submitSuccessResult(resultModel);

        } catch (JsonSyntaxException | JSONException e) {
            SNLog.e(TAG, "Exception:", e);
            submitError(e);
        }
    }

    /**
     * obtainMessage takes a pooled Message already bound to mHandler, and sendMessage queues it
     * for that handler's looper, so the result is handled on the looper's thread and not on this
     * worker.
     */
    private void submitResult(int what, Object result) {
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    private void submitError(Exception e) {
        submitResult(DESERIALIZE_ERROR, e);
    }

    private void submitSuccessResult(Object result) {
        submitResult(mType, result);
    }

    /**
     * For each list element, calls the class's own setJson(String) with the JSON of the same index
     * in jsonArray. A failure on one element is logged and the loop goes on to the next.
     */
    private void copyJsonArrayString(@NonNull List<?> list, @NonNull Class<? extends RealmObject> clazz,
                                     JSONArray jsonArray) throws NoSuchFieldException {
        // getDeclaredField and getDeclaredMethod look only at members declared on clazz itself, so
        // a json field or setter inherited from a superclass is not found.
        if (hasField(clazz, REALM_JSON_FIELD)) {
            for (int i = 0; i < list.size(); i++) {
                try {
                    Method setJson = clazz.getDeclaredMethod(REALM_JSON_SETTER, String.class);
                    setJson.invoke(list.get(i), jsonArray.getJSONObject(i).toString());
                } catch (Exception e) {
                    SNLog.e(this, "Couldn't find method " + REALM_JSON_SETTER);
                }
            }
        }
    }

    private void copyJsonString(@Nullable Object obj, @NonNull Class<? extends RealmObject> clazz,
                                String json) {
        if (obj == null) return;
        if (hasField(clazz, REALM_JSON_FIELD)) {
            try {
                Method setJson = clazz.getDeclaredMethod(REALM_JSON_SETTER, String.class);
                setJson.invoke(obj, json);
            } catch (Exception e) {
                SNLog.e(this, "Couldn't find method " + REALM_JSON_SETTER);
            }
        }

    }

    private boolean hasField(Class<? extends RealmObject> clazz, String field) {
        try {
            clazz.getDeclaredField(field);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
