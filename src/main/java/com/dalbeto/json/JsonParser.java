package com.dalbeto.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads a JSON document by path: "key", "key/sub", "list[i]/field", with 1-based indexes. A path
 * whose key name or tail was left empty in the code stands for the key "": "1]/x" is "[1]/x" under
 * "", and "list[1" is "list[1]/" (the element's "" key).
 */
public class JsonParser {
    private Object root = null;

    /**
     * Text that is no JSON leaves the parser empty, so every path is absent.
     */
    public void parse(String json) {
        try {
            root = new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            root = null;
        }
    }

    /**
     * The value as text ("" when absent); an object or array comes back as its JSON text.
     */
    public String get(String path) {
        Object value = find(path);
        return value == null ? "" : value.toString();
    }

    /**
     * The length of the array at path; 0 when it is absent or no array.
     */
    public int getCount(String path) {
        Object value = find(path);
        return value instanceof JSONArray ? ((JSONArray) value).length() : 0;
    }

    public boolean has(String path) {
        return find(path) != null;
    }

    private Object find(String path) {
        if (path.matches("\\d+(\\].*)?"))
            path = "[" + path;
        if (path.matches(".*\\[\\d+"))
            path = path + "]/";
        Object node = root;
        for (String part : path.split("/", -1)) {
            int bracket = part.indexOf('[');
            String key = bracket < 0 ? part : part.substring(0, bracket);
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            if (bracket >= 0) {
                int index = Integer.parseInt(part.substring(bracket + 1, part.indexOf(']')));
                node = node instanceof JSONArray ? ((JSONArray) node).opt(index - 1) : null;
            }
            if (node == null || node == JSONObject.NULL)
                return null;
        }
        return node;
    }
}
