/*
 * Extends CollapsingToolbarLayout to report content scrim changes. The overridden setScrimsShown
 * always lets the parent update first. It then compares the new value with the last state it saw
 * and notifies the listener only on a change, so repeated calls with the same value stay silent.
 */
package com.wellenia.mask.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * CollapsingToolbarLayout that reports when its content scrim is shown or hidden.
 * Java, so that callers may override the listener with a nullable or a non-null layout parameter.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener mListener;
    /**
     * Starts false, so a first call with false reports nothing and a first call with true reports.
     */
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(@NonNull Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (mScrimsShown == shown) {
            return;
        }
        mScrimsShown = shown;
        if (mListener != null) {
            mListener.onScrimsStateChange(this, shown);
        }
    }

    /**
     * Null clears the listener. The state is still tracked, so a listener set later hears only the
     * next change.
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
