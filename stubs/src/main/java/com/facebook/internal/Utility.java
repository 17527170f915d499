// Stand-in for Facebook's internal Utility (a sign-in service, not rebuilt here): only the helper
// the code calls.
package com.facebook.internal;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Utility {
    private Utility() {
    }

    /** Each key of the object with its value as a string. */
    public static Map<String, String> convertJSONObjectToStringMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = object.optString(key);
            if (value != null) map.put(key, value);
        }
        return map;
    }
}
