/*
 * Turns any object into a JSON string with one shared Gson instance.
 */
package com.nordetra.sgfc.model;

import com.google.gson.Gson;

public class JsonParser {

    private static final Gson GSON = new Gson();

    public static String createJson(Object object) {
        return GSON.toJson(object);
    }
}
