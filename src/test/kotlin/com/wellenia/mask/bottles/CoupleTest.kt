/*
 * Drives the couple screens through Robolectric against the local BackendServer: each test logs in
 * as member 13800000001 through loginAndOpenMain, then checks both what the views show and what
 * server.state holds. start adds a second member as the partner after login. couple() writes a
 * relation between the two straight into server.state, so tests that need an existing couple skip
 * the binding flow. Tip dialogs are reached through ShadowDialog.getLatestDialog. Lists are
 * measured and laid out by hand with layOut before rows are read with getChildAt.
 */
package com.wellenia.mask.bottles

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Couple
import com.wellenia.mask.server.Member
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.couple.BuildCoupleFragment
import com.wellenia.mask.ui.couple.CoupleCenterFragment
import com.wellenia.mask.ui.couple.CoupleRankingFragment
import com.wellenia.mask.ui.couple.CoupleRankingMainFragment
import com.wellenia.mask.ui.couple.CoupleWallFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.mine.DressUpCenterFragment
import com.wellenia.mask.ui.mine.MineFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CoupleTest : AppTestBase() {

    /**
     * Set by start and replaced after a recreate, so helpers such as rankingRow look up fragments
     * in the current activity, not the destroyed one.
     */
    private lateinit var main: MainActivity
    /**
     * Created only in start after login, so it is always the second member and never the logged-in
     * one.
     */
    private lateinit var partner: Member
    /**
     * Looked up on every read, so it gives the server's current record for the logged-in member;
     * the !! throws if read before loginAndOpenMain has added that member.
     */
    private val me get() = server.memberByMobile("13800000001")!!

    /**
     * Must run first in any test that uses main or partner: it logs in, opens MainActivity, adds
     * the partner, and returns the MainFragment shown in the nav host.
     */
    private fun start(): MainFragment {
        main = loginAndOpenMain()
        partner = server.addMember("13800000002", "abc12345", 2, "小红")
        return currentFragment(main) as MainFragment
    }

    /** Opens a mine tab entry by its id. */
    private inline fun <reified T : Fragment> fromMine(entry: Int): T = start().let { fromMine<T>(main, entry) }


    /**
     * Holds the server.state lock while taking an id and adding the entry, so server threads
     * handling requests never see the list mid-change; the partner is the sender and the logged-in
     * member the receiver, the same direction aPartnersCodeBindsUs expects.
     */
    private fun couple(): Couple = synchronized(server.state) {
        Couple(server.state.nextId(), partner.id, me.id).also { server.state.couples.add(it) }
    }

    /** Confirms the tip dialog if the screen shows one. */
    private fun confirmIfAsked() {
        // Every step is null-safe-called, so this does nothing when no dialog has been shown, the
        // latest one is already dismissed, or it has no btnConfirm.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnConfirm)?.performClick()
    }

    /**
     * The code appears in the dialog only after the server answers, hence the wait for non-empty
     * text; the server must map that code to the logged-in member, and confirming must put the
     * same text on the clipboard.
     */
    @Test
    fun myCoupleCodeIsShownAndCopied() {
        val build = fromMine<BuildCoupleFragment>(R.id.tvBuildCouple)
        build.binding.tvCreateCoupleCode.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvCoupleCode)?.text?.isNotEmpty() == true }
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<TextView>(R.id.tvCoupleCode).text.toString()
        assertEquals(me.id, server.state.coupleCodes[code])

        dialog.findViewById<View>(R.id.ivConfirm).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPartnersCodeBindsUs() {
        val build = fromMine<BuildCoupleFragment>(R.id.tvBuildCouple)
        // the partner makes a code through the server's endpoint
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.url + "mmMemberCpRelation/generateCode")
                .header("accessToken", server.tokenFor(partner.id))
                .post("{}".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // The JSON answer carries the code as a digit string in result, for example
        // {"result":"123456"} gives 123456; if the format differs, find returns null and the !!
        // fails the test.
        val code = Regex("\"result\":\"(\\d+)\"").find(answer)!!.groupValues[1]

        // Entering the partner's code must bind with the partner as sender and the logged-in
        // member as receiver, which the assertion below checks on the server.
        build.binding.tvWriteCoupleCode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etCoupleCode).setText(code)
        dialog.findViewById<View>(R.id.ivConfirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "结契成功" }
        assertTrue(server.state.couples.any { it.sender == partner.id && it.receiver == me.id && !it.removed })
    }

    @Test
    fun anEmptyCoupleCodeIsRefused() {
        val build = fromMine<BuildCoupleFragment>(R.id.tvBuildCouple)
        build.binding.tvWriteCoupleCode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A single space counts as empty: the screen refuses it with a toast before any request,
        // so the checks run at once with no idleUntil, the dialog stays open and no couple exists.
        dialog.findViewById<EditText>(R.id.etCoupleCode).setText(" ")
        dialog.findViewById<View>(R.id.ivConfirm).performClick()
        assertEquals("请输入对方的CP码", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertTrue(server.state.couples.isEmpty())
    }

    /**
     * Walks one couple through the centre in order, each step waiting on what the one before
     * changed: a sign-in moves the status from neither side to one side and the value to 1,
     * converting adds 10 to reach 11, showing on the wall sets onRank, and unbinding sets removed.
     */
    @Test
    fun theCentreSignsInConvertsShowsOnTheWallAndUnbinds() {
        val mainFragment = start()
        // cp is the same object held in server.state.couples, so the waits on cp.onRank and
        // cp.removed below see the server's own updates.
        val cp = couple()
        mainFragment.binding.tvTabMine.performClick()
        val mine = mainFragment.childFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        val centre = open<CoupleCenterFragment>(main) { mine.binding.root.findViewById<View>(R.id.tvMyCouple).performClick() }
        idleUntil { centre.binding.tvNickname.text.toString() == "小红" }
        assertEquals("双方均没签到", centre.binding.tvSignInStatus.text.toString())

        centre.binding.tvSignIn.performClick()
        idleUntil { centre.binding.tvSignInStatus.text.toString() == "我已签到，对方还没签到" }
        assertEquals("CP值：1", centre.binding.tvCoupleValue.text.toString())

        centre.binding.tvConvertValue.performClick()
        // Conversion may or may not ask first; confirmIfAsked handles both cases.
        confirmIfAsked()
        idleUntil { centre.binding.tvCoupleValue.text.toString() == "CP值：11" }

        centre.binding.tvShowWall.performClick()
        confirmIfAsked()
        idleUntil { cp.onRank }

        centre.binding.tvRemoveRelation.performClick()
        // Unbinding always asks, so the dialog is clicked directly and a missing one fails the
        // test.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { cp.removed }
    }

    @Test
    fun homesShortcutShowsTheRankingAndTheWall() {
        val mainFragment = start()
        // Setting onRank directly puts the pair on the ranking without using the centre; headdress
        // 2 on the partner is what the wall row later shows in ivTomHeadDress.
        couple().onRank = true
        partner.headdress = 2
        val home = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        open<CoupleRankingMainFragment>(main) { home.binding.tvCoupleWall.performClick() }
        // The partner, as sender, fills the tom side of the row and the logged-in member the jerry
        // side.
        assertEquals("小红", rankingRow().findViewById<TextView>(R.id.tvTomNickname).text.toString())
        assertEquals("测试用户", rankingRow().findViewById<TextView>(R.id.tvJerryNickname).text.toString())

        // a rotation rebuilds the pages, each for its own ranking: the first shows no CP value
        main = mainController.recreate().get()
        // rankingRow searches the new main again, since the fragments found before the recreate
        // belong to the destroyed activity.
        assertFalse(rankingRow().findViewById<View>(R.id.tvCoupleValue).isVisible)

        // the wall, from the mine tab, once the dress-up centre has loaded the headdresses
        main.onBackPressed()
        // Back from the ranking must reach MainFragment before fromMine can click the mine tab.
        idleUntil { currentFragment(main) is MainFragment }
        val dressUp = fromMine<DressUpCenterFragment>(main, R.id.tvDressUpCenter)
        // Opening the wall waits until the dress-up list has rows, that is, until the headdresses
        // have been loaded.
        idleUntil { (dressUp.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        main.onBackPressed()
        idleUntil { currentFragment(main) is MainFragment }
        val wall = fromMine<CoupleWallFragment>(main, R.id.tvCoupleWall)
        idleUntil { (wall.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Without a measured and laid-out list, getChildAt(0) has no row to read.
        layOut(wall.binding.recyclerView)
        assertTrue(wall.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.ivTomHeadDress).isVisible)
    }

    /** The first row of the ranking's page on show (the first), laid out. */
    private fun rankingRow(): View {
        // The ranking holds several pages; only the resumed one is on show, so waiting for a
        // resumed CoupleRankingFragment picks the visible page rather than any other it holds.
        idleUntil { currentFragment(main) is CoupleRankingMainFragment }
        val ranking = currentFragment(main) as CoupleRankingMainFragment
        idleUntil { ranking.childFragmentManager.fragments.any { it is CoupleRankingFragment && it.isResumed } }
        val list = ranking.childFragmentManager.fragments.filterIsInstance<CoupleRankingFragment>().first { it.isResumed }.binding.recyclerView
        // Rows come from the server on other threads; an adapter that is still null counts as 0,
        // so the wait continues instead of failing.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        return list.getChildAt(0)
    }

    /**
     * Gives the list an exact 1080 by 1920 pixel size and places it at the origin, so the
     * RecyclerView creates and binds the rows that fit before a test reads them.
     */
    private fun layOut(view: RecyclerView) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
