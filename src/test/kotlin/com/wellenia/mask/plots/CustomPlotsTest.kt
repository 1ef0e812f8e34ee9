/*
 * Covers the custom plot screens: creating a plot in two steps, listing and deleting it, refusing
 * a plot with no title, and the plot index pages. openStepOne sets the server's VIP prompt flag to
 * 0 before login, refreshes home so the member's info is loaded, and walks the action bar buttons
 * to step one, waiting there for five labels. The cover is fed as a generated PNG file to the
 * picture selector's static listener. The test then checks the bytes stored on the server and the
 * pixel later shown in the list. idleUntil waits on results, while idleFor advances the main
 * looper's clock where the code waits on time.
 */
package com.wellenia.mask.plots

import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.Navigation
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.server.Png
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.plot.CustomPlotMainFragment
import com.wellenia.mask.ui.plot.CustomizePlotStepOneFragment
import com.wellenia.mask.ui.plot.CustomizePlotStepTwoFragment
import com.wellenia.mask.ui.plot.PlotCategoryFragment
import com.wellenia.mask.ui.plot.PlotIndexFragment
import com.wellenia.mask.ui.plot.PlotMainFragment
import com.wellenia.mask.ui.plot.adapter.PlotAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomPlotsTest : AppTestBase() {

    private lateinit var main: MainActivity

    /** Home -> 发布招募 -> 自定义 -> 创建 (the server lets non-VIP members create here). */
    private fun openStepOne(): CustomizePlotStepOneFragment {
        // Changed on the server's state before login, so any request the app makes after that
        // reads 0.
        server.state.customPlotShowVipDialog = 0
        main = loginAndOpenMain()
        val home = (currentFragment(main) as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // pull to refresh loads the member's info
        home.onRefresh(home.binding.smartRefreshLayout)
        // The clicks that follow run only once the refresh has put the member's info into the
        // repository.
        idleUntil { GlobalContext.get().get<GlobalRepository>().userBean.value != null }
        home.binding.btnPublish.performClick()
        idleUntil { currentFragment(main) is PlotMainFragment }
        (currentFragment(main) as PlotMainFragment).binding.ivActionBarCustom.performClick()
        idleUntil { currentFragment(main) is CustomPlotMainFragment }
        (currentFragment(main) as CustomPlotMainFragment).binding.ivActionBarCustom.performClick()
        idleUntil { currentFragment(main) is CustomizePlotStepOneFragment }
        val one = currentFragment(main) as CustomizePlotStepOneFragment
        // Five labels means the categories have arrived; clicking a label by index before then
        // would find no child.
        idleUntil { one.binding.flowLayoutLabel.childCount == 5 }
        return one
    }

    /**
     * Fills the role dialog opened from ivCover; the clicked icon sets the gender, which the
     * server stores as 1 for male and 2 for female, as createListAndDeleteACustomPlot asserts.
     */
    private fun addRole(two: CustomizePlotStepTwoFragment, name: String, male: Boolean) {
        // a tap within 500 ms of the last one is ignored
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // Tapped only after the 600 ms idle above, so two roles added one after the other each get
        // their tap.
        two.binding.ivCover.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etNickname).setText(name)
        dialog.findViewById<android.view.View>(if (male) R.id.ivMale else R.id.ivFemale).performClick()
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createListAndDeleteACustomPlot() {
        val one = openStepOne()
        // cover from the gallery, uploaded through OSS
        one.binding.ivCover.performClick()
        // An 8 by 8 PNG of one colour lets the stored bytes be compared whole, and lets the shown
        // pixel later be checked against 0xFF5AE096, the same colour with full alpha.
        val file = File.createTempFile("cover", ".png").apply { writeBytes(Png.solid(8, 8, 0x5AE096)) }
        // Calls the selector's listener directly with the temp file as the picked media.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = file.path }))
        // The compressed path becomes a link under server.url plus mask/ once the upload finishes;
        // removing server.url leaves the object key the server stored it under.
        idleUntil { one.coverCompressPath.startsWith(server.url + "mask/") }
        val key = one.coverCompressPath.removePrefix(server.url)
        assertArrayEquals(file.readBytes(), server.uploadedObject(key))

        one.binding.flowLayoutLabel.getChildAt(3).performClick()   // 悬疑
        one.binding.etPlotTitle.setText("古堡迷案")
        one.binding.etPlotContent.setText("古堡里传来一声尖叫。")
        one.binding.tvActionBarNextStep.performClick()
        idleUntil { currentFragment(main) is CustomizePlotStepTwoFragment }
        val two = currentFragment(main) as CustomizePlotStepTwoFragment
        // Roles are added in order and compared as an ordered list below, so the server must keep
        // their order.
        addRole(two, "伯爵", true)
        addRole(two, "女仆", false)
        two.binding.tvActionBarSubmit.performClick()

        // Submitting returns to the custom plot list; the new plot is then found on the server by
        // its title.
        idleUntil { currentFragment(main) is CustomPlotMainFragment }
        val plot = server.state.plots.values.first { it.title == "古堡迷案" }
        // Label index 3 was clicked and category id 4 is stored.
        assertEquals(4L, plot.categoryId)
        assertEquals(listOf("伯爵" to 1, "女仆" to 2), plot.roles.map { it.name to it.gender })
        assertTrue(plot.cover!!.endsWith(key))

        val list = currentFragment(main) as CustomPlotMainFragment
        val adapter = list.binding.recyclerView.adapter as PlotAdapter
        // the list refreshes itself on "createPot" (its refresh header animates first)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // After the one-second idle lets the refresh header finish, the adapter must hold exactly
        // the new plot.
        idleUntil { adapter.data.map { it.title } == listOf("古堡迷案") }
        val rv = list.binding.recyclerView
        // measure(0, 0) passes unspecified specs, then layout fixes the bounds at 1080 by 1920, so
        // position 0 has a view holder.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // the row shows the uploaded cover, as the stand-in serves it at its link
        val cover = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ivImage)
        // The centre pixel of the shown bitmap equals the colour written into the PNG only once
        // the image has been fetched from the server's link and set on the ImageView.
        idleUntil { (cover.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == 0xFF5AE096.toInt() }

        // long press -> 删除
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The long press shows a popup window, not a dialog, so it is found through the
        // application's shadow.
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        val items = popup.contentView.findViewsWithClass(ListView::class.java).first()
        // Clicks item 0 of the first ListView in the popup; if the list has no child laid out yet,
        // the list itself is passed as the clicked view.
        items.performItemClick(items.getChildAt(0) ?: items, 0, 0)
        idleUntil { adapter.data.isEmpty() }
        // Deletion empties the list and sets deleted on the server's record of the plot.
        assertTrue(plot.deleted)
    }

    /**
     * A label and content are set but the title is not, so only the title check can refuse; the
     * toast shows at once and step one stays on screen.
     */
    @Test
    fun aPlotWithoutATitleIsRefused() {
        val one = openStepOne()
        one.binding.flowLayoutLabel.getChildAt(0).performClick()
        one.binding.etPlotContent.setText("内容")
        one.binding.tvActionBarNextStep.performClick()
        assertEquals("请填写剧情标题", ShadowToast.getTextOfLatestToast())
        assertTrue(currentFragment(main) is CustomizePlotStepOneFragment)
    }

    @Test
    fun thePlotIndexShowsTheCategoriesAndMyPlots() {
        // no screen leads here yet: it is opened through the nav graph
        main = loginAndOpenMain()
        // Navigates by destination id on the same nav host that currentFragment reads.
        Navigation.findNavController(main, R.id.fragment_main).navigate(R.id.plotIndexFragment)
        val index = indexPage()
        // Two pages: the first shows the server's categories as tabs, the second the member's own
        // lists.
        assertEquals(2, index.binding.viewPager.adapter!!.count)
        idleUntil { titles(categoryPage()) == listOf("古风", "现代", "校园", "悬疑", "奇幻") }
        index.binding.viewPager.currentItem = 1
        idleUntil { titles(categoryPage()) == listOf("我创建的", "我喜欢的", "我玩过的") }

        // a rotation rebuilds the page on show with its own tabs
        main = mainController.recreate().get()
        // After the recreate, categoryPage reads the page on show from the new main, which must
        // again be the second page with its tabs.
        idleUntil { titles(categoryPage()) == listOf("我创建的", "我喜欢的", "我玩过的") }
    }

    private fun indexPage(): PlotIndexFragment {
        idleUntil { currentFragment(main) is PlotIndexFragment }
        return currentFragment(main) as PlotIndexFragment
    }

    /** The plot index's page on show. */
    private fun categoryPage(): PlotCategoryFragment? =
        indexPage().childFragmentManager.fragments.filterIsInstance<PlotCategoryFragment>().firstOrNull { it.isResumed }

    /**
     * Gives null until the page exists and its indicator uses a CommonNavigator, so idleUntil
     * keeps waiting instead of throwing; otherwise it gives the tab titles in order.
     */
    private fun titles(page: PlotCategoryFragment?): List<String>? =
        (page?.binding?.magicIndicator?.navigator as? CommonNavigator)?.titleContainer?.let { titles ->
            (0 until titles.childCount).map { (titles.getChildAt(it) as TextView).text.toString() }
        }

    /**
     * Depth-first search: a matching view is returned without looking inside it, and children are
     * visited in index order, so the caller's first() is the outermost, first-placed ListView.
     */
    private fun <T : android.view.View> android.view.View.findViewsWithClass(cls: Class<T>): List<T> {
        if (cls.isInstance(this)) return listOf(cls.cast(this))
        if (this !is android.view.ViewGroup) return emptyList()
        return (0 until childCount).flatMap { getChildAt(it).findViewsWithClass(cls) }
    }
}
