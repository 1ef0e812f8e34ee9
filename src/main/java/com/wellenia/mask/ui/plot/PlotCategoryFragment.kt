/*
 * Shows a strip of category tabs in a MagicIndicator tied to a ViewPager, with each tab's title
 * taken from channelList. A type of 0 takes its categories from PlotViewModel: it reuses the
 * repository's cached list when that list has entries, and otherwise requests the list, which then
 * arrives through the observer registered in init. Any other type uses three fixed local
 * categories. Every path ends in initMagicIndicator, which builds a new pager adapter and
 * navigator from channelList.
 */
package com.wellenia.mask.ui.plot

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding

import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.bean.response.PlotCategoryBean
import com.wellenia.mask.databinding.FragmentPlotCategoryBinding
import com.wellenia.mask.viewmodel.PlotViewModel

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *   描述    剧本分区
 */
class PlotCategoryFragment() :
    MaskLazyBaseFragment<FragmentPlotCategoryBinding>() {

    // A page restored by the system gets no constructor arguments, so they are kept in arguments
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }

    /**
     * Zero selects the repository-backed category list, and any other value selects the fixed
     * categories.
     */
    @Param
    private var type = 0

    private val viewModel: PlotViewModel by viewModel()
    /**
     * The navigator adapter reads this field live in getCount and getTitleView, so the list
     * assigned here before the strip draws decides the tabs.
     */
    var channelList: ArrayList<PlotCategoryBean> = arrayListOf()

    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>
    override fun getLayoutId(): Int? {
        return R.layout.fragment_plot_category
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Registered in init, ahead of the lazy load.
        observe()
    }

    private fun observe() {
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
        }
        // Errors go to the base class's handler, while a list response replaces channelList and
        // rebuilds the tabs.
        viewModel.plotCategoryListResponse.observe(this) {
            // The cast needs the response to be an ArrayList at runtime, and any other List
            // implementation throws ClassCastException.
            channelList = it as ArrayList<PlotCategoryBean>
            initMagicIndicator()
        }
    }

    /**
     * 加载数据，懒加载
     */
    override fun lazyInit() {
        if (type == 0) {
            // A null cached list and an empty one both count as missing, so an empty cache leads
            // to a fresh request rather than an empty strip.
            if (viewModel.repo.plotCategoryList.value == null || viewModel.repo.plotCategoryList.value?.isNullOrEmpty() == true) {
                viewModel.getPlotCategoryList()
            } else {
                // Reuses the cached list directly, skipping the request and the observer round
                // trip.
                channelList = viewModel.repo.plotCategoryList.value as ArrayList<PlotCategoryBean>
                initMagicIndicator()
            }
        } else {
            // The order of these adds is the tab order, left to right.
            channelList.add(PlotCategoryBean(103, "我创建的"))
            channelList.add(PlotCategoryBean(101, "我喜欢的"))
            channelList.add(PlotCategoryBean(102, "我玩过的"))
            initMagicIndicator()
        }
    }

    /**
     * 初始化指示器,来做tab标签
     */
    private fun initMagicIndicator() {
        // A new adapter is made on each call, so a later response replaces the pager's adapter
        // instead of adding to the old one.
        pagerAdapter = BaseFragmentAdapter(this)
        if (type == 0) {
            if (viewModel.repo.plotCategoryList.value != null) {
                for (bean in viewModel.repo.plotCategoryList.value!!) {
                }
            }
        }

        // 设置适配器
        binding.viewPager.adapter = pagerAdapter

        // 第一步：先实例化CommonNavigator，即MagicIndicator默认的导航
        val commonNavigator = CommonNavigator(context)
        // Keeps the selected title at about 35% of the strip's width when the titles scroll.
        commonNavigator.scrollPivotX = 0.35f
        // 第二步：设置标题的适配器，添加IPagerTitleView
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // 动态的设置有几个标题
            override fun getCount(): Int {
                return channelList.size
            }

            // 根据下标index设置新的标题pageTitleView
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // 创建默认的pageTitleView。SimplePagerTitleView已经实现了判断当前页面的逻辑，
                // 如果滑到当前的则被选中，否则没被选中，根据被不被选中来改变字体的颜色
                val pageTitleView = SimplePagerTitleView(context)
                pageTitleView.text = channelList[index].name
                // 默认字体颜色
                pageTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.text_color_main)
                // 被选中的字体颜色
                pageTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.text_color_n)
                // 设置每一个item的点击事件
                pageTitleView.setOnClickListener {
                    // index是当前位置的标题的下标，也就是当前的item的下标
                    binding.viewPager.currentItem = index
                }
                // A click only moves the pager, and the highlight follows through the
                // ViewPagerHelper binding set up at the end of this method.
                return pageTitleView
            }

            // 设置指示器，包裹在选中标题外的背景块
            override fun getIndicator(context: Context): IPagerIndicator {
                // 实例化一个包裹式的指示器
                val indicator = WrapPagerIndicator(context)
                // 设置指示器颜色
                indicator.fillColor =
                    ContextCompat.getColor(context, R.color.drawable_color_y)
                // The wrap indicator draws a filled block sized to the selected title.
                return indicator
            }
        })
        // 第四步：最最最最最最核心的地方，就是设置自定义的 CommonNavigator
        binding.magicIndicator.navigator = commonNavigator
        // 把 MagicIndicator 绑定到 ViewPager 上，二次加强两者之间的关系
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * 设置沉浸式状态栏
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pushes the view with id actionBar down by the status bar's height and tints the status
        // bar with the main background colour.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
