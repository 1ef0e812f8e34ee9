/*
 * Drives the Message tab end to end under Robolectric. The test seeds members and messages through
 * `server` and the static `NimServer`, logs in, opens the tab and reads the conversation
 * RecyclerView to check row order, last message and unread counts. Rows can only be read after
 * `conversationRows` forces a measure and layout at a fixed 1080x1920 size, so each check asks for
 * the rows again instead of holding old views. A conversation is deleted with a synthetic left
 * swipe followed by a tap on the action it reveals. A message arriving later must then bring the
 * row back with no refresh gesture.
 */
package com.wellenia.mask.messaging

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.NimServer
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConversationsTest : AppTestBase() {

    @Test
    fun theMessageTabListsConversationsWithUnreadCountsAndDeletesOne() {
        // The friend sends two messages and the stranger sends one, so the unread counts of 2 and
        // 1 tell the two rows apart.
        val friend = server.addMember("13800000002", "abc12345", 2, "小红")
        val stranger = server.addMember("13800000003", "abc12345", 1, "小明")
        val main = loginAndOpenMain()
        val me = NimServer.loggedInAccount()!!
        NimServer.sendText(friend.id, me, "你好")
        NimServer.sendText(friend.id, me, "在吗")
        // The short sleep gives the stranger's message a later timestamp than the friend's two, so
        // the newest-first order is fixed rather than a tie.
        Thread.sleep(5)
        NimServer.sendText(stranger.id, me, "嗨")

        val tab = openMessageTab(main)
        idleUntil { tab.conversationRows().size == 2 }
        val rows = tab.conversationRows()
        // newest first: 小明's message came last
        assertEquals(listOf("小明", "小红"), rows.map { it.text(R.id.tvName) })
        assertEquals("嗨", rows[0].text(R.id.tvLastMessage))
        // 小红 sent two unread messages, so the badge reads "2" and must be visible, not just filled
        // in.
        assertEquals("2", rows[1].text(R.id.tvUnreadCount))
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.tvUnreadCount).visibility)

        // swipe the first row left and tap the "删除" action it reveals
        val row = rows[0]
        // The swipe runs from x=1000 to x=200 along row.bottom / 2, which is the row's vertical
        // middle only because the first row's top is 0.
        swipe(tab.binding.recyclerView, row.bottom / 2f, 1000f, 200f)
        // x=1040 lies near the right edge of the 1080-wide layout, where the action revealed by
        // the left swipe is tapped.
        tap(tab.binding.recyclerView, 1040f, row.bottom / 2f)
        idleUntil { tab.conversationRows().size == 1 }
        // The deletion also reaches the backend: only the friend is left among the recent
        // contacts.
        assertEquals(listOf(friend.id), NimServer.recentContacts(me).map { it.contactId })

        // a new message shows up with its unread count, without a pull-to-refresh
        NimServer.sendText(stranger.id, me, "还在吗")
        idleUntil { tab.conversationRows().size == 2 }
        assertEquals("还在吗", tab.conversationRows()[0].text(R.id.tvLastMessage))
        // The count is 1, not 2, so the unread message from before the deletion is not carried
        // into the new row.
        assertEquals("1", tab.conversationRows()[0].text(R.id.tvUnreadCount))
    }

    /**
     * Clicks the message tab, waits until a MessageFragment among MainFragment's children is
     * resumed, and then returns that same instance.
     */
    private fun openMessageTab(main: MainActivity): MessageFragment {
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMessage.performClick()
        idleUntil { mainFragment.childFragmentManager.fragments.any { it is MessageFragment && it.isResumed } }
        return mainFragment.childFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
    }

    private fun MessageFragment.conversationRows(): List<View> {
        val recycler = binding.recyclerView
        // An exact measure and layout make the RecyclerView attach child views for its items. Only
        // rows that fit in 1920 px are returned, so the list is expected to be short.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Sends a DOWN, then ten MOVE events stepping evenly from fromX to toX 10 ms apart, then an UP
     * at 120 ms. For example, 1000→200 moves 80 px per step. It then idles the main looper for up
     * to a second so the swipe can settle.
     */
    private fun swipe(view: View, y: Float, fromX: Float, toX: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (i in 1..10) {
            val x = fromX + (toX - fromX) * i / 10
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, toX, y, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * A tap is a DOWN and an UP at the same point 50 ms apart, followed by the same one-second
     * idle as a swipe.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Reads the text of the TextView with the given id inside this row as a plain String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
