// Stand-in for the NetEase IM SDK (not served by any registry): friends, black list and muted contacts of the
// logged-in account in the in-memory IM service.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.List;

public interface FriendService {
    boolean isNeedMessageNotify(String account);

    InvocationFuture<Void> setMessageNotify(String account, boolean notify);

    List<String> getMuteList();

    InvocationFuture<Void> addToBlackList(String account);

    List<String> getBlackList();

    List<Friend> getFriends();

    boolean isMyFriend(String account);

    InvocationFuture<Void> addFriend(AddFriendData data);

    InvocationFuture<Void> deleteFriend(String account);

    InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree);
}
