/*
 * Hosts two swipeable invite pages, "在线" and "好友", below a back button. Each page is built with
 * the same gender and plotId. initMagicIndicator adds the pages to a pager adapter in the same
 * order as the channelList titles. It then builds a title bar and binds it to the pager, so
 * swiping and tapping a title stay in sync. plotId arrives as a String and is turned into a Long
 * when each page is created, so a non-numeric value throws NumberFormatException.
 */
package com.wellenia.mask.ui.recruit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentInviteIndexBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class InviteIndexFragment : MaskBaseFragment<FragmentInviteIndexBinding>() {

    /**
     * Assigned in initMagicIndicator, so reading it before init runs throws.
     */
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>

    /**
     * Title at index 0 belongs to the online page and index 1 to the friend page, matching the
     * order the pages are added.
     */
    val channelList = arrayOf("在线", "好友")

    @Param
    private lateinit var plotId: String

    @Param
    private var gender = 0

    override fun getLayoutId(): Int = R.layout.fragment_invite_index

    /**
     * Created on first access, which happens inside init, rather than when this fragment is
     * constructed.
     */
    private val onlineFragment: InviteOnlineFragment by lazy {
        InviteOnlineFragment(gender, plotId.toLong())
    }
    private val friendFragment: InviteFriendFragment by lazy {
        InviteFriendFragment(gender, plotId.toLong())
    }

    override fun init(savedInstanceState: Bundle?) {

        super.init(savedInstanceState)
        onClick()
        initMagicIndicator()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            this.navigateBack()
        }

    }

    private fun initMagicIndicator() {
        pagerAdapter = BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>(this)

        // The order here must match channelList, because titles are matched to pages by index.
        pagerAdapter.addFragment(onlineFragment)
        pagerAdapter.addFragment(friendFragment)
        binding.viewPager.adapter = pagerAdapter

        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The title count comes from channelList, so it and the number of added pages must
            // stay equal.
            override fun getCount(): Int = channelList.size
            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null draws no underline, so selection shows only through title color.
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Fades between the normal and selected colors as the pager scrolls.
                val commonPagerTitleView = ColorTransitionPagerTitleView(context)
                commonPagerTitleView.text = channelList[index]
                commonPagerTitleView.textSize = 17F
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.text_color_hint))
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_color_main))
                // Tapping a title moves the pager, and the binding below moves the title selection
                // when the user swipes.
                commonPagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

        }
        binding.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // Dividers go only between titles, not before the first or after the last.
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The divider draws no visible color. LinearLayout takes its width from getIntrinsicWidth,
        // so it acts as a 20dp gap between titles.
        commonNavigator.titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return 20F.dp2px()
            }
        }

    }

    /**
     * Keeps the action bar below the status bar and colors the status bar to match the page
     * background.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
