// Stand-in for the NetEase liveness-detection SDK (com.netease.nis, not served by any registry):
// the base of a native crash reporter, fed a native stack trace as text: a subclass says which
// crashes to leave alone (interceptHandleException true = not ours, stop here) and builds the
// report (buildCrashInfo). handleException returns the report, or null when intercepted; nothing
// is sent.
package com.netease.nis.crashreport;

public abstract class BaseNdkHandler {

    public abstract boolean interceptHandleException(String stackTrace);

    public abstract String buildCrashInfo(String stackTrace);

    public String handleException(String stackTrace) {
        return interceptHandleException(stackTrace) ? null : buildCrashInfo(stackTrace);
    }
}
