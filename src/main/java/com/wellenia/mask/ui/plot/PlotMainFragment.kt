/*
 * Hosts the plot screen: a three-tab pager of plot lists with a title strip, a back button, and a
 * button that opens custom plots. init builds the pager and title strip first, then wires the
 * click handlers. The custom-plot button reads the shared user and app-config values from the view
 * model's repo to decide between a membership dialog and navigation.
 */
package com.wellenia.mask.ui.plot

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
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentPlotMainBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.widget.ScaleTransitionPagerTitleView
import com.wellenia.mask.viewmodel.PlotViewModel
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlotMainFragment : MaskBaseFragment<FragmentPlotMainBinding>() {

    override fun getLayoutId(): Int? = R.layout.fragment_plot_main

    /**
     * Resolved through Koin on first access without synchronization. In this file it is only read
     * inside the custom-plot click handler.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PlotViewModel>() }

    /**
     * Assigned in initMagicIndicator; touching it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>

    /**
     * Tab titles by index. Their order must match the fragments added to pagerAdapter: index 0
     * pairs with PlotListFragment(1), index 1 with PlotListFragment(5), and index 2 with
     * PlotListFragment(2).
     */
    private val channelList = arrayOf("精选剧情", "最多人玩", "我的收藏")

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initMagicIndicator()
        onClick()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivActionBarCustom.clickNoRepeat {
            // Non-VIP users may be shown a dialog offering the VIP center instead of custom plots
            val userBean = viewModel.repo.userBean.value
            // A null user skips the dialog check entirely and falls through to navigate. Only
            // vipLevel 0 takes the dialog path.
            if (userBean != null && userBean.vipLevel == 0) {
                val appConfigBean = viewModel.repo.appConfigBean.value
                if (appConfigBean != null) {
                    appConfigBean.appShow?.apply {
                        // Only a flag value of 1 shows the dialog. A null appShow or any other
                        // value falls through to navigation.
                        if (customPlotShowVipDialog == 1) {
                            CustomDialog.Builder(mContext)
                                .initData("开通会员，可自定义剧情")
                                .initConfirmAction("开通会员")
                                .setOnActionClickListener(object : OnActionClickListener {
                                    override fun onConfirmClick() {
                                        navigateVipCenter()
                                    }
                                })
                                .show()
                            // Leaves the click lambda so the navigate call below is skipped while
                            // the dialog is shown.
                            return@clickNoRepeat
                        }
                    }
                }
            }
            // Reached when the user is null, vipLevel is not 0, the config or appShow is null, or
            // the flag is not 1.
            navigate(R.id.action_plotMainFragment_to_customPlotMainFragment)
        }
    }

    private fun initMagicIndicator() {
        pagerAdapter = BaseFragmentAdapter(this)
        pagerAdapter.addFragment(PlotListFragment(1))
        pagerAdapter.addFragment(PlotListFragment(5))
        pagerAdapter.addFragment(PlotListFragment(2))
        binding.viewPager.adapter = pagerAdapter
        binding.magicIndicator.also { magicIndicator ->
            magicIndicator.setBackgroundColor(Color.TRANSPARENT)
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                // The count comes from channelList, so the adapter needs exactly as many fragments
                // as there are titles.
                override fun getCount(): Int = channelList.size
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        text = channelList[index]
                        textSize = 16f
                        setNormalColor(ContextCompat.getColor(context, R.color.text_color_sub))
                        setSelectedColor(ContextCompat.getColor(context, R.color.text_color_u))
                        setOnClickListener {
                            // Tapping a title only moves the pager. The highlight then follows
                            // through the pager binding below.
                            binding.viewPager.currentItem = index
                        }
                    }
                }

                // With no indicator, the selected tab shows only through its title color and
                // scale.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }
            }
            magicIndicator.navigator = commonNavigator
            // Forwards the pager's scroll and selection events to the indicator, so swiping the
            // pages updates the titles.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
            commonNavigator.titleContainer.also { titleContainer ->
                titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // A ColorDrawable with no color set is transparent. Its 10 dp intrinsic width
                // therefore acts as an empty gap between titles, and SHOW_DIVIDER_MIDDLE keeps the
                // gap off the outer edges.
                titleContainer.dividerDrawable = object : ColorDrawable() {
                    override fun getIntrinsicWidth(): Int = 10f.dp2px()
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            // Adds the status bar height as top margin to the action bar, so it sits below the
            // status bar instead of under it.
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
        }.init()
    }
}
