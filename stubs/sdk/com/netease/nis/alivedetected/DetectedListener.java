// Stand-in for the NetEase liveness-detection SDK (com.netease.nis, not served by any registry):
// the detector's callbacks.
package com.netease.nis.alivedetected;

public interface DetectedListener {

    void onReady(boolean isInitSuccess);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String stateTip);

    void onPassed(boolean isPassed, String token);

    void onCheck();

    void onError(int code, String msg, String token);

    void onOverTime();
}
