/*
 * Base activity whose init only calls an immersive-bar hook, which does nothing unless a subclass
 * overrides it.
 */
package com.wellenia.mask.base

import android.os.Bundle

import com.calrolix.library.base.BaseActivity

abstract class MaskBaseActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        initImmersionBar()
    }

    /*** 初始化沉浸式  */
    protected open fun initImmersionBar() {}
}
