/*
 * Tests the bottle screens reached from the mine tab: throwing, picking up, replying, reporting,
 * shielding, and the list of bottle chats. Every test logs in, adds a second member as the
 * thrower, and opens BottleMainFragment. A bottle to pick up is written straight into the server's
 * bottle map under the state's lock before the pick-up button is pressed. Results are checked in
 * the server state, through the server's own HTTP endpoint using the other member's token, and in
 * NimServer's stored messages and unread counts.
 */
package com.wellenia.mask.bottles

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Bottle
import com.wellenia.mask.server.Member
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.bottle.BottleConversationFragment
import com.wellenia.mask.ui.bottle.BottleMainFragment
import com.wellenia.mask.ui.bottle.ThrowBottleFragment
import com.wellenia.mask.ui.chat.P2PChatFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BottleTest : AppTestBase() {

    /**
     * main and other are set by openBottles at the start of every test and read by the helpers
     * below.
     */
    private lateinit var main: MainActivity
    private lateinit var other: Member

    /** Logs in, adds another member, and opens the bottle screen from the mine tab. */
    private fun openBottles(): BottleMainFragment {
        main = loginAndOpenMain()
        other = server.addMember("13800000002", "abc12345", 2, "扔瓶人")
        return fromMine(main, R.id.tvBottle)
    }


    /**
     * This is looked up on every access rather than cached, and the !! throws if no member has
     * this mobile.
     */
    private val me get() = server.memberByMobile("13800000001")!!

    /** The other member's bottle, as its throw would store it, then picked up here. */
    private fun gainOthersBottle(bottleScreen: BottleMainFragment, text: String) {
        // The write takes the same lock as every other read of server.state in these tests. Key
        // and id 1000 are fixed because each test seeds only one bottle.
        synchronized(server.state) { server.state.bottles[1000] = Bottle(1000, other.id, text) }
        bottleScreen.binding.btnGainBottle.performClick()
        // Polling on the panel's visibility waits until the picked-up bottle is actually shown.
        idleUntil { bottleScreen.binding.llBottle.visibility == View.VISIBLE }
    }

    @Test
    fun aThrownBottleCanBePickedUpByAnotherAccount() {
        val bottles = openBottles()
        val throwScreen = open<ThrowBottleFragment>(main) { bottles.binding.btnThrowBottle.performClick() }
        throwScreen.binding.etContent.setText("今晚的月亮很圆")
        throwScreen.binding.tvActionBarThrow.performClick()
        // Throwing completes asynchronously, so the map is polled under the lock until a bottle
        // appears.
        idleUntil { synchronized(server.state) { server.state.bottles.isNotEmpty() } }

        // the other member picks it up through the server's own endpoint
        val body = OkHttpClient().newCall(
            Request.Builder().url(server.url + "mmBottle/gainBottle?gender=0")
                .header("accessToken", server.tokenFor(other.id)).build()
        ).execute().body!!.string()
        // The body must carry both the text and my id, which shows that my thrown bottle is served
        // to the other member. Passing the body as the message prints what the server returned if
        // the check fails.
        assertTrue(body, body.contains("今晚的月亮很圆") && body.contains(me.id))
    }

    @Test
    fun anEmptyBottleIsRefused() {
        val bottles = openBottles()
        val throwScreen = open<ThrowBottleFragment>(main) { bottles.binding.btnThrowBottle.performClick() }
        throwScreen.binding.etContent.setText("   ")
        throwScreen.binding.tvActionBarThrow.performClick()
        // The whitespace-only text is refused at once, so the toast and the empty map hold without
        // any waiting.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.bottles.isEmpty())
    }

    @Test
    fun aPickedUpBottleIsReadAndTheReplyReachesItsThrower() {
        val bottles = openBottles()
        gainOthersBottle(bottles, "有人在吗")
        assertEquals("有人在吗", bottles.binding.tvContent.text.toString())
        // The shown nickname is the thrower's, from the member added in openBottles.
        assertEquals("扔瓶人", bottles.binding.tvNickname.text.toString())

        bottles.binding.etReply.setText("我在")
        bottles.binding.btnReply.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "回复成功" }
        // The messages are read on the thrower's side of the P2P session with me, so the reply
        // must have arrived there as an IM message.
        val received = NimServer.messages(other.id, SessionTypeEnum.P2P, me.id)
        assertEquals("我在", received.last().content)
    }

    @Test
    fun theSenderCanBeReportedAndShielded() {
        val bottles = openBottles()
        gainOthersBottle(bottles, "广告广告")
        bottles.binding.tvReport.performClick()
        // The report record must name me as the reporter and the other member as the target.
        idleUntil { synchronized(server.state) { server.state.reports.any { it.reporter == me.id && it.target == other.id } } }
        bottles.binding.tvShield.performClick()
        idleUntil { synchronized(server.state) { other.id in me.shielded } }
        // Shielding the sender also hides the bottle panel.
        assertEquals(View.GONE, bottles.binding.llBottle.visibility)
    }

    @Test
    fun myBottlesOpenTheChat() {
        val bottles = openBottles()
        gainOthersBottle(bottles, "交个朋友")
        bottles.binding.etReply.setText("好呀")
        bottles.binding.btnReply.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "回复成功" }

        val conversations = open<BottleConversationFragment>(main) { bottles.binding.tvMyBottle.performClick() }
        val list = conversations.binding.recyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out by hand before child 0 is read, so that a bound row
        // exists.
        layOut(list)
        idleUntil { list.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvName).text.toString() == "扔瓶人" }
        // the thrower's answer shows up with its unread count, without a pull-to-refresh
        NimServer.sendText(other.id, me.id, "谢谢你")
        // The list is laid out again on every poll so that a rebind caused by the new message is
        // picked up; child 0 is the only chat in the list.
        val row = { layOut(list); list.getChildAt(0) }
        idleUntil { row().findViewById<android.widget.TextView>(R.id.tvLastMessage).text.toString() == "谢谢你" }
        // The expected unread count comes from the server itself rather than being hard-coded.
        assertEquals(NimServer.unreadCount(me.id, SessionTypeEnum.P2P, other.id).toString(),
            row().findViewById<android.widget.TextView>(R.id.tvUnreadCount).text.toString())
        open<P2PChatFragment>(main) { list.getChildAt(0).performClick() }
    }

    @Test
    fun backLeavesTheBottleScreen() {
        openBottles()
        main.onBackPressed()
        idleUntil { currentFragment(main) is MainFragment }
    }

    private fun layOut(view: RecyclerView) {
        // Both sides use EXACTLY, which gives the list a fixed 1080 by 1920 area in which to bind
        // its rows.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
