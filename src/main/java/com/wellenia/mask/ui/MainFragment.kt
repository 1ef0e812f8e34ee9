/*
 * Hosts the five main tabs in a ViewPager and keeps the tab labels in step with the current page.
 * init builds the pages and links the labels and the pager in both directions. It asks
 * MainViewModel for member info and app config. It also registers a recent-contact observer that
 * turns each change into an "updateUnreadCount" message on the shared LiveBus channel. The same
 * channel tells this fragment to open the profile page or the new-user plot page, and onDestroy
 * unregisters the observer.
 */
package com.wellenia.mask.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.common.clickNoRepeat
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentMainBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.ui.main.DiscoverFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.main.MessageFragment
import com.wellenia.mask.ui.main.PlotCommunityFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 主页: 首页、剧社、发现、消息、我的 五个标签
 */
class MainFragment : MaskBaseFragment<FragmentMainBinding>() {

    /**
     * Resolved through Koin on first use, which must come after the fragment is attached.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    /**
     * The labels are in the same order as the pages added in init, so a label's index is its page
     * index; for example, index 3 is the message tab.
     */
    private val tabs by lazy {
        listOf(binding.tvTabHome, binding.tvTabCommunity, binding.tvTabDiscover, binding.tvTabMessage, binding.tvTabMine)
    }

    /**
     * 最近会话有变化(新消息、未读数): 通知消息列表和漂流瓶会话列表刷新
     */
    private val recentContactObserver = Observer<List<RecentContact>> {
        // The contact list is not read. Through EventLiveData, postValue hands each message to the
        // main thread separately, so changes that arrive close together are not merged into one.
        viewModel.defUI.msgEvent.postValue(Message(0, "updateUnreadCount"))
    }

    /** 完善资料页每次离开(包括去选头像)都发 interestingPlot, 新人快速入戏只打开一次 */
    private var interestingPlotOpened = false

    override fun getLayoutId() = R.layout.fragment_main

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val pagerAdapter = BaseFragmentAdapter<Fragment>(this)
        pagerAdapter.addFragment(HomeFragment())
        pagerAdapter.addFragment(PlotCommunityFragment())
        pagerAdapter.addFragment(DiscoverFragment())
        pagerAdapter.addFragment(MessageFragment())
        pagerAdapter.addFragment(MineFragment())
        // A limit of five covers every page, so no tab page is destroyed when the user moves
        // between tabs.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swipes recolour the labels here. Taps set currentItem, which also fires this
                // listener.
                selectTab(position)
            }
        })
        // Tapping a label selects the page at that label's index.
        tabs.forEachIndexed { index, tab -> tab.clickNoRepeat { binding.viewPager.currentItem = index } }
        // Colours the labels once for the starting page, since onPageSelected is not called for
        // the initial item.
        selectTab(binding.viewPager.currentItem)
        // 已登录时启动不经过入口页: 在这里取用户资料和应用配置
        viewModel.getMemberInfo()
        viewModel.getAppConfig()
        // Paired with the call in onDestroy that passes false.
        ConversationManager.observeRecentContact(recentContactObserver)

        // The fragment itself is the owner, so messages that arrive while it is stopped are held
        // by LiveBus and handled when it starts again.
        viewModel.defUI.msgEvent.observe(this) {
            // Other texts on this shared channel, such as "updateUnreadCount", fall through and
            // are ignored here.
            when (it.msg) {
                // 注册后完善资料
                "perfectData" -> navigate(R.id.perfectPersonalDataFragment)
                // 新人快速入戏
                "interestingPlot" -> if (!interestingPlotOpened) navigate(R.id.interestingPlotFragment).also { interestingPlotOpened = true }
            }
        }
    }

    override fun onDestroy() {
        // Passing false unregisters the observer that init added.
        ConversationManager.observeRecentContact(recentContactObserver, false)
        super.onDestroy()
    }

    /**
     * Example: position 2 gives the discover label #7B61FF and the other four labels #333333.
     */
    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            tab.setTextColor(if (index == position) Color.parseColor("#7B61FF") else Color.parseColor("#333333"))
        }
    }
}
