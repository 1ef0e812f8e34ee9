/*
 * Covers identity checks reached from the Mine tab. One test runs face liveness through a
 * simulated AliveDetector with the camera granted. Another shows the screen leaving when the
 * camera is not granted. The third opens the location-auth screen from a recruit in Home's list
 * and returns from it. The detector's simulate calls follow the order ready, action commands,
 * state tip, check, passed. The token given to simulatePassed is what the backend is expected to
 * record.
 */
package com.wellenia.mask.mine

import android.Manifest
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.wellenia.mask.R
import com.wellenia.mask.server.Recruit
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.auth.AuthActivity
import com.wellenia.mask.ui.auth.AuthFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.mine.LivingAuthFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest : MineTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun faceAuthPassesTheLivenessCheckAndIsRecorded() {
        // The camera is granted before the screen opens; without it the screen toasts and leaves,
        // as the next test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val mine = openMine()
        val auth = open<LivingAuthFragment> { mine.binding.tvLivingAuth.performClick() }
        val detector = AliveDetector.getInstance()
        assertTrue(detector.isDetecting)
        // simulateReady(true) must report true for the later simulated steps to mean anything.
        assertTrue(detector.simulateReady(true))
        detector.simulateActionCommands(ActionType.ACTION_STRAIGHT_AHEAD, ActionType.ACTION_OPEN_MOUTH, ActionType.ACTION_BLINK_EYES)
        // three actions: the second step circle comes out of its stub
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_step_2).visibility)
        detector.simulateStateTip(ActionType.ACTION_OPEN_MOUTH, null)
        // The tip for the open-mouth action reads "张张嘴".
        assertEquals("张张嘴", auth.binding.tvTip.text.toString())
        detector.simulateCheck()
        detector.simulatePassed(true, "face-token-1")
        idleUntil { ShadowToast.getTextOfLatestToast() == "认证成功" }
        // The backend stores the audit as a pair of this member's id and the token from
        // simulatePassed.
        assertTrue(server.state.faceAudits.contains(me.id to "face-token-1"))
        // The member's faceAuth becomes "1" after a passed check.
        assertEquals("1", me.faceAuth)
    }

    @Test
    fun withoutTheCameraFaceAuthLeaves() {
        val mine = openMine()
        open<LivingAuthFragment> { mine.binding.tvLivingAuth.performClick() }
        assertEquals("请先授予权限", ShadowToast.getTextOfLatestToast())
        // With no permission, detection never starts.
        assertFalse(AliveDetector.getInstance().isDetecting)
        // Idles 600 ms so the delayed exit runs, after which MainFragment is current again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(currentFragment(main) is MainFragment)
    }

    @Test
    fun theLocationAuthsBackArrowReturnsToTheMainScreen() {
        // another member's recruit that asks for location auth, shown in Home's list
        val other = server.addMember("13800000002", "abc12345", 2, "发起人")
        val s = server.state
        // The recruit takes the next id, the first plot, the other member as owner and "room" + id
        // as its room. authCondition = 1 makes its row show tvNeedAuth.
        s.nextId().let { s.recruits[it] = Recruit(it, s.plots.values.first(), other.id, "room$it").apply { authCondition = 1 } }
        // the mine tab loads the member's profile, then back to Home
        openMine()
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabHome.performClick()
        val home = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        row(home.binding.recyclerView).findViewById<TextView>(R.id.tvNeedAuth).performClick()
        // The auth intent may have been started from the activity or from the application, so both
        // shadows are checked.
        val intent = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        // AuthActivity is built by hand from the captured intent; Robolectric records started
        // activities but does not launch them.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        (currentFragment(auth, R.id.fragment_auth) as AuthFragment).binding.ivActionBarBack.performClick()
        // Back finishes only AuthActivity, and the main activity keeps the very same MainFragment
        // instance.
        assertTrue(auth.isFinishing && !main.isFinishing && currentFragment(main) === mainFragment)
    }
}
