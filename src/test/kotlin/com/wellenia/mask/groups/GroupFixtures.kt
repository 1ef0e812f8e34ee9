/*
 * Helpers shared by the group tests. Extension functions let the test BackendServer act for any
 * member over HTTP, and UI helpers lay out views, click bottom-sheet items and walk to the first
 * team chat. requestAs carries every backend call; plotTeam, kinGroup and inviteCode build request
 * bodies for it and read fields from its JSON answer. plotTeam reads the server state inside
 * synchronized(state) between those calls.
 */
package com.wellenia.mask.groups

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.MessageFragment
import com.wellenia.mask.ui.message.GroupChatFragment
import com.wellenia.mask.ui.message.MyTeamFragment
import com.wellenia.mask.ui.message.adapter.GroupChatMessageAdapter
import org.koin.core.context.GlobalContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.wellenia.mask.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Another member's request to the backend stand-in, as their app would send it. */
internal fun BackendServer.requestAs(memberId: String, path: String, body: String): JsonObject {
    // Each call opens a fresh connection to the server url plus path; the member's token goes in
    // the accessToken header, so the server treats the call as theirs.
    val conn = URL(url + path).openConnection() as HttpURLConnection
    conn.requestMethod = "POST"
    conn.setRequestProperty("accessToken", tokenFor(memberId))
    conn.setRequestProperty("Content-Type", "application/json")
    conn.doOutput = true
    // Writing the body sends the POST; reading inputStream throws on an error status, so a failing
    // request fails the test.
    conn.outputStream.use { it.write(body.toByteArray()) }
    // The answer must be a JSON object; callers read fields such as result and code from it.
    return conn.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
}

/**
 * [ownerId] publishes a recruit of the seeded plot 雪夜山庄 (its IM team is made by the backend) and
 * each of [joinerIds] takes a free role in it; returns the team id.
 */
internal fun BackendServer.plotTeam(ownerId: String, vararg joinerIds: String): String {
    // The seeded plot is found by title; first() throws if it is missing.
    val plot = synchronized(state) { state.plots.values.first { it.title == "雪夜山庄" } }
    // The owner takes the first role and the recruit lists every role: roles with ids 1, 2 and 3
    // would give rolesIdList [1, 2, 3].
    val body = """{"needImage":0,"myRoleId":${plot.roles[0].id},"recommentPlotId":${plot.id},
        "rolesIdList":[${plot.roles.joinToString { it.id.toString() }}],"authCondition":0,"joinCondition":""}"""
    val recruitId = requestAs(ownerId, "mmJuqing/create", body)["result"].asLong
    joinerIds.forEach { id ->
        val recruit = synchronized(state) { state.recruits[recruitId]!! }
        val gender = member(id)!!.gender
        // A slot is free when its memberId is empty, and fits when its role's gender is 0 or
        // equals the joiner's; first() throws when no slot fits.
        val slot = recruit.slots.first { it.memberId.isEmpty() && (it.role.gender == 0 || it.role.gender == gender) }
        val answer = requestAs(id, "mmJuqingMember/join", """{"plotId":$recruitId,"token":"${slot.token}"}""")
        // Any code other than 200 fails with the whole answer as the message.
        check(answer["code"].asInt == 200) { answer.toString() }
    }
    // The recruit's roomId is the team id that NimServer and the chat use.
    return synchronized(state) { state.recruits[recruitId]!!.roomId }
}

/** [ownerId] creates a kin group; returns its team id. */
internal fun BackendServer.kinGroup(ownerId: String, title: String = "老友会"): String =
    requestAs(ownerId, "mmKinGroup/create", """{"title":"$title","introduction":"老朋友"}""")["result"].asString

/** A new invite code of kin group [roomId], made by [memberId]. */
internal fun BackendServer.inviteCode(memberId: String, roomId: String): String =
    requestAs(memberId, "mmKinGroup/genInviteCode", """{"roomId":"$roomId"}""")["result"].asString

/** Lays a view out at phone size so a RecyclerView binds its rows. */
internal fun View.layOut(): View {
    // Exact specs fix the size whatever the parent is, so a RecyclerView lays out and binds the
    // rows that fit on 1080 by 1920.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // Returning the view lets calls chain, as openTroupeFromMyTeams does with its cast.
    return this
}

/** Clicks the item labelled [label] in the bottom sheet (QMUIBottomSheet) shown last (its list laid out first). */
internal fun clickSheetItem(label: String) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    // The looper runs first, so a sheet shown by a click just before has its items.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    val root = dialog.window!!.decorView
    // A depth-first search; each RecyclerView on the way is laid out before its children are
    // scanned, so its item views exist.
    fun find(v: View): View? {
        if (v is androidx.recyclerview.widget.RecyclerView) v.layOut()
        if (v is android.widget.TextView && v.text.toString() == label) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    // Fails with the label when no TextView in the sheet shows it.
    var item: View? = find(root) ?: error("no item $label")
    // The label often has no listener of its own, so the loop climbs parents to the clickable
    // item; item!! fails when no ancestor has one.
    while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
    item!!.performClick()
}

/** Message tab -> 我的剧组 -> the first team. */
internal fun AppTestBase.openTroupeFromMyTeams(main: MainActivity): GroupChatFragment {
    val mainFragment = currentFragment(main) as MainFragment
    // chats need the member's own profile, which the Mine tab fetches when first shown
    mainFragment.binding.tvTabMine.performClick()
    // Waits for that profile before switching to the Message tab.
    idleUntil { GlobalContext.get().get<GlobalRepository>().userBean.value != null }
    mainFragment.binding.tvTabMessage.performClick()
    val tab = mainFragment.childFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
    // The tab must be resumed before its binding is clicked.
    idleUntil { tab.isResumed }
    tab.binding.itemMyTeam.performClick()
    idleUntil { currentFragment(main) is MyTeamFragment }
    val teams = currentFragment(main) as MyTeamFragment
    // Exactly one team is expected, so callers build one with plotTeam before opening the list.
    idleUntil { teams.binding.recyclerView.adapter!!.itemCount == 1 }
    (teams.binding.recyclerView.layOut() as RecyclerView).getChildAt(0).performClick()
    idleUntil { currentFragment(main) is GroupChatFragment }
    val chat = currentFragment(main) as GroupChatFragment
    // The chat is ready once its list has the group message adapter, which the tests then read
    // rows from.
    idleUntil { chat.binding.recyclerView.adapter is GroupChatMessageAdapter }
    return chat
}
