/*
 * Discover tab screen inside the main fragment: init wires the online-member icon to a
 * navigateWithLogin call, and initImmersionBar styles the status bar. The view model resolves
 * lazily through Koin. MaskLazyBaseFragment decides when init and lazyInit run and supplies
 * binding.
 */
package com.wellenia.mask.ui.main

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.ConversationResultCallback
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.databinding.FragmentDiscoverBinding
import com.wellenia.mask.viewmodel.MainViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DiscoverFragment : MaskLazyBaseFragment<FragmentDiscoverBinding>() {


    override fun getLayoutId(): Int? {
        return R.layout.fragment_discover
    }


    /**
     * Resolved through Koin on first access; NONE mode takes no lock, so that first access must
     * come from one thread, normally the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        observe()
        onClick()
    }



    private fun onClick() {
        // The tap goes through clickNoRepeat from the shared library rather than a plain listener.
        binding.ivOnlineMember.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_onlineMemberFragment)
        }
    }


    override fun lazyInit() {

    }


    private fun getUnreadCount() {




        val callBack = object : ConversationResultCallback {
            override fun onP2PUnreadCount(unreadCount: Int) {

            }
        }
        requestConversationData(callBack)
    }




    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop adds a top margin to the actionBar view so it sits below the status
        // bar, which is painted with the main background colour.
        ImmersionBar.with(this)
            .apply {
                titleBarMarginTop(R.id.actionBar)
                statusBarColor(R.color.bg_color_main)
            }.init()
    }

    private fun observe() {

    }


}
