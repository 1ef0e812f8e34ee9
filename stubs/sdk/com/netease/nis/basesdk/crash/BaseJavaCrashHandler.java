// Stand-in for the NetEase liveness-detection SDK (com.netease.nis, not served by any registry):
// the base of a Java crash reporter: a subclass says which crashes to leave alone
// (interceptHandleException true = not ours, stop here) and builds the report text
// (buildCrashInfo). handleException returns the report, or null when intercepted; nothing is sent.
package com.netease.nis.basesdk.crash;

public abstract class BaseJavaCrashHandler {

    public abstract boolean interceptHandleException(Throwable tr);

    public abstract String buildCrashInfo(Throwable tr);

    public String handleException(Throwable tr) {
        return interceptHandleException(tr) ? null : buildCrashInfo(tr);
    }
}
