/*
 * Converts between a set of strings and a JSON object that stores them as an array under the key
 * "Items". The two methods undo each other, and both keep the order of the elements.
 */
package com.drarolix.unityproject;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * json字符串转 Set集合
     */
    public static Set<String> jsonToSet(String setJson) {
        // Insertion order is kept, and repeated array entries collapse into one, so ["a","b","a"]
        // yields {a, b}.
        Set<String> set = new LinkedHashSet<>();
        try {
            JSONObject jsonObject = new JSONObject(setJson);
            JSONArray jsonArray = jsonObject.getJSONArray("Items");
            for (int i = 0; i < jsonArray.length(); i++) {
                set.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            // Parse failures are not rethrown: the set holds whatever was added before the
            // failure, and it is empty if the text itself was invalid.
            e.printStackTrace();
        }

        return set;
    }

    /**
     * Set集合转 json字符串，集合为空时返回 null
     */
    public static String setToJson(Set<String> listSet) {
        if (listSet == null || listSet.size() == 0) return null;
        JSONObject jObj = new JSONObject();
        JSONArray jArray = new JSONArray();
        for (Iterator<String> iterator = listSet.iterator(); iterator.hasNext(); ) {
            jArray.put(iterator.next());
        }
        try {
            jObj.put("Items", jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObj.toString();
    }
}
