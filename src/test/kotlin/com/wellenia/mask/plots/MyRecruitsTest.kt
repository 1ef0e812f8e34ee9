/*
 * Covers two list pages reached from the Mine tab: the member's own recruits, with a bottom sheet
 * to refresh or delete one, and the crews the member created. openFromMine logs in, switches to
 * the Mine tab and taps the entry with the given view id. It sets main, which every later
 * currentFragment call reads. The sheet rows have no ids, so View.list finds the sheet's list and
 * tapSheetItem picks a row by position.
 */
package com.wellenia.mask.plots

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.netease.nimlib.sdk.NimServer
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.recruit.MyCreatedGroupFragment
import com.wellenia.mask.ui.recruit.MyRecruitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyRecruitsTest : AppTestBase() {

    private lateinit var main: MainActivity

    private fun openFromMine(id: Int) {
        main = loginAndOpenMain()
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMine.performClick()
        val mine = mainFragment.childFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        mine.binding.root.findViewById<View>(id).performClick()
    }

    /**
     * Depth-first: returns the first RecyclerView in the tree, or null; a view that is neither a
     * list nor a group ends its branch.
     */
    private fun View.list(): androidx.recyclerview.widget.RecyclerView? {
        if (this is androidx.recyclerview.widget.RecyclerView) return this
        if (this !is ViewGroup) return null
        return (0 until childCount).firstNotNullOfOrNull { getChildAt(it).list() }
    }

    /** Taps row [index] of the latest bottom sheet (刷新, 删除). */
    private fun tapSheetItem(index: Int) {
        ShadowDialog.getLatestDialog().window!!.decorView.list()!!.row(index).performClick()
    }

    @Test
    fun refreshAndDeleteMyRecruit() {
        // The member and the recruit exist before openFromMine, so the list already has the
        // recruit when it first loads.
        val me = server.addMember("13800000001", "abc12345", 1, "测试用户")
        val id = server.publishRecruitAs(me.id, "长安夜雨", "书生")
        openFromMine(R.id.tvMyRecruit)
        idleUntil { currentFragment(main) is MyRecruitFragment }
        val mine = currentFragment(main) as MyRecruitFragment
        idleUntil { mine.binding.recyclerView.adapter!!.itemCount == 1 }

        val adapter = mine.binding.recyclerView.adapter as com.wellenia.mask.ui.recruit.adapter.MyRecruitAdapter
        // Kept by reference: a reload fills the list with new objects, which the !== check below
        // detects.
        val before = adapter.data[0]
        mine.binding.recyclerView.row(0).performClick()
        tapSheetItem(0)   // 刷新
        idleUntil { ShadowToast.getTextOfLatestToast() == "刷新成功" }
        idleUntil { adapter.data.isNotEmpty() && adapter.data[0] !== before }   // the list is reloaded

        // Lets the repeated-tap guard pass before the row is tapped a second time.
        waitTapGuard()
        mine.binding.recyclerView.row(0).performClick()
        tapSheetItem(1)   // 删除
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()
        idleUntil { mine.binding.recyclerView.adapter!!.itemCount == 0 }
        // Deletion only flags the backend record as removed, so the map lookup still finds it.
        assertTrue(server.state.recruits[id]!!.removed)
    }

    @Test
    fun createACrewAndPickIt() {
        openFromMine(R.id.tvMyCreatedGroup)
        idleUntil { currentFragment(main) is MyCreatedGroupFragment }
        val crews = currentFragment(main) as MyCreatedGroupFragment
        crews.binding.tvCreate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("夜雨剧社")
        dialog.findViewById<TextView>(R.id.tv_ui_confirm).performClick()
        // A second dialog asks for agreement before the crew is created.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()   // 已阅并同意
        idleUntil { crews.binding.recyclerView.adapter!!.itemCount == 1 }
        val me = server.memberByMobile("13800000001")!!
        // Creating the crew also makes exactly one team for me on NimServer.
        assertEquals(1, NimServer.teamsOf(me.id).size)

        crews.binding.recyclerView.row(0).performClick()
        // Tapping the crew leaves the list page; the test checks only that it navigated away.
        idleUntil { currentFragment(main) !is MyCreatedGroupFragment }
    }
}
