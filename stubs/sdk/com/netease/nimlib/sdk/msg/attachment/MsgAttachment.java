// Stand-in for the NetEase IM SDK (not served by any registry): a message attachment; toJson gives the text a custom
// attachment travels as (the registered MsgAttachmentParser turns it back into an attachment).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
