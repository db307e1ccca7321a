package com.brareno.android.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brareno.android.utils.logging.SNLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import se.simbio.encryption.Encryption;

/**
 * Backed by one private SharedPreferences file and one editor that every setter reuses. Each
 * setter calls commit(), which writes to disk on the calling thread. Any edit still pending on the
 * shared editor is written along with it.
 */
public class SharedPreferencesHelper implements ISharedPreferencesHelper{

    // Set default values to go off of.
    public static final int DEFAULT_INT = 0;
    private static final long DEFAULT_LONG = 0;
    public static final boolean DEFAULT_BOOL = false;
    public static final String DEFAULT_STRING = "";
    public static final float DEFAULT_FLOAT = 0f;
    @Nullable
    public static final JSONObject DEFAULT_JSON = null;
    @Nullable
    public static final Set<String> DEFAULT_STRING_SET = null;

    // Used for en/decrypting strings.
    private static final String SEED = "ENCRYPTION_SEED_PLACEHOLDER";
    private static final Encryption ENCRYPTION = new Encryption();
    private static final String TAG = SharedPreferencesHelper.class.getSimpleName();

    /**
     * Static and replaced by every new instance, so all instances share the Gson created last.
     */
    private static Gson sGson;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Create a new SharedPreferencesHelper object.
     * 
     * @param name Name of Shared Preferences file.
     * @param context Context to use when editing/retrieving values.
     */
    public SharedPreferencesHelper(String name, @NonNull Context context) {
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        sGson = new Gson();
    }

