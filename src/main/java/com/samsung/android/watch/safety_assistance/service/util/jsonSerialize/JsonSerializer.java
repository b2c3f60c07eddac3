package com.samsung.android.watch.safety_assistance.service.util.jsonSerialize;

import org.json.JSONObject;

/**
 * This interface is responsible for converting an object to JSON format,
 * and an objects from JSON format.
 * @param <T> convert class type.
 */
public interface JsonSerializer<T extends JsonSerializable> {

    /**
     * Converts the object into a JSONObject.
     * @param object convert class instance.
     * @return convert object
     */
    JSONObject toJsonObject(T object);

    /**
     * Converts the object into JSON format.
     * @return The JSON string representing the object.
     */
    String toJsonString(T object);

    /**
     * Converts JSON string to an object.
     * @param string The JSON string representing the object.
     */
    T toObject(String string);

    /**
     * Converts JSON Object to an object.
     * @param object The JSON Object representing the object.
     */
    T toObject(JSONObject object);
} //  end of JsonSerializer interface.
