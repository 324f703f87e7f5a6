/*
 * Converts between JSON object text and maps with org.json. Malformed text makes the parse throw
 * JSONException, and nested objects and arrays come back as maps and lists.
 */
package com.calnobex.commons.util;

import java.util.Map;

import org.json.JSONObject;

public class JSONUtil {

   public static final String EMPTY = "{}";

   public static Map<String, Object> toMapFromJsonString(String jsonString) {
      return new JSONObject(jsonString).toMap();
   }

   public static String toJsonString(Map<String, Object> map) {
      return new JSONObject(map).toString();
   }
}
