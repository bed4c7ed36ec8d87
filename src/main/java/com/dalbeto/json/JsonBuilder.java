/*
 * Collects text values under keys in one org.json object and renders them as JSON text; a put the
 * library rejects is printed and dropped.
 */
package com.dalbeto.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a flat JSON object of text values.
 */
public class JsonBuilder {
    private final JSONObject object = new JSONObject();

    public void put(String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJsonString() {
        return object.toString();
    }
}
