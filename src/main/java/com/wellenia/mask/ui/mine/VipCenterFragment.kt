/*
 * Shows a membership center with two tabbed pages, one per price plan. Startup registers the back
 * button and the view-model observers, shows a loading dialog, then requests the price list. When
 * the list arrives, it builds the pager and the tab strip from it and opens the tab index stored
 * in preferences. Both the success and the error path close the shared loading dialog.
 */
package com.wellenia.mask.ui.mine

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.calrolix.library.base.BaseFragmentAdapter
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.GoodsPriceBean
import com.wellenia.mask.databinding.FragmentVipCenterBinding
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.ui.widget.ScaleTransitionPagerTitleView
import com.wellenia.mask.viewmodel.RechargeViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * vip中心
 */
class VipCenterFragment : MaskBaseFragment<FragmentVipCenterBinding>() {
    /**
     * Lazy with no synchronization, so it is only safe to read from the main thread, where
     * lifecycle callbacks run.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<RechargeViewModel>() }
    /**
     * Only assigned inside initMagicIndicator, so nothing may touch it before a valid price list
     * has arrived.
     */
    private lateinit var pagerAdapter: BaseFragmentAdapter<MaskBaseFragment<ViewDataBinding>>
    /**
     * Read from preferences once per fragment instance and defaults to 0 when no value is stored;
     * later writes to the key are not picked up.
     */
    private val currentPosition by lazy { SPUtils.getInt("vipTabPosition") ?: 0 }
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_vip_center
    }

    /**
     * Observers are attached before the request is sent, so the response cannot be missed.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        onClick()
        observe()
        showLoadingDialog()
        viewModel.getVipPriceList()
    }

    private fun observe() {
        viewModel.run {
            // Hides the dialog after the error is handled so a failed request does not leave the
            // spinner showing.
            errorResponse.observe(this@VipCenterFragment, Observer {
                handleErrorResponse(it)
                hideLoadingDialog()
            })
            vipPriceListResponse.observe(this@VipCenterFragment, Observer {
                hideLoadingDialog()
                // The pages index the list at 0 and 1, so any other size leaves the screen without
                // tabs; the dialog is already hidden by then.
                if (it.size != 2) {
                    return@Observer
                }
                initMagicIndicator(it)
            })
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBarMarginTop(R.id.actionBar)
            transparentStatusBar()
        }.init()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { mActivity.finish() }
    }

    /**
     * The order matches the pages: index 0 is the common page and index 1 is the supreme page.
     */
    val channelList = arrayOf("普通会员", "钻石会员")

    /**
     * Page i receives priceBeanList[i]; the navigator takes its count from channelList, so the two
     * must stay the same length.
     */
    private fun initMagicIndicator(priceBeanList: List<GoodsPriceBean>) {
        pagerAdapter = BaseFragmentAdapter(this)
        val viewPager = binding.viewPager
        pagerAdapter.addFragment(VipCommonFragment(priceBeanList[0]))
        pagerAdapter.addFragment(VipSupremeFragment(priceBeanList[1]))
        viewPager.adapter = pagerAdapter
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)

        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channelList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = channelList[index]
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.text_color_l)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.white)
                // Tapping a title switches the pager, and the bound indicator follows through
                // ViewPagerHelper.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY keeps the line at the fixed 20dp width instead of stretching to the
                // title width; the 1dp radius on a 2dp line gives fully round ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dp2px(2f).toFloat()
                indicator.lineWidth = dp2px(20f).toFloat()
                indicator.roundRadius = dp2px(1f).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.white))
                return indicator
            }
        }
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // Set after binding so the indicator starts on the restored tab; with two pages the stored
        // value is expected to be 0 or 1.
        binding.viewPager.currentItem = currentPosition

        //便捷方法，修改顶部tab之间的分割线
        val titleContainer = navigator.titleContainer // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws only between titles, so two tabs get a single divider.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A default ColorDrawable has no color, so the divider only adds a blank 56dp gap through
        // its intrinsic width.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return dp2px(56f)
            }
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
