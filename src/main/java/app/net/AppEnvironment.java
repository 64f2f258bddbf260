/*
 * Holds one process-wide server setup in INSTANCE. The constructor takes the domain from
 * HttpConfig.host and the saved environment choice from AppPrefs; refreshHosts then derives
 * baseUrl, apiUrl and h5Url. setServer saves the choice and rebuilds the urls. Code that changes
 * protocol or domain directly must call refreshHosts, because the url fields are never recomputed
 * on read.
 */
package app.net;

import app.core.AppPrefs;
import app.core.ChannelManager;
import network.http.client.HttpConfig;

/**
 * The server environment: protocol and domain, the urls built from them, the chosen server
 * (release, test or clone, kept in the "env" preference) and the channel.
 * The domain starts as the host App gives HttpConfig; refreshHosts rebuilds the urls after a change.
 */
public class AppEnvironment {

    public enum ServerType {
        CLONE, TEST
    }

    /**
     * Created when the class is first used, so HttpConfig.host must already hold the host by then.
     */
    public static final AppEnvironment INSTANCE = new AppEnvironment();

    public String protocol = "https";
    public String domain;
    public ServerType serverType;
    public String baseUrl;
    public String apiUrl;
    public String h5Url;

    public AppEnvironment() {
        domain = HttpConfig.host;
        int env = AppPrefs.INSTANCE.getEnv();
        // A stored 1 means test and 2 means clone; any other value gives null, the release server.
        serverType = env == 1 ? ServerType.TEST : env == 2 ? ServerType.CLONE : null;
        refreshHosts();
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    // Rebuilds the urls from protocol, domain and server; the test and clone servers sit on
    // sub-domains of the current domain.
    public void refreshHosts() {
        String host = domain;
        if (serverType == ServerType.TEST) {
            // For domain D this gives test.D; clone gives clone.D; release uses D unchanged.
            host = "test." + domain;
        } else if (serverType == ServerType.CLONE) {
            host = "clone." + domain;
        }
        baseUrl = HttpConfig.getBaseUrl(protocol, host);
        apiUrl = baseUrl;
        h5Url = baseUrl;
    }

    // null selects the release server.
    public void setServer(ServerType type) {
        serverType = type;
        int env = type == ServerType.TEST ? 1 : type == ServerType.CLONE ? 2 : 0;
        // apply writes the preference asynchronously, while refreshHosts updates the in-memory
        // urls at once.
        AppPrefs.INSTANCE.preferences.edit().putInt("env", env).apply();
        refreshHosts();
    }

    public boolean isTest() {
        return serverType == ServerType.TEST;
    }

    public boolean isClone() {
        return serverType == ServerType.CLONE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getHost() {
        // Returns the bare domain, without the test. or clone. prefix.
        return domain;
    }

    public String getChannel() {
        return ChannelManager.INSTANCE.getChannelOrEmpty();
    }
}
