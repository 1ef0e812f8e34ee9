// Stand-in for the NetEase IM SDK (not served by any registry): login and logout against the in-memory IM service.
// login answers 200 when the account was registered there with this token, else 302.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /**
     * Unlike the NetEase SDK, whose login returns an AbortableFuture, this stub returns a plain
     * InvocationFuture with no abort.
     */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
