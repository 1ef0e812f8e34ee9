// Stand-in for the NetEase IM SDK (not served by any registry): the handle a request returns; the callback set on it
// gets the request's result on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
