/*
 * Tests the account safety pages: changing the password by SMS code or with the old password,
 * refusing a confirmation that differs, and submitting an account cancellation. Each test drives
 * the UI and then checks the outcome through canLogin. canLogin calls the app's Api directly
 * against the backend, so the backend's own login rule gives the verdict. openAccountSafe and each
 * test set main before any currentFragment call.
 */
package com.wellenia.mask.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.request.LoginRequest
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.setting.AccountCancelFragment
import com.wellenia.mask.ui.setting.AccountSafeFragment
import com.wellenia.mask.ui.setting.ModifyPwdByCodeFragment
import com.wellenia.mask.ui.setting.ModifyPwdByPwdFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountSafeTest : AppTestBase() {

    private lateinit var main: MainActivity

    /** Logs in, opens Settings from the Mine tab and then the account safety page. */
    private fun openAccountSafe(): AccountSafeFragment {
        main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvSetting)
        currentFragment(main).requireView().findViewById<View>(R.id.itemAccountSafe).performClick()
        // An always-true condition only lets the navigation run before currentFragment is read.
        idleUntil { true }
        return currentFragment(main) as AccountSafeFragment
    }

    private fun type(f: Fragment, id: Int, text: String) = f.requireView().findViewById<EditText>(id).setText(text)

    /**
     * runBlocking makes the login call synchronous; the result is true when the call reports
     * success for the fixed test mobile.
     */
    private fun canLogin(password: String): Boolean =
        runBlocking { GlobalContext.get().get<Api>().login(LoginRequest("13800000001", password)) }.isSuccess

    @Test
    fun changingThePasswordWithAnSmsCodeIsWhatTheNextLoginNeeds() {
        openAccountSafe().requireView().findViewById<View>(R.id.itemModifyPassword).performClick()
        idleUntil { true }
        val page = currentFragment(main) as ModifyPwdByCodeFragment
        // 300 ms later the page asks before sending the code to the bound mobile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Accepts the dialog that asks before the code is sent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Waits both for a code on the server and for the resend countdown text, so the send has
        // completed in the backend and in the page.
        idleUntil { server.lastSmsCode("13800000001") != null && page.requireView().findViewById<TextView>(R.id.tvNotReceivedCode).text.contains("后重发") }

        // The code is read back from the server, so the test needs no real SMS.
        type(page, R.id.etCode, server.lastSmsCode("13800000001")!!)
        type(page, R.id.etNewPassword, "new12345")
        type(page, R.id.etConfirmPassword, "new12345")
        page.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { currentFragment(main) is AccountSafeFragment }

        // The new password must work, and the old one must no longer work.
        assertTrue(canLogin("new12345"))
        assertFalse(canLogin("abc12345"))
    }

    @Test
    fun changingThePasswordWithTheOldOneIsWhatTheNextLoginNeeds() {
        main = loginAndOpenMain()
        // The Mine tab opens this page directly, without going through account safety.
        clickMineEntry(main, R.id.tvModifyPassword)
        val page = currentFragment(main) as ModifyPwdByPwdFragment
        type(page, R.id.etOldPassword, "abc12345")
        type(page, R.id.etNewPassword, "new12345")
        type(page, R.id.etConfirmPassword, "new12345")
        page.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { currentFragment(main) !is ModifyPwdByPwdFragment }

        assertTrue(canLogin("new12345"))
        assertFalse(canLogin("abc12345"))
    }

    @Test
    fun aConfirmPasswordThatDiffersIsRefused() {
        main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvModifyPassword)
        val page = currentFragment(main) as ModifyPwdByPwdFragment
        type(page, R.id.etOldPassword, "abc12345")
        type(page, R.id.etNewPassword, "new12345")
        type(page, R.id.etConfirmPassword, "new54321")
        page.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { true }

        // The mismatch is refused in the page with a toast; no request changes the password, so
        // the old one still logs in.
        assertEquals("确认密码和新密码不一致", ShadowToast.getTextOfLatestToast())
        assertTrue(currentFragment(main) is ModifyPwdByPwdFragment)
        assertTrue(canLogin("abc12345"))
    }

    @Test
    fun cancellingTheAccountIsSubmittedAndReturns() {
        openAccountSafe().requireView().findViewById<View>(R.id.itemAccountCancel).performClick()
        idleUntil { true }
        val page = currentFragment(main) as AccountCancelFragment
        type(page, R.id.etContent, "不再使用")
        page.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // Accepts the dialog that asks before the cancellation request is submitted.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        // 1.3 s after confirming, a dialog is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        // After 4.3 s in all, the page has returned to account safety.
        assertTrue(currentFragment(main) is AccountSafeFragment)
        // the code only takes the request; the account still logs in
        assertTrue(canLogin("abc12345"))
    }
}
