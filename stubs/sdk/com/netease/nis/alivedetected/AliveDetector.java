// Stand-in for the NetEase liveness-detection SDK (com.netease.nis, not served by any registry):
// AliveDetector. The real one reads the front camera; here there is no camera, so the detector
// only keeps its settings and whether detection runs, and NO callback ever fires by itself: it
// never passes. A test drives it through the simulate* methods, which call the listener the app
// set (on the calling thread) and return false, doing nothing, when no listener is set or, for
// the detection events, when detection is not running.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.view.SurfaceView;

public class AliveDetector {
    private static AliveDetector sInstance;

    private Context mContext;
    private SurfaceView mPreview;
    private String mBusinessId;
    private DetectedListener mListener;
    private boolean mDebugMode;
    private int mSensitivity;
    private long mTimeOut;
    private boolean mDetecting;

    private AliveDetector() {
    }

    public static synchronized AliveDetector getInstance() {
        if (sInstance == null) {
            sInstance = new AliveDetector();
        }
        return sInstance;
    }

    public void init(Context context, SurfaceView preview, String businessId) {
        mContext = context;
        mPreview = preview;
        mBusinessId = businessId;
        // Because init clears the listener, one set before init is lost, and every simulate* hook
        // then returns false until setDetectedListener is called again.
        mListener = null;
        mDetecting = false;
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public void setDetectedListener(DetectedListener listener) {
        mListener = listener;
    }

    public void setSensitivity(int sensitivity) {
        mSensitivity = sensitivity;
    }

    public void setTimeOut(long timeOut) {
        mTimeOut = timeOut;
    }

    public void startDetect() {
        mDetecting = true;
    }

    public void stopDetect() {
        mDetecting = false;
    }

    public void destroy() {
        mDetecting = false;
        mListener = null;
        mPreview = null;
        mContext = null;
    }

    public boolean isDetecting() {
        return mDetecting;
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public int getSensitivity() {
        return mSensitivity;
    }

    public long getTimeOut() {
        return mTimeOut;
    }

    // ---- test hooks: only a test's own call produces a detector event ----

    /** Test hook: the camera opened (or failed to). */
    public boolean simulateReady(boolean isInitSuccess) {
        if (mListener == null) {
            return false;
        }
        mListener.onReady(isInitSuccess);
        return true;
    }

    /** Test hook: the detector announces the actions it will ask for. */
    public boolean simulateActionCommands(ActionType... actionTypes) {
        if (mListener == null || !mDetecting) {
            return false;
        }
        mListener.onActionCommands(actionTypes);
        return true;
    }

    /** Test hook: a new state of the current action (an action, ACTION_PASSED or ACTION_ERROR). */
    public boolean simulateStateTip(ActionType actionType, String stateTip) {
        if (mListener == null || !mDetecting) {
            return false;
        }
        mListener.onStateTipChanged(actionType, stateTip);
        return true;
    }

    /** Test hook: all actions done, the result is being checked. */
    public boolean simulateCheck() {
        if (mListener == null || !mDetecting) {
            return false;
        }
        mListener.onCheck();
        return true;
    }

    /** Test hook: the check's result; detection stops. */
    public boolean simulatePassed(boolean isPassed, String token) {
        if (mListener == null || !mDetecting) {
            return false;
        }
        mDetecting = false;
        mListener.onPassed(isPassed, token);
        return true;
    }

    /** Test hook: an error; detection stops. */
    public boolean simulateError(int code, String msg, String token) {
        // Unlike the other detection hooks, an error reaches the listener even while detection is
        // stopped, and detection is left stopped.
        if (mListener == null) {
            return false;
        }
        mDetecting = false;
        mListener.onError(code, msg, token);
        return true;
    }

    /** Test hook: the time-out ran out; detection stops. */
    public boolean simulateOverTime() {
        if (mListener == null || !mDetecting) {
            return false;
        }
        mDetecting = false;
        mListener.onOverTime();
        return true;
    }
}
