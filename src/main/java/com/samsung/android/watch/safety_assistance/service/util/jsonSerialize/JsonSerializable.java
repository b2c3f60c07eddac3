package com.samsung.android.watch.safety_assistance.service.util.jsonSerialize;

import org.json.JSONObject;

/**
 * Interface for enabling objects to be serialized into a JSON format.
 * Implementers must provide methods to write the object to JSON and to load the object from JSON.
 *
 * This interface is designed for classes that require serialization capabilities,
 * especially for scenarios like data storage or transmission where a standardized format (JSON) is preferred.
 */
public interface JsonSerializable {
    /**
     * Converts the object into a JSONObject. This method is responsible for
     * serializing the object's relevant fields into a JSON format.
     *
     * @return JSONObject representing the current object's state.
     */
    JSONObject writeToJson();

    /**
     * Populates the current object from a given JSONObject. This method
     * should handle the deserialization of the JSON data into the object's fields.
     *
     * @param jsonObj JSONObject containing the data to be loaded into the object.
     * @return true if the object is successfully populated from the JSON data,
     * false if an error occurs (e.g., if the JSON object is missing required fields or is improperly formatted).
     */
    boolean loadFromJson(JSONObject jsonObj);

    /**
     * Provides a unique identifier (ID) for this object. This ID is used to
     * map the JSON data to the corresponding object-type hierarchy.
     *
     * @return A String representing the unique identifier of the object.
     */
    String getId();
} // end of JsonSerializable interface
