/*
 * Plot community tab: a ViewPager holding two ContributePlotIndexFragment pages, headed by a
 * MagicIndicator title strip. The pager, adapter and strip are built only in lazyInit, which the
 * lazy base class calls later than init, while init only wires the publish buttons. The pages'
 * adapter order and channelList order must match, because the strip turns a title index straight
 * into a pager index. ViewPagerHelper.bind keeps strip and pager in sync both ways.
 */
package com.wellenia.mask.ui.main

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.setNoRepeatClick
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.databinding.FragmentPlotCommunityBinding
import com.wellenia.mask.ui.plot.ContributePlotIndexFragment
import com.wellenia.mask.ui.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class PlotCommunityFragment : MaskLazyBaseFragment<FragmentPlotCommunityBinding>() {


    override fun getLayoutId(): Int? {
        return R.layout.fragment_plot_community
    }


    /**
     * Created once per fragment instance and added first, so it is page 0 under channelList[0];
     * the type numbers are passed through unchanged.
     */
    private val newestFragment by lazy {
        ContributePlotIndexFragment(type = 3,)

    }
    private val recommendFragment by lazy {
        ContributePlotIndexFragment(type = 2,)

    }

    /**
     * Assigned only in initMagicIndicator; reading it before lazyInit has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        observe()
        onClick()
    }

    override fun lazyInit() {
        initMagicIndicator()
    }

    private fun onClick() {
      // The action-bar button and the in-page button share one handler, so both open the same
      // release screen.
      arrayOf(binding.btnActionBarPublish,binding.btnPublish).setNoRepeatClick{
          navigateWithLogin(R.id.action_mainFragment_to_releaseContributeFragment)
      }
    }


    /**
     * getCount returns this array's size. A title added here without a matching addFragment would
     * produce a tab whose index has no page.
     */
    private val channelList = arrayOf(
        "最新","随机"
    )
    private fun initMagicIndicator() {
        // The adapter is created on every initMagicIndicator call but reuses the same two lazily
        // created page fragments.
        pagerAdapter = BaseFragmentAdapter(this)
        pagerAdapter.addFragment(newestFragment)
        pagerAdapter.addFragment(recommendFragment)

        binding.viewPager.adapter = pagerAdapter


        // 设置背景颜色
        binding.magicIndicator.setBackgroundColor(0)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channelList.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = channelList[index]
                simplePagerTitleView.textSize = 16F
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.text_color_2)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(
                    context,
                    R.color.text_c_b
                )
                // A title tap moves the pager to the same index. The reverse direction, a swipe
                // updating the strip, comes from the ViewPagerHelper.bind call below.
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            // Returning null draws no underline, so the selected tab is shown only by the title
            // view's colour change.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // The navigator must already be set, because bind forwards pager scroll events to it.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)


        // The titleContainer exists only after the navigator is attached, hence this runs after
        // setting it.
        commonNavigator.titleContainer.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // ColorDrawable with no colour is transparent; its 60dp intrinsic width with
            // SHOW_DIVIDER_MIDDLE leaves one 60dp gap between the two titles and none at the ends.
            dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return dp2px(60f)
                }
            }
        }
    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                // The same status-bar setup as the Discover tab keeps the bar consistent when
                // switching tabs.
                titleBarMarginTop(R.id.actionBar)
                statusBarColor(R.color.bg_color_main)
            }.init()
    }

   private fun observe() {

    }


}
