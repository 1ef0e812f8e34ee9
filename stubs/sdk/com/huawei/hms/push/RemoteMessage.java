// Stand-in for the Huawei HMS push SDK (not served by any registry): a pass-through message,
// built by a test from its key/value data.
package com.huawei.hms.push;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new LinkedHashMap<>();
    private final String messageId;

    public RemoteMessage(String messageId, Map<String, String> data) {
        this.messageId = messageId;
        if (data != null) {
            this.data.putAll(data);
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage{messageId=" + messageId + ", data=" + data + "}";
    }
}
