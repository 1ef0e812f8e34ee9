/*
 * Walks the account flows end to end against the test server: registration with an SMS code and
 * profile completion, password login and a wrong password, password reset, one-click login from a
 * clipboard credential, logout, and the main tab bar. Every flow starts at SplashActivity with the
 * policy flag set. It follows the started intent into LoginMainActivity, kept in login, and drives
 * each page through its view binding. After a login the login activity finishes, and openMain
 * builds MainActivity from the intent it started. Assertions read the server's member records,
 * SPUtils, CacheUtil and the IM client state.
 */
package com.wellenia.mask.accounts

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.StatusCode
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.SplashActivity
import com.wellenia.mask.ui.login.EntranceFragment
import com.wellenia.mask.ui.login.FastLoginFragment
import com.wellenia.mask.ui.login.ForgetPasswordFragment
import com.wellenia.mask.ui.login.LoginFragment
import com.wellenia.mask.ui.login.LoginMainActivity
import com.wellenia.mask.ui.login.PerfectPersonalDataFragment
import com.wellenia.mask.ui.login.RegisterStepOneFragment
import com.wellenia.mask.ui.login.RegisterStepTwoFragment
import com.wellenia.mask.ui.main.DiscoverFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.main.MessageFragment
import com.wellenia.mask.ui.main.PlotCommunityFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.mine.UpdatePortraitFragment
import com.wellenia.mask.ui.plot.InterestingPlotFragment
import com.wellenia.mask.ui.setting.SettingFragment
import com.wellenia.mask.utils.CacheUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountsTest : AppTestBase() {

    /**
     * Set by openEntrance, and reassigned after logout. Every helper that looks up login-page
     * fragments reads this activity.
     */
    private lateinit var login: LoginMainActivity

    @Test
    fun registerWithGenderSmsCodeAndPasswordThenCompleteTheProfile() {
        openEntrance()
        // Each flow ticks the agreement box right after openEntrance and before pressing any
        // entrance button.
        entrance().binding.cbRead.isChecked = true
        val one = open<RegisterStepOneFragment>(login, R.id.fragment_login) { entrance().binding.btnRegister.performClick() }.binding
        // Register starts disabled; picking a gender next is what lets the click reach the
        // confirmation dialog.
        assertFalse(one.btnRegister.isEnabled)
        one.ivFemale.performClick()
        one.btnRegister.performClick()
        // the permanent-choice dialog
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("您当前选择了女性", dialog.findViewById<TextView>(com.calrolix.library.R.id.tvTitle).text.toString())
        // Confirming the gender dialog is the action that moves the nav host on to step two.
        val two = open<RegisterStepTwoFragment>(login, R.id.fragment_login) { dialog.findViewById<View>(R.id.btnConfirm).performClick() }.binding

        two.etAccount.setText("13900000002")
        two.tvSendCheckCode.performClick()
        // The server records the last code it sent for each mobile, so the test types back the
        // code just issued rather than a fixed one.
        idleUntil { server.lastSmsCode("13900000002") != null }
        two.etCheckCode.setText(server.lastSmsCode("13900000002"))
        two.etPassword.setText("pass1234")
        two.btnRegister.performClick()
        idleUntil { CacheUtil.isLogin() }
        val member = server.memberByMobile("13900000002")!!
        // Gender 2 follows from the female tap. The member object is the server's live record, so
        // later profile edits show up on this same object.
        assertEquals(2, member.gender)
        assertEquals("pass1234", member.password)
        // The new member's id is also the IM account, so registering logs in to IM as well.
        assertEquals(member.id, NimServer.loggedInAccount())

        // MainActivity's "perfectData" opens the profile page: portrait from the preset list, then nickname
        val main = openMain("perfectData")
        idleUntil { currentFragment(main) is PerfectPersonalDataFragment }
        (currentFragment(main) as PerfectPersonalDataFragment).binding.ivPortrait.performClick()
        idleUntil { currentFragment(main) is UpdatePortraitFragment }
        val portrait = (currentFragment(main) as UpdatePortraitFragment).binding
        idleUntil { (portrait.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Row 0 is the first preset portrait, and the assertion below expects isCustomHead to be 0
        // after choosing a preset.
        clickRow(portrait.recyclerView, 0)
        portrait.tvActionBarSave.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "信息修改成功" }
        assertEquals(0, member.isCustomHead)
        // the portrait page goes back after half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(currentFragment(main) is PerfectPersonalDataFragment)
        val perfect = (currentFragment(main) as PerfectPersonalDataFragment).binding
        perfect.etNickname.setText("新的面具")
        perfect.btnComplete.performClick()
        idleUntil { member.nickname == "新的面具" }
        // then the newcomer plot page opens once: one back leaves it
        idleUntil { currentFragment(main) is InterestingPlotFragment }
        main.onBackPressed()
        idleUntil { true }
        // A single back lands on MainFragment, so the plot page sits directly above the main page
        // in the back stack.
        assertTrue(currentFragment(main) is MainFragment)
    }

    @Test
    fun loginWithPhoneAndPasswordOpensTheMainScreen() {
        val member = server.addMember("13800000003", "abc12345", 1, "老用户")
        val page = openLogin()
        page.binding.etAccount.setText("13800000003")
        page.binding.etPassword.setText("abc12345")
        page.binding.btnLogin.performClick()
        idleUntil { CacheUtil.isLogin() }
        // After login the stored account is the member id, not the mobile number that was typed.
        assertEquals(member.id, SPUtils.getString("account"))
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())
        // Passing null makes openMain assert that no openPage extra was sent, so this member goes
        // straight to the main page.
        val main = openMain(null)
        assertTrue(currentFragment(main) is MainFragment)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        server.addMember("13800000003", "abc12345", 1, "老用户")
        val page = openLogin()
        page.binding.etAccount.setText("13800000003")
        page.binding.etPassword.setText("wrong999")
        page.binding.btnLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // A failed login leaves no session and keeps the login page in the nav host.
        assertFalse(CacheUtil.isLogin())
        assertTrue(currentFragment(login, R.id.fragment_login) is LoginFragment)
    }

    @Test
    fun theForgotPasswordSheetOffersTheSupportMail() {
        openLogin().binding.tvForgetPassword.performClick()
        clickSheetItem(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请发邮件至官方邮箱：support@mail.example",
            dialog.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun resetAForgottenPasswordBySmsCode() {
        val member = server.addMember("13800000004", "old12345", 2, "忘记了")
        openLogin().binding.tvForgetPassword.performClick()
        val reset = open<ForgetPasswordFragment>(login, R.id.fragment_login) { clickSheetItem(0) }.binding
        reset.etAccount.setText("13800000004")
        reset.tvSendCheckCode.performClick()
        idleUntil { server.lastSmsCode("13800000004") != null }
        reset.etCheckCode.setText(server.lastSmsCode("13800000004"))
        reset.etPassword.setText("new12345")
        reset.btnConfirm.performClick()
        // A successful reset returns to the login page and changes the password on the same member
        // record.
        idleUntil { currentFragment(login, R.id.fragment_login) is LoginFragment }
        assertEquals("new12345", member.password)
        assertEquals("修改成功，请登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun oneClickLoginWithTheDeviceCredential() {
        // a device credential: uuid (36) followed by the mobile number (11)
        val uuid = "0f8fad5b-d9cb-469f-a165-70867728950e"
        // The 47 copied characters are split at 36: the test expects the last 11 characters,
        // 13800000005, to appear as the account on the fast-login page.
        ClipboardUtils.copyText(uuid + "13800000005")
        openEntrance()
        entrance().binding.cbRead.isChecked = true
        val fast = open<FastLoginFragment>(login, R.id.fragment_login) { entrance().binding.btnLogin.performClick() }.binding
        assertEquals("13800000005", fast.tvAccount.text.toString())
        fast.btnLogin.performClick()
        idleUntil { CacheUtil.isLogin() }
        // No member with this mobile was added beforehand, and single throws unless exactly one
        // member carries the uuid, so the one-click login must leave exactly one such record.
        val member = server.state.members.values.single { it.uuid == uuid }
        assertEquals(member.id, NimServer.loggedInAccount())
        assertTrue(currentFragment(openMain(null)) is MainFragment)
    }

    @Test
    fun loggingOutEndsTheImSessionAndReturnsToTheEntrance() {
        val main = loginAndOpenMain()
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMine.performClick()
        // Tab pages belong to MainFragment's child fragment manager, not to the activity's nav
        // host.
        val mine = mainFragment.childFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        mine.binding.tvSetting.performClick()
        idleUntil { currentFragment(main) is SettingFragment }
        (currentFragment(main) as SettingFragment).binding.itemLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Logout ends the IM session, finishes MainActivity and starts the login activity, which
        // the test rebuilds to confirm that it opens on the entrance page.
        idleUntil { main.isFinishing }
        assertNull(NimServer.loggedInAccount())
        // The token reads back as an empty string after logout.
        assertEquals("", SPUtils.getString("token"))
        val intent = nextStarted(main) { it.component?.className == LoginMainActivity::class.java.name }
        login = Robolectric.buildActivity(LoginMainActivity::class.java, intent).setup().get()
        idleUntil { currentFragment(login, R.id.fragment_login) is EntranceFragment }
    }

    @Test
    fun theMainScreenShowsItsFiveTabs() {
        val mainFragment = currentFragment(loginAndOpenMain()) as MainFragment
        val b = mainFragment.binding
        val tabs = listOf(b.tvTabHome, b.tvTabCommunity, b.tvTabDiscover, b.tvTabMessage, b.tvTabMine)
        // Labels and pages are listed in the same order, so tapping tab i must select ViewPager
        // page i.
        assertEquals(listOf("首页", "剧社", "发现", "消息", "我的"), tabs.map { it.text.toString() })
        val pages = listOf(HomeFragment::class, PlotCommunityFragment::class, DiscoverFragment::class,
            MessageFragment::class, MineFragment::class)
        tabs.forEachIndexed { i, tab ->
            tab.performClick()
            idleUntil { b.viewPager.currentItem == i }
            // The test relies on exactly one child fragment being both resumed and menu-visible at
            // a time; single throws if none match or if several do.
            val shown = mainFragment.childFragmentManager.fragments.single { it.isResumed && it.isMenuVisible }
            assertTrue(pages[i].isInstance(shown))
        }
    }

    @Test
    fun aMalformedPhoneIsRefusedAndRegisterStaysDisabled() {
        openEntrance()
        entrance().binding.cbRead.isChecked = true
        val one = open<RegisterStepOneFragment>(login, R.id.fragment_login) { entrance().binding.btnRegister.performClick() }.binding
        one.ivMale.performClick()
        one.btnRegister.performClick()
        val two = open<RegisterStepTwoFragment>(login, R.id.fragment_login) {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        }.binding
        // 1380000 has 7 digits, against the 11 of every number used elsewhere, so no code is sent
        // and the server keeps none for it.
        two.etAccount.setText("1380000")
        two.tvSendCheckCode.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        assertNull(server.lastSmsCode("1380000"))
        two.etPassword.setText("pass1234")
        // Typing a password alone does not enable register while the phone is malformed and no
        // code has been entered.
        assertFalse(two.btnRegister.isEnabled)
    }

    // ------------------------------------------------------------ helpers

    /** SplashActivity with the policy agreed opens the login activity on its entrance page. */
    private fun openEntrance() {
        // Storing the flag first makes the splash skip the policy dialog and start the login
        // activity directly.
        SPUtils.put("isAgreePolicy", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Filtering by class name skips any other intent that reaches the queues first.
        val intent = nextStarted(splash) { it.component?.className == LoginMainActivity::class.java.name }
        login = Robolectric.buildActivity(LoginMainActivity::class.java, intent).setup().get()
        idleUntil { currentFragment(login, R.id.fragment_login) is EntranceFragment }
    }

    /**
     * The cast throws once the nav host has moved past the entrance page, so this is only called
     * while that page is current.
     */
    private fun entrance() = currentFragment(login, R.id.fragment_login) as EntranceFragment

    private fun openLogin(): LoginFragment {
        openEntrance()
        entrance().binding.cbRead.isChecked = true
        // The type argument is taken from the return type, so open is asked for a LoginFragment.
        return open(login, R.id.fragment_login) { entrance().binding.btnLogin.performClick() }
    }


    /** The entrance page closes the login activity and opens MainActivity (with [openPage]). */
    private fun openMain(openPage: String?): MainActivity {
        // This only finds something after a login has started MainActivity from login.
        val intent = nextStarted(login) { it.component?.className == MainActivity::class.java.name }
        // A null openPage means the extra must be absent, because getStringExtra returns null for
        // a missing key.
        assertEquals(openPage, intent.getStringExtra("openPage"))
        assertTrue(login.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Either page is accepted: callers pass perfectData when they expect the profile page and
        // null when they expect MainFragment.
        idleUntil { currentFragment(main) is MainFragment || currentFragment(main) is PerfectPersonalDataFragment }
        return main
    }

    /**
     * Each nextStartedActivity call removes the intent it returns, so an intent that fails match
     * is dropped and polling moves on. The application's queue is read only when the activity's
     * queue is empty.
     */
    private fun nextStarted(from: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        idleUntil {
            val i = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (i != null && match(i)) found = i
            found != null
        }
        return found!!
    }

    /**
     * The list is measured by hand, 1080 wide and at most 1920 high, and then laid out so that it
     * binds rows for its current data. A position outside the rows that fit gives null, and the !!
     * then throws.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { true }
    }

    /** Clicks a row of the login page's bottom sheet (0 forgot password, 1 contact support). */
    private fun clickSheetItem(position: Int) {
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        // The sheet's rows are found by searching the dialog's decor view for its first
        // RecyclerView.
        clickRow(findList(sheet.window!!.decorView)!!, position)
    }

    /**
     * The search is depth-first in child order and returns the first match; the children of a
     * RecyclerView are never searched.
     */
    private fun findList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }
}
