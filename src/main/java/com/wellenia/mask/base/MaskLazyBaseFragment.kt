/*
 * Runs lazyInit exactly once, the first time the fragment is both resumed and not hidden. isLoaded
 * guards both paths.
 */
package com.wellenia.mask.base

import androidx.databinding.ViewDataBinding

/**
 * 第一次显示时才调用 lazyInit
 */
abstract class MaskLazyBaseFragment<BD : ViewDataBinding> : MaskBaseFragment<BD>() {

    private var isLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers a fragment that was resumed while hidden and is shown later.
        if (!hidden && !isLoaded && isResumed) {
            isLoaded = true
            lazyInit()
        }
    }

    abstract fun lazyInit()
}
