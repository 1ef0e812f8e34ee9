/*
 * Drives joining a recruit end to end through Robolectric. A second member publishes a recruit on
 * the backend over HTTP, the logged-in member opens it from the home list and taps a free role,
 * and each test then checks the backend state and the team members or messages NimServer holds.
 * openHerRecruit builds the shared scene and fills main, me, she and recruitId. roomId and joined
 * read those fields, so they only work after it has run. tapTheFreeRole adds the role tap and its
 * confirm dialog, and the tests vary password, authCondition and needImage to reach the different
 * gates before joining.
 */
package com.wellenia.mask.plots

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.tuo.customview.VerificationCodeView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Member
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.auth.AuthActivity
import com.wellenia.mask.ui.auth.AuthFragment
import com.wellenia.mask.ui.auth.AuthSuccessFragment
import com.wellenia.mask.ui.mine.VipCenterActivity
import com.wellenia.mask.ui.recruit.RecruitDetailFragment
import com.wellenia.mask.ui.plot.PlotDetailFragment
import com.wellenia.mask.ui.recruit.adapter.RecruitAdapter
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JoinRecruitTest : AppTestBase() {

    private lateinit var main: MainActivity
    private lateinit var me: Member
    private lateinit var she: Member
    /**
     * Set by openHerRecruit and used as the key into the server's recruits map by roomId and
     * joined; it stays 0 until then.
     */
    private var recruitId = 0L

    /** She publishes 长安夜雨 as 侠女; I open it from the square and tap 书生 and then 确认. */
    private fun tapTheFreeRole(password: String? = null, authCondition: Int = 0, needImage: Int = 0): RecruitDetailFragment {
        val detail = openHerRecruit(password, authCondition, needImage)
        // Row 0 is the slot she left open, since she took 侠女 herself; the tap raises a confirm
        // dialog that the next step accepts.
        detail.binding.recyclerView.row(0).findViewById<TextView>(R.id.btnPlayRole).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        return detail
    }

    private fun openHerRecruit(password: String? = null, authCondition: Int = 0, needImage: Int = 0): RecruitDetailFragment {
        // She publishes before the login, so the home list's first load already holds her recruit,
        // which the wait for exactly one row relies on.
        she = server.addMember("13800000002", "abc12345", 2, "她")
        recruitId = server.publishRecruitAs(she.id, "长安夜雨", "侠女", password, authCondition, needImage)
        main = loginAndOpenMain()
        // The !! fails the test at once if no member holds the mobile the login used.
        me = server.memberByMobile("13800000001")!!
        val home = openHome(main)
        // Waiting for exactly one row means row 0 is her recruit and no other.
        idleUntil { (home.binding.recyclerView.adapter as RecruitAdapter).data.size == 1 }
        home.binding.recyclerView.row(0).performClick()
        idleUntil { currentFragment(main) is RecruitDetailFragment }
        val detail = currentFragment(main) as RecruitDetailFragment
        // The title arrives asynchronously; waiting for it ensures the detail has loaded the
        // recruit before any role row is tapped.
        idleUntil { detail.binding.tvTitle.text.toString() == "长安夜雨" }
        return detail
    }

    /**
     * The team room created with the recruit; the tests compare NimServer's members and messages
     * against it.
     */
    private val roomId get() = server.state.recruits[recruitId]!!.roomId

    /**
     * True only when the 书生 slot holds my member id; first throws if the recruit has no slot named
     * 书生.
     */
    private fun joined() = server.state.recruits[recruitId]!!.slots.first { it.role.name == "书生" }.memberId == me.id

    @Test
    fun joinARecruitAndBecomeATeamMember() {
        tapTheFreeRole()
        idleUntil { ShadowToast.getTextOfLatestToast() == "加入成功" }
        assertTrue(joined())
        // Joining must also add me to the recruit's team room, not only fill the slot.
        assertTrue(me.id in NimServer.teamMembers(roomId))
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneJoins() {
        // With a password set, the confirm opens a code dialog instead of joining at once.
        tapTheFreeRole(password = "1234")
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<VerificationCodeView>(R.id.codeView).editText
        code.setText("9999")
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // The wrong code leaves the 书生 slot empty.
        assertTrue(!joined())

        // The same dialog stays open, so its code field is reused for the second try.
        code.setText("1234")
        // Without this wait, a second tap inside the 500 ms repeated-tap guard would be ignored.
        waitTapGuard()
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        idleUntil { joined() }
    }

    @Test
    fun aRecruitNeedingLocationAuthJoinsAfterTheAuth() {
        val app = RuntimeEnvironment.getApplication()
        // The granted location permissions and an enabled network provider let the auth page get a
        // fix without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // authCondition = 1 makes the confirm show a dialog that sends me to authentication
        // instead of joining.
        val detail = tapTheFreeRole(authCondition = 1)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()   // 去认证
        // The start may be recorded on the activity's shadow or on the application's shadow, so
        // both are checked.
        val intent = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        (currentFragment(auth, R.id.fragment_auth) as AuthFragment).binding.btnAuth.performClick()   // 认证
        // open waits for AuthSuccessFragment while a simulated network location is delivered,
        // which is what completes the auth.
        val success = open<AuthSuccessFragment>(auth, R.id.fragment_auth) {
            shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { longitude = 116.4; latitude = 39.9 })
        }
        // The backend stores locationAuth as the string "1" once the auth succeeds.
        assertEquals("1", me.locationAuth)
        success.binding.btnBack.performClick()   // 返回
        // Back must finish only AuthActivity and return to the same detail instance, so the retry
        // starts from the page's earlier state.
        assertTrue(auth.isFinishing && !main.isFinishing && currentFragment(main) === detail)
        waitTapGuard()
        detail.binding.recyclerView.row(0).findViewById<TextView>(R.id.btnPlayRole).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        idleUntil { joined() }
    }

    @Test
    fun aRecruitNeedingAnImageGetsItInTheTeam() {
        // needImage = 1 makes the confirm open an upload dialog rather than joining.
        tapTheFreeRole(needImage = 1)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.ivImage).performClick()
        val file = File.createTempFile("join", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker UI is skipped: its static result listener receives a three-byte temp file as
        // the chosen media.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = file.path }))
        dialog.findViewById<TextView>(R.id.btnUpload).performClick()
        idleUntil { joined() }
        // The uploaded image must reach the team room as a file message sent by me.
        idleUntil { NimServer.messages(me.id, SessionTypeEnum.Team, roomId).any { it.msgType == MsgTypeEnum.file } }
    }

    @Test
    fun alsoPlayOpensTheRecruitsPlot() {
        val detail = openHerRecruit()
        detail.binding.ivAlsoPlay.performClick()
        idleUntil { currentFragment(main) is PlotDetailFragment }
        val plot = currentFragment(main) as PlotDetailFragment
        idleUntil { plot.binding.tvTitle.text.toString() == "长安夜雨" }
    }

    @Test
    fun theVipBadgeOpensTheVipCentreOnce() {
        val detail = openHerRecruit()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the starts left over from the login, so only the starts caused by the badge tap
        // are counted.
        while (app.nextStartedActivity != null || shadowOf(main).nextStartedActivity != null) Unit
        detail.binding.ivVip.performClick()
        // generateSequence stops at the first null and so collects every start the tap caused; a
        // list of exactly one VipCenterActivity proves it opened once.
        val started = generateSequence { app.nextStartedActivity ?: shadowOf(main).nextStartedActivity }.toList()
        assertEquals(listOf(VipCenterActivity::class.java.name), started.map { it.component!!.className })
    }

    @Test
    fun shieldThePublisherFromTheMenu() {
        val detail = openHerRecruit()
        detail.binding.ivActionBarMore.performClick()
        val list: android.view.View = ShadowDialog.getLatestDialog().window!!.decorView
        // Depth-first search for the first RecyclerView in the dialog's view tree; it returns null
        // when the tree holds none.
        fun find(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(list)!!.row(1).performClick()   // 屏蔽
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()
        idleUntil { she.id in me.shielded }
        // After shielding the publisher, the app leaves her recruit's detail page.
        idleUntil { currentFragment(main) !is RecruitDetailFragment }
    }
}
