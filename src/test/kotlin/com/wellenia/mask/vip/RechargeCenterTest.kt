/*
 * Opens the recharge centre from the Mine tab and checks its coin packages, that buying while the
 * required app is not installed leaves both the balance and the orders untouched, and that a tip
 * stored by the welfare sign-in is shown once. The Mine entry starts a separate
 * RechargeCenterActivity, which Robolectric only records; rechargeStartedBy takes the recorded
 * intent and builds that activity itself. packages then waits until both the list and the balance
 * have loaded before a test reads them.
 */
package com.wellenia.mask.vip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.mine.RechargeCenterActivity
import com.wellenia.mask.ui.mine.RechargeCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RechargeCenterTest : AppTestBase() {

    private fun clickMineEntry(main: MainActivity, id: Int) {
        // Here main's current fragment is taken to be the MainFragment itself, and the step ends
        // with idleUntil rather than idling the looper once.
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.requireView().findViewById<View>(R.id.tvTabMine).performClick()
        val mine = mainFragment.childFragmentManager.fragments.first { it is MineFragment }
        mine.requireView().findViewById<View>(id).performClick()
        idleUntil { true }
    }

    private fun rechargeStartedBy(from: Activity): RechargeCenterFragment {
        // The start may be recorded on the activity or on the application, so both are tried; !!
        // fails the test if neither has one.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RechargeCenterActivity::class.java.name, intent!!.component!!.className)
        // setup() creates, starts and resumes the activity with that intent, so its fragment has a
        // view to search.
        val activity = Robolectric.buildActivity(RechargeCenterActivity::class.java, intent).setup().get()
        return currentFragment(activity, R.id.fragment_recharge) as RechargeCenterFragment
    }

    private fun me() = server.memberByMobile("13800000001")!!

    /** The coin packages once the list and the balance have arrived. */
    private fun packages(center: RechargeCenterFragment): RecyclerView {
        val list = center.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil {
            // Layout is forced on each poll; three rows plus a balance equal to the server's
            // coinNum mean both the packages and the balance have arrived.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.childCount == 3 && center.requireView().findViewById<TextView>(R.id.tvBalance).text.toString() == "${me().coinNum}"
        }
        return list
    }

    @Test
    fun buyingCoinsWithoutWeChatLeavesTheBalanceUnchanged() {
        val main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvRechargeCenter)
        val center = rechargeStartedBy(main)
        val list = packages(center)
        assertEquals("60", list.getChildAt(0).findViewById<TextView>(R.id.tvGoldCoin).text.toString())
        // The price may carry two decimals, so a trailing .00 is dropped before comparing, e.g.
        // "￥6.00" and "￥6" both match.
        assertEquals("￥6", list.getChildAt(0).findViewById<TextView>(R.id.tvPrice).text.toString().removeSuffix(".00"))

        // Taken before the click so the server balance and the shown balance can both be checked
        // against it afterwards.
        val coins = me().coinNum
        list.getChildAt(1).performClick()
        idleUntil { true }
        // With the required app missing, the page shows the uninstalled string resource, creates
        // no order and leaves coinNum as it was.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mask_wx_uninstalled), ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.orders.isEmpty())
        assertEquals(coins, me().coinNum)
        assertEquals("$coins", center.requireView().findViewById<TextView>(R.id.tvBalance).text.toString())
    }

    @Test
    fun theSignInMessageIsShownOnceInTheRechargeCentre() {
        val main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvWelfareCenter)
        currentFragment(main).requireView().findViewById<View>(R.id.itemSignIn).performClick()
        // Signing in stores a tip under rechargeTipMessage in the shared preferences, and the
        // recharge centre shows it when it opens.
        idleUntil { SPUtils.getString("rechargeTipMessage").orEmpty().isNotEmpty() }
        val tip = SPUtils.getString("rechargeTipMessage")
        val center = rechargeStartedBy(main)
        packages(center)
        // the tip comes up 300 ms after the page opens and is then forgotten
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(tip, dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // The stored tip is cleared once shown, so a later visit does not show it again.
        assertEquals("", SPUtils.getString("rechargeTipMessage"))
    }
}
