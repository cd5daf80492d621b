// Stand-in for the legacy Firebase client: one node of the local JSON data.
package com.firebase.client;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class DataSnapshot {

    final JSONObject json;

    DataSnapshot(JSONObject json) {
        this.json = json;
    }

    /**
     * Ignores type and always returns a map of the node's direct values; the real client converts
     * the data to the requested type.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String name = keys.next();
            map.put(name, json.opt(name));
        }
        return (T) map;
    }
}
