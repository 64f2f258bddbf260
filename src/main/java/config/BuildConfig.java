package config;

import app.net.AppEnvironment;
import network.http.client.HttpConfig;

// Build constants: the server base url the app started with, and whether this is a test build.
public class BuildConfig {

    public static final String BASE_URL = AppEnvironment.INSTANCE.baseUrl;

    public static boolean isTestEnv() {
        return HttpConfig.debug;
    }
}
