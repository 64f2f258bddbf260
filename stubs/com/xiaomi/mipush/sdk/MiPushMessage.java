// Stand-in for the Xiaomi push SDK's (not served) MiPushMessage: one pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Nothing sets these fields, so the getters give null and an empty map. The SDK's messages
     * come filled from the push.
     */
    private String title;
    private String description;
    private HashMap<String, String> extra = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
