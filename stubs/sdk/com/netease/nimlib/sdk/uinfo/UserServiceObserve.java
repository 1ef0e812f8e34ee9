// Stand-in for the NetEase IM SDK (not served by any registry): the profile listener service (the app only looks it up).
package com.netease.nimlib.sdk.uinfo;

/**
 * Declares no methods, unlike the SDK's, which offers a profile-update observer.
 */
public interface UserServiceObserve {
}
