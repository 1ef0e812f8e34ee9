/*
 * Hosts the screenwriter landing screen: a tab strip of three channel titles over a ViewPager, a
 * back button, and a release button that reaches the contribution screen through a login check.
 * init sets up observers, clicks and then the tab strip, in that order. The tab strip is a
 * MagicIndicator CommonNavigator whose adapter builds one scaling title per channel and a short
 * rounded underline. ViewPagerHelper keeps the indicator in step with the pager's scrolling and
 * selection.
 */
package com.wellenia.mask.ui.plot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentScreenwriterIndexBinding
import com.wellenia.mask.ui.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 编剧唯一入口首页
 */
class ScreenwriterIndexFragment : MaskBaseFragment<FragmentScreenwriterIndexBinding>() {

    override fun getLayoutId(): Int? = R.layout.fragment_screenwriter_index

    /**
     * Its size sets how many tabs the navigator builds, and each index is the pager page that tab
     * selects.
     */
    private val channelList = arrayOf("热门", "推荐", "最新")

    /**
     * Assigned in initMagicIndicator, so anything reading it must run after init has reached that
     * call.
     */
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        observe()
        onClick()
        initMagicIndicator()
    }

    private fun onClick() {

        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // 登录进入
        binding.btnRelease.clickNoRepeat {
            // Goes through navigateWithLogin rather than a plain navigate, so the release screen
            // is reached only along the login path.
            navigateWithLogin(R.id.action_screenwriterIndexFragment_to_releaseContributeFragment)
        }

    }


    private fun initMagicIndicator() {

        pagerAdapter = BaseFragmentAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from channelList, not from the pager adapter, so the two must
            // agree for a tab click to land on an existing page.
            override fun getCount() = channelList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = channelList[index]
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.text_color_2)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.text_color_main)
                // Clicking a title moves the pager to the same index; the indicator then follows
                // through the bind call at the end of this method.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In exact mode the line keeps the fixed 15dp width set below instead of spanning
                // the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY // 精确模式
                indicator.yOffset = dp2px(3f).toFloat() // 间距
                indicator.lineHeight = dp2px(4f).toFloat() // 线的高度
                indicator.lineWidth = dp2px(15f).toFloat() // 线的宽度
                indicator.roundRadius = dp2px(2f).toFloat() // 线的圆角弧度
                // With an accelerating start and a decelerating end, the line's two ends move at
                // different rates while it slides between tabs.
                indicator.startInterpolator = AccelerateInterpolator() // 线开始抖动程度
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.drawable_color_7))
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // 设置标题之间的间隔
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable has no color set, so it only spaces the titles. Its 30dp intrinsic width,
        // drawn only between titles, gives the three tabs two 30dp gaps and no gap at the edges.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth() = dp2px(30f)
        }

    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

    private fun observe() {}

}
