/*
 * Gives out one shared Gson made at class load, and create() builds more with the same settings.
 */
package lib.common.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson the app shares, and new ones set up the same way.
 */
public class GsonProvider {

    private static final Gson gson = create();

    public static Gson getGson() {
        return gson;
    }

    public static Gson create() {
        // HTML escaping is off, so < > & stay literal in the JSON.
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
