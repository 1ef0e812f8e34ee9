// Stand-in for the NetEase IM SDK (not served by any registry): a file attachment. path is the readable local file
// (the sender's own file; on a receiver's side it is set once downloadAttachment copied the file).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    private String path;
    private String displayName;
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", displayName);
            json.put("size", size);
            if (!send && path != null) {
                json.put("path", path);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
