/*
 * Robolectric tests of a team chat opened from 我的剧组, covering text, dice and picture messages,
 * @-mentions that make the phone vibrate, and blocking a member. Each test logs in and takes the
 * logged-in IM account from NimServer. It then adds a second member, builds a plot team with both
 * through the GroupFixtures helpers and opens the chat with openTroupeFromMyTeams. What the other
 * member receives is read from NimServer's message store, and what the chat shows is read from its
 * laid-out rows.
 */
package com.wellenia.mask.groups

import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.nim.extension.AtMemberAttachment
import com.wellenia.mask.ui.message.GroupChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GroupChatTest : AppTestBase() {

    @Test
    fun aPlotTroupeFromMyTeamsSendsTextDiceAndAnImage() {
        val main = loginAndOpenMain()
        // The IM account of the logged-in member; !! fails the test if no account is logged in.
        val me = NimServer.loggedInAccount()!!
        val other = server.addMember("13800000002", "abc12345", 2, "小红")
        // The team exists before the team list opens, so 我的剧组 holds exactly the one team that
        // openTroupeFromMyTeams waits for.
        val tid = server.plotTeam(me, other.id)

        val chat = openTroupeFromMyTeams(main)
        chat.binding.etReply.setText("大家好")
        chat.binding.tvSend.performClick()
        // Messages are checked on the receiving side, in the other member's copy of the team
        // session.
        idleUntil { theirs(other.id, tid).any { it.content == "大家好" } }

        chat.binding.btnDice.performClick()
        // A dice message is recognised by its random remote extension; last() picks it because
        // nothing else was sent in between.
        idleUntil { theirs(other.id, tid).any { it.remoteExtension?.get("random") != null } }
        val roll = theirs(other.id, tid).last().remoteExtension["random"].toString()
        // A die roll must lie between 1 and 6 inclusive.
        assertTrue(roll.toInt() in 1..6)

        // the album opens the picture selector; the picked picture goes out as a file message
        // (the selector keeps its listener in a static field until its activity closes, which it never does here)
        PictureSelectionConfig.listener = null
        // The listener was cleared just before, so the wait below sees only the one set by this
        // click.
        chat.binding.btnAlbum.performClick()
        idleUntil { PictureSelectionConfig.listener != null }
        // Three bytes are enough, since only the file's path is passed to the listener.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "pic.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calling the listener acts as if the picture had been picked in the selector.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = picture.path }))
        // Cleared again, so the static field holds no listener into later tests.
        PictureSelectionConfig.listener = null
        idleUntil { theirs(other.id, tid).any { it.msgType == MsgTypeEnum.file } }

        val rows = rowTexts(chat)
        // Rows go into the failure message, so a miss shows what the chat did list; the picture
        // row reads 图片.
        assertTrue(rows.toString(), rows.containsAll(listOf("大家好", roll, "图片")))
    }

    @Test
    fun atMentioningAMemberShakesThemAndTheShakeCanBeSwitchedOff() {
        val main = loginAndOpenMain()
        val me = NimServer.loggedInAccount()!!
        val other = server.addMember("13800000002", "abc12345", 2, "小红")
        val tid = server.plotTeam(me, other.id)
        val chat = openTroupeFromMyTeams(main)

        // @ -> the member list without me -> 小红
        chat.binding.btnAt.performClick()
        // The @ button opens a sheet of team members.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        val members = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount of 1 needs both the data and a layout, so layOut runs inside each poll.
        idleUntil { members.layOut(); members.childCount == 1 }
        members.getChildAt(0).performClick()
        idleUntil { theirs(other.id, tid).any { it.msgType == MsgTypeEnum.custom } }
        // The @ message is a custom message whose attachment carries the sender and the receiver.
        val shake = theirs(other.id, tid).last().attachment as AtMemberAttachment
        assertEquals(me to other.id, shake.sender to shake.receiver)
        // the team notifies on every message and shaking is on: the phone vibrates
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java))
        idleUntil { vibrator.milliseconds == 300L }

        // 小红 shakes me back; the row offers to switch the shake off
        server.requestAs(other.id, "memberChatRecord/sendAtMessage", """{"receiver":"$me","roomId":"$tid"}""")
        // The link appears on the incoming row; closeShake lays the list out on every poll.
        idleUntil { closeShake(chat)?.text?.toString() == "关闭震动？" }
        closeShake(chat)!!.performClick()
        // Switching the shake off is saved on the server as isShock 0, after which the link offers
        // to switch it back on.
        idleUntil { server.member(me)!!.isShock == 0 }
        idleUntil { closeShake(chat)?.text?.toString() == "打开震动？" }
    }

    @Test
    fun theCreatorBlocksAMemberFromTheirMessage() {
        val main = loginAndOpenMain()
        val me = NimServer.loggedInAccount()!!
        val other = server.addMember("13800000002", "abc12345", 2, "小红")
        val tid = server.plotTeam(me, other.id)
        val chat = openTroupeFromMyTeams(main)
        // The other member's text arrives through NimServer, so the chat gets a row with their
        // portrait.
        NimServer.sendTeamText(other.id, tid, "我来了")
        idleUntil { rowTexts(chat).contains("我来了") }

        // The row is picked by its message text, so the portrait clicked belongs to the other
        // member.
        val row = (0 until chat.binding.recyclerView.childCount).map { chat.binding.recyclerView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvMessage)?.text?.toString() == "我来了" }
        row.findViewById<View>(R.id.ivPortrait).performClick()
        // Choosing 拉黑 in the portrait's sheet should remove the member from the team and record
        // the block on the server.
        clickSheetItem("拉黑")
        idleUntil { other.id !in NimServer.teamMembers(tid) }
        assertTrue(server.state.blacks.any { it.memberId == me && it.targetMemberId == other.id })
    }

    private fun closeShake(chat: GroupChatFragment): TextView? {
        // Laid out first so rows bound since the last poll exist; rows without the link give null
        // and are dropped.
        chat.binding.recyclerView.layOut()
        return (0 until chat.binding.recyclerView.childCount)
            .mapNotNull { chat.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.tvCloseShake) }.firstOrNull()
    }

    /**
     * The messages of the team session as stored for account, which the tests use for the
     * receiving member.
     */
    private fun theirs(account: String, tid: String) = NimServer.messages(account, SessionTypeEnum.Team, tid)

    private fun rowTexts(chat: GroupChatFragment): List<String> {
        // Laid out first for the same reason as in closeShake; rows without tvMessage, such as
        // custom ones, are skipped.
        chat.binding.recyclerView.layOut()
        return (0 until chat.binding.recyclerView.childCount).mapNotNull {
            chat.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.tvMessage)?.text?.toString()
        }
    }
}
