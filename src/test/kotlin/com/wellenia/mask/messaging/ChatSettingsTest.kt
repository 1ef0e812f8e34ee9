/*
 * Tests the P2P chat settings screen: adding a friend, muting and clearing history, blocking, and
 * filing a report with an image. Each test calls openSettings, which opens a chat with a new
 * member through openChatWithNewMember, stores that member and my account, and opens settings from
 * the more button. Results are checked in NimServer's friend, mute, message and contact records
 * and in `server.state`, and the report's image is followed to the server's uploaded objects.
 */
package com.wellenia.mask.messaging

import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Member
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.chat.P2PChatFragment
import com.wellenia.mask.ui.chat.P2pChatSettingFragment
import com.wellenia.mask.ui.common.ReportMemberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest : AppTestBase() {

    /**
     * The member whose chat is open; openSettings sets it.
     */
    private lateinit var other: Member
    /**
     * My logged-in account id, taken in openSettings.
     */
    private lateinit var me: String

    private fun openSettings(): P2pChatSettingFragment {
        val (member, chat) = openChatWithNewMember()
        other = member
        me = NimServer.loggedInAccount()!!
        chat.binding.ivActionBarMore.performClick()
        idleUntil { currentFragment(mainActivity) is P2pChatSettingFragment }
        return currentFragment(mainActivity) as P2pChatSettingFragment
    }

    /**
     * Unlike a bare click, this waits until the newest dialog is showing before pressing its
     * btnConfirm.
     */
    private fun confirm() {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnConfirm).performClick()
    }

    @Test
    fun addFriendMuteAndClearHistory() {
        val settings = openSettings()
        settings.binding.itemAddFriend.performClick()
        confirm()
        // My request must be the only one the other member has.
        idleUntil { NimServer.friendRequestsTo(other.id) == listOf(me) }

        settings.binding.itemNoDisturb.getRightIcon().performClick()
        // Muting puts only the other member on my mute list.
        idleUntil { NimServer.muteListOf(me) == listOf(other.id) }

        settings.binding.itemClearChatRecord.performClick()
        confirm()
        // Back from settings returns to the chat, whose state is checked next.
        settings.binding.ivActionBarBack.performClick()
        idleUntil { currentFragment(mainActivity) is P2PChatFragment }
        val chat = currentFragment(mainActivity) as P2PChatFragment
        // History must be gone on the server and in the chat adapter.
        idleUntil { NimServer.messages(me, SessionTypeEnum.P2P, other.id).isEmpty() && chat.messages().isEmpty() }
        // the chat shows the muted mark
        assertEquals(android.view.View.VISIBLE, chat.binding.ivMute.visibility)
    }

    @Test
    fun blockingLeavesTheChatDropsTheConversationAndRefusesTheirMessages() {
        val settings = openSettings()
        settings.binding.itemBlock.performClick()
        confirm()
        // back past the chat to the tabs
        idleUntil { currentFragment(mainActivity) is MainFragment }
        // The block is stored with me as blocker.
        assertTrue(server.state.blacks.any { it.memberId == me && it.targetMemberId == other.id })
        // Blocking removes the conversation from my recent contacts.
        idleUntil { NimServer.recentContacts(me).isEmpty() }
        // After the block, sendText from the blocked member returns null.
        assertNull(NimServer.sendText(other.id, me, "还在吗"))
    }

    @Test
    fun aReportCarriesTheImagesUploadedToOss() {
        val settings = openSettings()
        settings.binding.itemReport.performClick()
        idleUntil { currentFragment(mainActivity) is ReportMemberFragment }
        val report = currentFragment(mainActivity) as ReportMemberFragment
        // Lays out the image list so its first slot exists.
        layout(report.binding.recyclerView)
        report.binding.recyclerView.getChildAt(0).findViewById<android.view.View>(R.id.ivImage).performClick()
        // Waits for the picker's listener to be set, then delivers the chosen file to it directly.
        idleUntil { PictureSelectionConfig.listener != null }
        // A three-byte temporary file; its size is checked on the server at the end.
        val picture = File.createTempFile("proof", ".png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        PictureSelectionConfig.listener.onResult(arrayListOf(LocalMedia().apply { path = picture.path }))
        shadowIdle()
        report.binding.etContent.setText("骚扰")
        report.binding.btnSubmit.performClick()
        idleUntil { server.state.reports.isNotEmpty() }
        val sent = server.state.reports.single()
        assertEquals(other.id, sent.target)
        assertEquals("骚扰", sent.reason)
        // The uploaded key is the part of the image address after the server URL.
        val key = sent.images.single().substringAfter(server.url)
        assertNotNull(server.uploadedObject(key))
        // The stored object holds the file's three bytes.
        assertEquals(3, server.uploadedObject(key)!!.size)
    }

    /**
     * Waits on an always-true condition, used after the picked image is handed over.
     */
    private fun shadowIdle() = idleUntil { true }
}
