package com.elnora.ydh.agents.utils.simple;

import com.google.gson.Gson;

public class ValueUtils {

    private static final Gson gson = new Gson();

    /**
     * Null-safe: null equals no code, not even null.
     */
    public static boolean isEqual(Integer value, Integer other) {
        return value != null && value.equals(other);
    }

    /**
     * Reads the JSON text in source (any other object is first written out as JSON) into a new
     * instance of type. A null or empty source gives an instance with no field set, never null.
     */
    public static <T> T convert(Object source, Class<T> type) {
        String json = source == null || source instanceof String ? (String) source : gson.toJson(source);
        return gson.fromJson(json == null || json.isEmpty() ? "{}" : json, type);
    }
}
