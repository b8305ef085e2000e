// Stand-in for the Xiaomi MiPush SDK (not served here): a pushed message (pass-through or
// notification) with its content and its extra key/value pairs.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private final String content;
    private final Map<String, String> extra;

    MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        this.extra = extra == null ? new HashMap<>() : new HashMap<>(extra);
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", extra=" + extra + "}";
    }
}
