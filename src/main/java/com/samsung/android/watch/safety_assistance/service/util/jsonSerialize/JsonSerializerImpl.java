/*
 * Serializes JsonSerializable objects to JSON tagged with their id, and rebuilds them by using
 * that id to pick a Provider from an injected id-to-Provider map. Writing lets the object fill its
 * own fields and then adds the id under a reserved key; reading looks the id up, gets a fresh
 * instance and lets it load itself. The string methods wrap the JSONObject ones, and a
 * JSONException is logged and gives a null object, or "" when writing a string.
 */
package com.samsung.android.watch.safety_assistance.service.util.jsonSerialize;

import com.samsung.android.watch.safety_assistance.common.Logger;

import dagger.Lazy;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializerImpl<T extends JsonSerializable>
        implements JsonSerializer<T> {

    /**
     * Reserved key for the type id; a writeToJson result that used the same key would have its
     * value replaced by the id.
     */
    private static final String KEY_ID = "##ID##";
    private Lazy<Map<String, Provider<T>>> mMap;

    @Inject
    public JsonSerializerImpl(Lazy<Map<String, Provider<T>>> map) {
        mMap = map;
    }
    @Override
    public String toJsonString(T object) {
        JSONObject jsonObj = toJsonObject(object);

        return jsonObj != null ? jsonObj.toString() : "";
    }

    @Override
    public JSONObject toJsonObject(T object) {
        JSONObject jsonObj = null;

        try {
            jsonObj = object.writeToJson();
            jsonObj.put(KEY_ID, object.getId());
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            e.printStackTrace();
            jsonObj = null;
        }

        return jsonObj;
    }

    @Override
    public T toObject(String jsonStr) {
        T object = null;

        try {
            object = toObject(new JSONObject(jsonStr));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public T toObject(JSONObject jsonObj) {
        T object = null;

        try {
            // The stored id chooses the Provider, and its get() supplies the instance that
            // loadFromJson fills from the same JSONObject, id key included.
            object = mMap.get().get(jsonObj.getString(KEY_ID)).get();
            object.loadFromJson(jsonObj);
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            e.printStackTrace();
            object = null;
        }

        return object;
    }
} //end of JsonSerializerImpl class
