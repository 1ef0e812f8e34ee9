/*
 * Robolectric tests of the VIP centre, reached from a logged-in main screen by clicking either the
 * Mine tab's entry or the home header's VIP icon. `vipCenterStartedBy` catches the intent that
 * click started and builds the VIP activity from it, keeping the activity controller in a shared
 * field that the rotation check later recreates. The page helpers wait until a plan page of the
 * wanted class exists with a view before its buy button is read. The tests check each plan's
 * button price, which tab opens first for a supreme member, and that buying without WeChat leaves
 * the fake server's orders and member level untouched.
 */
package com.wellenia.mask.vip

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.mine.VipCenterActivity
import com.wellenia.mask.ui.mine.VipCenterFragment
import com.wellenia.mask.ui.mine.VipCommonFragment
import com.wellenia.mask.ui.mine.VipSupremeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import com.wellenia.mask.repository.GlobalRepository
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipCenterTest : AppTestBase() {

    /**
     * Assigned only in `vipCenterStartedBy`, so a test must open the centre before calling
     * `recreate()` on it.
     */
    private lateinit var controller: ActivityController<VipCenterActivity>

    /** Logs in, clicks the Mine tab's entry and builds the VIP centre the click started. */
    private fun openVipCenterFromMine(main: MainActivity = loginAndOpenMain()): VipCenterFragment {
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.requireView().findViewById<View>(R.id.tvTabMine).performClick()
        idleUntil { true }
        val mine = mainFragment.childFragmentManager.fragments.first { it is MineFragment }
        mine.requireView().findViewById<View>(R.id.tvVipCenter).performClick()
        return vipCenterStartedBy(main)
    }

    private fun vipCenterStartedBy(from: Activity): VipCenterFragment {
        // The started intent may be recorded on the activity's shadow or on the application's
        // shadow, so the activity is checked first and the application second.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The `!!` makes the test fail at once if the click started no activity at all.
        assertEquals(VipCenterActivity::class.java.name, intent!!.component!!.className)
        controller = Robolectric.buildActivity(VipCenterActivity::class.java, intent).setup()
        return currentFragment(controller.get(), R.id.fragment_vip) as VipCenterFragment
    }

    private fun pager(center: VipCenterFragment): ViewPager = center.requireView().findViewById(R.id.viewPager)

    private fun page(center: VipCenterFragment, cls: Class<out Fragment>): Fragment {
        // Waiting for a non-null view as well as the instance keeps `buyButton` from calling
        // `requireView()` on a page that has not yet built its view.
        idleUntil { center.childFragmentManager.fragments.any { cls.isInstance(it) && it.view != null } }
        return center.childFragmentManager.fragments.first { cls.isInstance(it) }
    }

    private fun buyButton(page: Fragment): TextView = page.requireView().findViewById(R.id.btnOpenVip)

    @Test
    fun theVipCentreShowsTheTwoPlansOnTheirTabs() {
        val center = openVipCenterFromMine()
        // A count of 2 means the adapter holds both plans, common at index 0 and supreme at index
        // 1.
        idleUntil { pager(center).adapter?.count == 2 }
        assertEquals(0, pager(center).currentItem)
        val common = page(center, VipCommonFragment::class.java)
        idleUntil { buyButton(common).text.isNotEmpty() }
        assertEquals("30元/月 立即开通", buyButton(common).text.toString())

        // Moving to index 1 is what leads the pager to hold the supreme page that `page` then
        // waits for.
        pager(center).currentItem = 1
        val supreme = page(center, VipSupremeFragment::class.java)
        idleUntil { buyButton(supreme).text.isNotEmpty() }
        assertEquals("68元/月 立即开通", buyButton(supreme).text.toString())

        // a rotation rebuilds the pages, each with its own plan
        val restored = currentFragment(controller.recreate().get(), R.id.fragment_vip) as VipCenterFragment
        // The recreated activity holds a new centre fragment, so the supreme page is looked up
        // again under it rather than reused.
        val restoredSupreme = page(restored, VipSupremeFragment::class.java)
        idleUntil { buyButton(restoredSupreme).text.isNotEmpty() }
        assertEquals("68元/月 立即开通", buyButton(restoredSupreme).text.toString())
    }

    @Test
    fun theVipCentreOpensOnTheSavedTab() {
        // the home header opens the centre on the supreme tab for a supreme member
        val main = loginAndOpenMain()
        // Raises the logged-in member to level 2 on the fake server, valid for one more day
        // (86,400,000 ms is 24 hours).
        server.state.members.values.first { it.mobile == "13800000001" }.apply {
            vipLevel = 2
            vipExpireTime = System.currentTimeMillis() + 86_400_000L
        }
        // the Mine tab fetches the member again
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.requireView().findViewById<View>(R.id.tvTabMine).performClick()
        // The header click reads the repository's cached user, so the test waits until the
        // refetched member shows level 2.
        idleUntil { GlobalContext.get().get<GlobalRepository>().userBean.value?.vipLevel == 2 }
        // Matched by simple name, since the home fragment's class is not imported here.
        val home = mainFragment.childFragmentManager.fragments.first { it.javaClass.simpleName == "HomeFragment" }
        home.requireView().findViewById<View>(R.id.ivVip).performClick()
        val center = vipCenterStartedBy(main)
        idleUntil { pager(center).adapter?.count == 2 }
        // Index 1 is the supreme tab, chosen from the member's level 2.
        assertEquals(1, pager(center).currentItem)
    }

    @Test
    fun buyingAPlanWithoutWeChatLeavesTheOrderUnpaidAndTheLevelUnchanged() {
        val center = openVipCenterFromMine()
        idleUntil { pager(center).adapter?.count == 2 }
        val common = page(center, VipCommonFragment::class.java)
        idleUntil { buyButton(common).text.isNotEmpty() }
        buyButton(common).performClick()
        idleUntil { true }

        // The test environment has no WeChat installed, so the click must show the not-installed
        // message instead of starting a payment.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mask_wx_uninstalled), ShadowToast.getTextOfLatestToast())
        // An empty order map shows the failed purchase sent no order to the fake server.
        assertTrue(server.state.orders.isEmpty())
        val me = server.state.members.values.first { it.mobile == "13800000001" }
        assertEquals(0, me.vipLevel)
        assertEquals("30元/月 立即开通", buyButton(common).text.toString())
    }
}
