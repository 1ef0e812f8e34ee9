/*
 * Builds a two-tab screen of the user's own published content. Two lazily created child fragments
 * are added to a fragment adapter behind the view pager. A MagicIndicator tab bar is built from
 * channelList and bound to that pager. Tapping a title changes the pager page, and swiping the
 * pager moves the title colours and the line indicator through ViewPagerHelper.
 */
package com.wellenia.mask.ui.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentPersonalIndexBinding
import com.wellenia.mask.ui.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PersonalIndexFragment : MaskBaseFragment<FragmentPersonalIndexBinding>() {
    /**
     * Assigned only in initMagicIndicator, so reading it before init has run throws an
     * uninitialized-property error.
     */
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>
    /**
     * Its size sets the tab count, and index i titles the page at adapter position i, so its order
     * must match the addFragment order in initMagicIndicator.
     */
    val channelList = arrayOf(
        "剧情",
        "悄悄话"
    )

    /**
     * Created on first access inside initMagicIndicator, so each property keeps one instance for
     * the life of this fragment.
     */
    private val myPublishedPlotFragment by lazy {
        MyPublishedPlotFragment()
    }
    private val myPublishedWhisperFragment by lazy {
        MyPublishedWhisperFragment()
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_personal_index
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        onClick()
        initMagicIndicator()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    private fun initMagicIndicator() {
        // The adapter is built with this fragment as its owner, and the pages are added before it
        // is attached to the pager.
        pagerAdapter = BaseFragmentAdapter(this)
        pagerAdapter.addFragment(myPublishedPlotFragment)
        pagerAdapter.addFragment(myPublishedWhisperFragment)
        binding.viewPager.adapter = pagerAdapter
        // 上方导航指示器
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        // Uses the fragment's nullable context, so this must run while the fragment is attached,
        // as it does from init.
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channelList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = channelList[index]
                colorTransitionPagerTitleView.textSize = 18f
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.text_color_2)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.text_color_c)
                // Setting currentItem scrolls the pager, and the later ViewPagerHelper binding
                // turns that scroll into title and indicator movement.
                colorTransitionPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 18dp instead of stretching
                // it to the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dp2px(4f).toFloat()
                // 指示器宽度
                indicator.lineWidth = dp2px(18f).toFloat()
                // 指示器圆角半径
                indicator.roundRadius = dp2px(2f).toFloat()
                // The two line ends follow different curves, accelerate and decelerate(2.0), so
                // the line changes length while it slides between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.text_color_c))
                return indicator
            }
        }
        binding.magicIndicator.navigator = navigator
        // Forwards the pager's scroll and page-select callbacks to the indicator, which is why the
        // adapter and navigator are both set first.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
