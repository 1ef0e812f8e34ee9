// Stand-in for the NetEase IM SDK (not served by any registry): messages and conversations of the logged-in account,
// read from and written to the in-memory IM service. Results reach the callbacks on the main thread.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.Map;

public interface MsgService {
    /** setChattingAccount: no session is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";
    /** setChattingAccount: every session counts as open. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    void updateIMMessage(IMMessage msg);

    InvocationFuture<Void> downloadAttachment(IMMessage msg, boolean thumb);

    InvocationFuture<Void> revokeMessage(IMMessage msg, String customApnsText, Map<String, Object> pushPayload, boolean shouldUpdateUnreadCount);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact(RecentContact recent);

    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void clearAllUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    void clearServerHistory(String sessionId, SessionTypeEnum sessionType);
}