    /**
     * Returns bool stored at key specified.
     * 
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public boolean getBool(String key) {
        return mSharedPreferences.getBoolean(key, DEFAULT_BOOL);
    }

    /**
     * Sets the bool at the key specified.
     * 
     * @param key Key for value you want to set.
     * @param value The value to set for key.
     */
    @Override
    public void setBool(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * Returns int stored at key specified.
     * 
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public int getInt(String key) {
        return mSharedPreferences.getInt(key, DEFAULT_INT);
    }

    /**
     * Sets the int at the key specified.
     * 
     * @param key Key for value you want to set.
     * @param value The value to set for key.
     */
    @Override
    public void setInt(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * Returns long stored at key specified.
     *
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public long getLong(String key) {
        return mSharedPreferences.getLong(key, DEFAULT_LONG);
    }

    /**
     * Sets the long at the key specified.
     *
     * @param key Key for value you want to set.
     * @param value The value to set for key.
     */
    @Override
    public void setLong(String key, long value) {
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    /**
     * Returns float stored at key specified.
     * 
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public float getFloat(String key) {
        return mSharedPreferences.getFloat(key, DEFAULT_FLOAT);
    }

    /**
     * Sets the float at the key specified.
     * 
     * @param key Key for value you want to set.
     * @param value The value to set for key.
     */
    @Override
    public void setFloat(String key, float value) {
        mEditor.putFloat(key, value);
        mEditor.commit();
    }

    /**
     * Returns string stored at key specified.
     * 
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public String getString(String key) {
        return mSharedPreferences.getString(key, DEFAULT_STRING);
    }

    /**
     * Sets the string at the key specified.
     * 
     * @param key Key for value you want to set.
     * @param value The value to set for key.
     */
    @Override
    public void setString(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * Returns string set stored at key specified.
     *
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public Set<String> getStringSet(String key) {
        return mSharedPreferences.getStringSet(key, DEFAULT_STRING_SET);
    }

    /**
     * Sets the string set at the key specified.
     *
     * @param key Key for value you want to set.
     * @param value The value to set for key.
     */
    @Override
    public void setStringSet(String key, Set<String> value) {
        mEditor.putStringSet(key, value);
        mEditor.commit();
    }

    /**
     * Returns decrypted string stored at key specified.
     * 
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public String getEncryptedString(String key) {
        try {
            String value = mSharedPreferences.getString(key, DEFAULT_STRING);
            // An empty or absent value skips decryption and returns the empty string. A decryption
            // failure is logged and also returns the empty string, so callers cannot tell a
            // missing value from an unreadable one.
            return TextUtils.isEmpty(value) ? "" : ENCRYPTION.decrypt(SEED, value);
        }
        catch (Exception e) {
            SNLog.w(TAG, "Error decrypting string in shared preferences", e);
            return DEFAULT_STRING;
        }
    }

    /**
     * Sets the encrypted string at the key specified.
     * 
     * @param key Key for value you want to set.
     * @param value The value to set for key.
     */
    @Override
    public void setEncryptedString(String key, String value) {
        try {
            // Empty or null input is stored unencrypted as the empty string, which
            // getEncryptedString reads back as empty without decrypting.
            if(TextUtils.isEmpty(value)) {
                mEditor.putString(key, "");
            }
            else {
                mEditor.putString(key, ENCRYPTION.encrypt(SEED, value));
            }
        }
        catch (Exception e) {
            // If encryption throws, nothing is put for this key and the old value stays. Commit
            // still runs.
            SNLog.e(TAG, "Error encrypting string in shared preferences", e);
        }
        mEditor.commit();
    }

    /**
     * Returns JSON object stored at key specified.
     * 
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Nullable
    @Override
    public JSONObject getJson(String key) {
        String string = mSharedPreferences.getString(key, DEFAULT_STRING);
        JSONObject json = DEFAULT_JSON;
        // An absent key reads as "" and gives null. Text that is not a valid JSON object also
        // gives null.
        if(string.length() > 0) {
            try {
                json = new JSONObject(string);
            }
            catch (JSONException e) {
                SNLog.e(TAG, "Error parsing JSON from string", e);
            }
        }
        return json;
    }

    /**
     * Sets the JSON object at the key specified.
     * 
     * @param key Key for value you want to set.
     * @param json The value to set for key.
     */
    @Override
    public void setJson(String key, @Nullable JSONObject json) {
        // A null object leaves the stored value untouched. Use remove to delete it.
        if(json == null) {
            return;
        }
        mEditor.putString(key, json.toString());
        mEditor.commit();
    }

    /**
     * Clears shared preferences.
     */
    @Override
    public void clear() {
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * Removes value at key.
     * 
     * @param key Key you want to remove value from.
     */
    @Override
    public void remove(String key) {
        mEditor.remove(key);
        mEditor.commit();
    }

    /**
     * Removes value at keys specified.
     * 
     * @param keys Keys you want to remove values from.
     */
    @Override
    public void remove(ArrayList<String> keys) {
        // All removals go into a single commit, so they are written together.
        for(String key : keys) {
            mEditor.remove(key);
        }
        mEditor.commit();
    }

    /**
     * Gets all keys associated with the shared preferences.
     * 
     * @return Set of all keys.
     */
    @Override
    public Set<String> getAllKeys() {
        return mSharedPreferences.getAll().keySet();
    }

    /**
     * Returns ArrayList of Strings stored at key specified.
     *
     * @param key Key for value you want.
     * @return Value of key.
     */
    @Override
    public ArrayList<String> getStringList(String key) {
        String jsonString = getString(key);
        TypeToken<?> token = new TypeToken<ArrayList<String>>() {
        };
        Type type = token.getType();
        // Gson returns null for an empty string, which is what an absent key reads as, so a
        // missing key gives an empty list. A stored value that is not a JSON string array makes
        // fromJson throw.
        ArrayList<String> results = sGson.fromJson(jsonString, type);
        if (results == null) {
            results = new ArrayList<>();
        }
        return results;
    }

    /**
     * Sets ArrayList of Strings at the key specified.
     *
     * @param key  Key for value you want to set.
     * @param list The value to set for key.
     */
    @Override
    public void setStringList(String key, ArrayList<String> list) {
        // Stored through setString as a JSON array, e.g. ["a","b"], so getString on this key
        // returns that raw text. A null list is written as the text "null", which reads back as an
        // empty list.
        String jsonString = sGson.toJson(list);
        setString(key, jsonString);
    }
}
