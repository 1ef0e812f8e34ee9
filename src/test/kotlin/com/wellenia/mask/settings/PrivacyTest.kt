/*
 * Checks three pages that act on the logged-in member through the test server: the chat vibration
 * switch in the privacy settings, the black house list of punished members, and the blacklist
 * reached from the Mine tab. Each test prepares server.state directly, clicks through the UI, and
 * waits with idleUntil until the server record or the list adapter shows the result. me reads the
 * member again on every call, so assertions always compare against the server's current record
 * rather than a copy taken earlier.
 */
package com.wellenia.mask.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.library.utils.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.BlackEntry
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.mine.BlacklistFragment
import com.wellenia.mask.ui.setting.BlackHouseFragment
import com.wellenia.mask.ui.setting.PrivacySettingFragment
import com.wellenia.mask.ui.setting.SettingFragment
import com.wellenia.mask.ui.widget.ActionItemLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrivacyTest : AppTestBase() {

    private lateinit var main: MainActivity

    /**
     * The !! fails the test at once if the logged-in account is missing from the server.
     */
    private fun me() = server.memberByMobile("13800000001")!!

    private fun openSettingsEntry(id: Int) {
        main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvSetting)
        currentFragment(main).requireView().findViewById<View>(id).performClick()
        idleUntil { true }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<Any, *>).data

    @Test
    fun theVibrationSwitchTurnsChatVibrationOff() {
        openSettingsEntry(R.id.itemPrivacySetting)
        val privacy = currentFragment(main) as PrivacySettingFragment
        // The member starts with vibration on (1); one click must set it to 0 on the server and
        // show a toast.
        assertEquals(1, me().isShock)
        privacy.requireView().findViewById<View>(R.id.itemChatShock).performClick()
        idleUntil { me().isShock == 0 && ShadowToast.getTextOfLatestToast() != null }
        // The same click must also store groupAtMute as true in the shared preferences.
        idleUntil { SPUtils.getBoolean("groupAtMute") == true }
    }

    @Test
    fun theBlackHouseListsPunishedMembersAndIsMarkedRead() {
        val bad = server.addMember("13800000009", "abc12345", 2, "捣乱者")
        // Banning the new member is what gives the black house list its row.
        server.banMember(bad.id)
        openSettingsEntry(R.id.itemBlackHouse)
        val house = currentFragment(main) as BlackHouseFragment
        val list = house.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { rows(list).isNotEmpty() }
        // One row per punished member: the nickname, the id in brackets, then a fixed reason text.
        assertEquals(listOf("捣乱者(${bad.id}) 因违反社区规则已被禁言"), rows(list))

        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { currentFragment(main) is SettingFragment }
        val setting = currentFragment(main)
        // After the black house has been visited, its item on the settings page shows an empty
        // right title, meaning it is marked read.
        assertEquals("", setting.requireView().findViewById<ActionItemLayout>(R.id.itemBlackHouse).rightTitle.toString())
    }

    @Test
    fun theBlacklistFromTheMineTabListsAndRemoves() {
        main = loginAndOpenMain()
        val other = server.addMember("13800000008", "abc12345", 2, "被拉黑的人")
        // The entry is added while holding the lock on server.state, since the list may be read
        // from another thread; nextId gives it its own id.
        synchronized(server.state) { server.state.blacks.add(BlackEntry(server.state.nextId(), me().id, other.id)) }
        clickMineEntry(main, R.id.tvBlacklist)
        val page = currentFragment(main) as BlacklistFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewBlacklist)
        idleUntil {
            // Measures and lays out on every poll because the list has no real window, and
            // childCount only counts rows after layout.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.childCount == 1
        }
        assertEquals("被拉黑的人", list.getChildAt(0).findViewById<TextView>(R.id.tvNickname).text.toString())

        list.getChildAt(0).findViewById<View>(R.id.btnRemove).performClick()
        // Removal asks for confirmation first; only the confirm button in that dialog sends it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { rows(list).isEmpty() }
        assertTrue(server.state.blacks.none { it.memberId == me().id })
    }
}
