/*
 * Hosts a screen with a back button, two swipeable couple-ranking pages and a pill-shaped tab
 * indicator. init only wires the back button. The pager, its pages for ranking types 1 and 2, and
 * the indicator are built in lazyInit. Tab titles come from channelList, and their order must
 * match the page order, because a title's index is used directly as the pager position.
 * initImmersionBar makes the status bar transparent and keeps the action bar below it.
 */
package com.wellenia.mask.ui.couple

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.gyf.immersionbar.ImmersionBar
import androidx.core.content.ContextCompat
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.databinding.FragmentCoupleRankingMainBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class CoupleRankingMainFragment : MaskLazyBaseFragment<FragmentCoupleRankingMainBinding>(){
    /**
     * Index 0 titles the type-1 page and index 1 the type-2 page. The navigator's count is this
     * array's size, so adding a page needs a title here too.
     */
    private val channelList = arrayOf("最新CP", "人气CP")

    /**
     * Assigned only in initMagicIndicator, so reading it before lazyInit has run throws.
     */
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>

    override fun getLayoutId() = R.layout.fragment_couple_ranking_main

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        onClick()
    }

    override fun lazyInit() {
        initMagicIndicator()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
    }

    private fun initMagicIndicator(){
        pagerAdapter = BaseFragmentAdapter(this)
        // Pages are added in the same order as channelList.
        pagerAdapter.addFragment(CoupleRankingFragment(1))
        pagerAdapter.addFragment(CoupleRankingFragment(2))
        binding.viewPager.adapter = pagerAdapter
        binding.magicIndicator.setBackgroundResource(R.drawable.shape_bg_couple_ranking_round_indicator)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = channelList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = channelList[index]
                clipPagerTitleView.textColor = ContextCompat.getColor(context, R.color.white)
                clipPagerTitleView.clipColor = ContextCompat.getColor(context, R.color.white)
                // Tapping a title moves the pager to the page at the same index.
                clipPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // One dp in pixels, used both as the inset and as the vertical offset.
                val x = 1f.dp2px()
                // Pill-shaped indicator: 36dp tall minus a 1dp inset on each side
                indicator.lineHeight = (36f.dp2px() - 2 * x).toFloat()
                // Half the height fully rounds the ends. For example, at density 3, x is 3, the
                // height is 108 - 6 = 102 px and the radius is 51 px.
                indicator.roundRadius = indicator.lineHeight / 2
                // Offsets the line by the same 1dp inset.
                indicator.yOffset = x.toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.drawable_color_l))
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Binds the indicator to the pager so that scrolling and page changes move the highlight.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop adds the status bar height as a top margin on actionBar, so it sits
        // below the transparent status bar.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }
}
