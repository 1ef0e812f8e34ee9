/*
 * Covers friend management through the UI against the test backend. One test goes from the Message
 * tab's friends action into the friend list. It deletes the friend through the row's "..." popup
 * and a confirm dialog, then checks both the backend relation and the adapter. The other test
 * answers an incoming friend request from inside an open chat. Popups and dialogs are read back
 * through Robolectric shadows as the latest one shown, so each step waits until that window exists
 * before clicking into it.
 */
package com.wellenia.mask.messaging

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.netease.nimlib.sdk.NimServer
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.MessageFragment
import com.wellenia.mask.ui.message.FriendFragment
import com.wellenia.mask.ui.message.adapter.FriendAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FriendsTest : AppTestBase() {

    @Test
    fun theFriendListComesFromTheBackendAndAFriendCanBeDeleted() {
        val friend = server.addMember("13800000002", "abc12345", 2, "小红")
        val main = loginAndOpenMain()
        val me = NimServer.loggedInAccount()!!
        // The friendship is made on the backend after login, so the list can only show it by
        // fetching from the backend.
        NimServer.makeFriends(friend.id, me)
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMessage.performClick()
        val tab = mainFragment.childFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        idleUntil { tab.isResumed }
        tab.binding.ivActionBarMyFriend.performClick()
        idleUntil { currentFragment(main) is FriendFragment }
        val friends = currentFragment(main) as FriendFragment
        val adapter = friends.binding.recyclerView.adapter as FriendAdapter
        // Waits for adapter data before laying out; an empty list would have no child 0 to read.
        idleUntil { adapter.data.isNotEmpty() }
        layout(friends.binding.recyclerView)
        val row = friends.binding.recyclerView.getChildAt(0)
        assertEquals("小红", row.findViewById<TextView>(R.id.tvNickname).text.toString())

        // "..." -> 删除 -> 解除
        row.findViewById<View>(R.id.ivMore).performClick()
        // The popup is the latest PopupWindow Robolectric recorded for the application. Its
        // content tree is searched for the ListView that holds the actions.
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = findListView(popup.contentView)!!
        layout(list)
        // Item 0 is the delete entry. performItemClick runs the list's item listener as a tap
        // would.
        list.performItemClick(list.getChildAt(0), 0, 0)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirming the dialog sends the unfriend request. The test waits on the backend
        // relation, and by then the adapter must already be empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { !NimServer.isFriend(me, friend.id) }
        assertTrue(adapter.data.isEmpty())
    }

    @Test
    fun anIncomingFriendRequestIsAnsweredInTheChat() {
        // Only the new member is needed here; the chat screen stays open to receive the request.
        val (other, _) = openChatWithNewMember()
        val me = NimServer.loggedInAccount()!!
        NimServer.requestFriend(other.id, me)
        // Waits for a dialog whose title matches the request prompt. The title id comes from the
        // com.calrolix.library resources, not the app's own R.
        idleUntil { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.calrolix.library.R.id.tvTitle))?.text?.toString() == "对方请求添加你为好友" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { NimServer.isFriend(me, other.id) }
        // Accepting makes the two members friends and also clears the pending request from the
        // backend.
        assertFalse(NimServer.friendRequestsTo(me).contains(other.id))
    }

    /**
     * Depth-first search that returns the first ListView found, the view itself included, or null
     * if there is none.
     */
    private fun findListView(view: View): ListView? {
        if (view is ListView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findListView(view.getChildAt(i))?.let { return it }
        return null
    }
}
