/*
 * Holds helpers for the messaging tests. openChatWithNewMember takes a fresh login to an open P2P
 * chat with a new member and stores the activity in the top-level `mainActivity`, which other test
 * files read afterward. messages() exposes the chat adapter's list; layout() forces a fixed
 * measure and layout so lists create child views; findList walks a view tree.
 */
package com.wellenia.mask.messaging

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.server.Member
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.chat.P2PChatFragment
import com.wellenia.mask.ui.chat.adapter.P2PChatMessageAdapter
import com.wellenia.mask.ui.main.MessageFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Shared steps of the messaging tests.

lateinit var mainActivity: MainActivity

/** Logs in, lets another member greet me and opens that chat from the Message tab's row. */
fun AppTestBase.openChatWithNewMember(friends: Boolean = false): Pair<Member, P2PChatFragment> {
    // The member who greets me and whose chat is opened.
    val other = server.addMember("13800000002", "abc12345", 2, "小红")
    val main = loginAndOpenMain()
    // Stored for tests that look up the current fragment after this returns.
    mainActivity = main
    val me = NimServer.loggedInAccount()!!
    // Only when asked are we made friends, before the greeting is sent.
    if (friends) NimServer.makeFriends(other.id, me)
    // The greeting creates the one conversation row the Message tab must show.
    NimServer.sendText(other.id, me, "你好")
    // the chat needs the member's own profile, which the Mine tab fetches when first shown
    val mainFragment = currentFragment(main) as MainFragment
    mainFragment.binding.tvTabMine.performClick()
    idleUntil { GlobalContext.get().get<GlobalRepository>().userBean.value != null }
    mainFragment.binding.tvTabMessage.performClick()
    val tab = mainFragment.childFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
    // The list is laid out on each poll; the wait ends at exactly one row.
    idleUntil { layout(tab.binding.recyclerView); tab.binding.recyclerView.childCount == 1 }
    tab.binding.recyclerView.getChildAt(0).performClick()
    idleUntil { currentFragment(main) is P2PChatFragment }
    val chat = currentFragment(main) as P2PChatFragment
    // Returns only once the chat holds the greeting, paired with the member who sent it.
    idleUntil { chat.messages().isNotEmpty() }
    return other to chat
}

/**
 * The cast fails if the chat's adapter is not P2PChatMessageAdapter.
 */
fun P2PChatFragment.messages(): List<IMMessage> = (binding.recyclerView.adapter as P2PChatMessageAdapter).data

/** Buttons ignore a second click within half a second. */
fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/**
 * Measures the view at exactly 1080 by 1920 and lays it out at the origin, so a list gets a size
 * and binds its visible rows before getChildAt.
 */
fun layout(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

/**
 * Depth-first: the view itself is checked first, then each child in order, and the first
 * RecyclerView found is returned. A view with none beneath it gives null.
 */
fun findList(view: View): RecyclerView? {
    if (view is RecyclerView) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
    return null
}
