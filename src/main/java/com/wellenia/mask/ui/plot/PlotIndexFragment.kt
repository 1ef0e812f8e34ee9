/*
 * Shows a plot screen with two swipeable tabs, each a PlotCategoryFragment, under a clickable
 * title strip that stays in sync with the pager. init builds the pager and indicator first, then
 * wires the click handlers. The custom-plot button reads user and app-config values held in the
 * view model's repo. It either shows a membership dialog or goes to the first customize step.
 * initImmersionBar places the action bar below the status bar and tints the status bar.
 */
package com.wellenia.mask.ui.plot

import android.content.Context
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
import com.wellenia.mask.databinding.FragmentPlotIndexBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.widget.ScaleTransitionPagerTitleView
import com.wellenia.mask.viewmodel.PlotViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlotIndexFragment : MaskBaseFragment<FragmentPlotIndexBinding>() {

    /*ViewModel*/
    val viewModel by viewModel<PlotViewModel>()

    /*ViewPagerAdapter*/
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>
    /*标题集合*/
    private val channelList = arrayOf("精选剧情", "我的剧情")

    override fun getLayoutId(): Int = R.layout.fragment_plot_index

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initMagicIndicator()
        onClick()
    }

    /*点击事件*/
    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.btnCustomPlot.clickNoRepeat {
            // A null user or level gives null, which fails the == 0 test below, so that user goes
            // straight to the customize screen.
            val vipLevel = viewModel.repo.userBean.value?.vipLevel

           if (vipLevel == 0) {
               val showVipDialog = viewModel.repo.appConfigBean.value?.appShow?.customPlotShowVipDialog
               // Only a flag of exactly 1 shows the dialog; a missing config or any other value
               // falls through to navigation. A level-0 user is blocked only when both checks
               // hold.
               if (showVipDialog == 1) {
                   CustomDialog.Builder(mContext)
                       .initData("开通会员，可自定义剧情")
                       .initConfirmAction("开通会员")
                       .setOnActionClickListener(object : OnActionClickListener {
                           override fun onConfirmClick() {
                               navigateVipCenter()
                           }
                       }).show()
                   // Returning here stops the click from also navigating, so from this branch the
                   // only way on is confirming the dialog, which opens the VIP center.
                   return@clickNoRepeat
               }
            }
            navigate(R.id.action_plotIndexFragment_to_customizePlotStepOneFragment)
        }
    }

    /**
     * 导航栏
     */
    private fun initMagicIndicator() {
        //ViewPager
        pagerAdapter = BaseFragmentAdapter(this@PlotIndexFragment)
        // In channelList order: the server's categories, then the user's own plots
        pagerAdapter.addFragment(PlotCategoryFragment(0))
        pagerAdapter.addFragment(PlotCategoryFragment(1))
        binding.viewPager.adapter = pagerAdapter
        //MagicIndicator
        binding.magicIndicator.setBackgroundColor(0)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from channelList, but the pages come from the two addFragment
            // calls. Both must change together or a title would point at a missing page.
            override fun getCount(): Int = channelList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = channelList[index]
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_hint
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_main
                    )
                )
                // Tapping a title moves the pager. The reverse sync, where swiping updates the
                // selected title, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            // Returning null draws no indicator under the titles, so selection shows only through
            // the title's normal and selected colors.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.magicIndicator.navigator = commonNavigator
        //Bind
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        //SetDivider
        val titleContainer: LinearLayout = commonNavigator.titleContainer // 得到其下的titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A plain ColorDrawable has no intrinsic width, so this override makes each middle divider
        // a 10dp gap between titles. No color is set, so the divider stays transparent.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return dp2px(10f)
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop moves the actionBar view down by the status bar height. These settings
        // apply only when init() runs last.
        with(ImmersionBar.with(this)) {
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
            init()
        }
    }

}
