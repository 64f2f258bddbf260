/*
 * Static holder of the client's debug flag and host, plus the rule that builds a base url; the
 * system property is read again on every getBaseUrl call.
 */
package network.http.client;

/**
 * Host and debug switch of the http client. App sets both before any API client starts.
 * The system property gamebox.baseUrl (a full base url such as http://127.0.0.1:8080/), when set,
 * stands in for every protocol and host, so a run can point the app at a server on this machine.
 */
public class HttpConfig {

    public static final String BASE_URL_PROPERTY = "gamebox.baseUrl";

    public static boolean debug;
    public static String host;

    public static void setDebug(boolean debug) {
        HttpConfig.debug = debug;
    }

    public static void setHost(String host) {
        HttpConfig.host = host;
    }

    // The base url (ending in "/") for a protocol and domain, or the one the system property names.
    public static String getBaseUrl(String protocol, String domain) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = protocol + "://" + domain + "/";
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
