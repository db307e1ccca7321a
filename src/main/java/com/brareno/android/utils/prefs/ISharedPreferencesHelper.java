/*
 * Declares a typed key-value store: paired getters and setters for booleans, numbers, strings,
 * string sets, encrypted strings, JSON objects and string lists, plus removal of one or many keys,
 * clearing and listing every stored key.
 */
package com.brareno.android.utils.prefs;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONObject;

public interface ISharedPreferencesHelper {

    boolean getBool(String key);
    void setBool(String key, boolean value);
    int getInt(String key);
    void setInt(String key, int value);
    long getLong(String key);
    void setLong(String key, long value);
    float getFloat(String key);
    void setFloat(String key, float value);
    String getString(String key);
    void setString(String key, String value);
    Set<String> getStringSet(String key);
    void setStringSet(String key, Set<String> value);
    String getEncryptedString(String key);
    void setEncryptedString(String key, String value);
    /**
     * Callers must handle a null result.
     */
    @Nullable
    JSONObject getJson(String key);
    void setJson(String key, @Nullable JSONObject json);
    void clear();
    void remove(String key);
    /**
     * Removes every key in the list in one call.
     */
    void remove(ArrayList<String> keys);
    Set<String> getAllKeys();
    ArrayList<String> getStringList(String key);
    void setStringList(String key, ArrayList<String> list);

}
