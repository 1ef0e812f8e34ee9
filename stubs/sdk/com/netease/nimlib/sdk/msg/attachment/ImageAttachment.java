// Stand-in for the NetEase IM SDK (not served by any registry): an image attachment (a file attachment with a picture).
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
