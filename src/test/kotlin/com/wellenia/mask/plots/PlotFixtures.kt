/*
 * Holds shared helpers for the plot and recruit tests. Two BackendServer extensions send a request
 * as a given member and publish a recruit through the same HTTP API the app uses. An AppTestBase
 * extension brings the home tab to a loaded state, and two view helpers expose list rows and wait
 * out the tap guard. publishRecruitAs builds on callAs, and the join and my-recruit tests call it
 * before logging in so the recruit is already served.
 */
package com.wellenia.mask.plots

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.wellenia.mask.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Another member's request to the backend stand-in, as their app would send it. */
internal fun BackendServer.callAs(memberId: String, method: String, path: String, body: String? = null): JsonObject {
    // The path is appended to the server's url, and the accessToken header from tokenFor makes the
    // backend treat the call as memberId's.
    val conn = URL(url + path).openConnection() as HttpURLConnection
    conn.requestMethod = method
    conn.setRequestProperty("accessToken", tokenFor(memberId))
    // Only requests with a body switch to output mode and declare JSON.
    if (body != null) {
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toByteArray()) }
    }
    // HttpURLConnection throws when inputStream is read for an error status, so a refused call
    // fails the test; asJsonObject also throws if the reply is not a JSON object.
    return conn.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
}

/** [memberId] publishes a recruit of the seeded plot [title] playing [myRole]; returns the recruit id. */
internal fun BackendServer.publishRecruitAs(memberId: String, title: String, myRole: String, password: String? = null,
                                            authCondition: Int = 0, needImage: Int = 0): Long {
    // Read under the state's lock; first throws if no seeded plot has this title.
    val plot = synchronized(state) { state.plots.values.first { it.title == title } }
    val roleId = plot.roles.first { it.name == myRole }.id
    // A null password is sent as JSON null, any other as a quoted string.
    val pwd = password?.let { "\"$it\"" } ?: "null"
    val body = """{"needImage":$needImage,"myRoleId":$roleId,"recommentPlotId":${plot.id},
        "rolesIdList":[${plot.roles.joinToString { it.id.toString() }}],"authCondition":$authCondition,
        "password":$pwd,"joinCondition":"${password?.length ?: ""}"}"""
    val answer = callAs(memberId, "POST", "mmJuqing/create", body)
    // Any code other than 200 stops the test, with the whole answer as the message.
    check(answer["code"].asInt == 200) { answer.toString() }
    // The new recruit id comes back as a string in result.
    return answer["result"].asString.toLong()
}

/**
 * The home tab after a pull to refresh (the member's info) and with the app config the entrance
 * screen loads before login.
 */
internal fun com.wellenia.mask.AppTestBase.openHome(main: com.wellenia.mask.ui.MainActivity): com.wellenia.mask.ui.main.HomeFragment {
    val home = (currentFragment(main) as com.wellenia.mask.ui.MainFragment).childFragmentManager.fragments
        .filterIsInstance<com.wellenia.mask.ui.main.HomeFragment>().first()
    // Calling onRefresh directly runs the pull-to-refresh load without a gesture.
    home.onRefresh(home.binding.smartRefreshLayout)
    val koin = org.koin.core.context.GlobalContext.get()
    val repo = koin.get<com.wellenia.mask.repository.GlobalRepository>()
    // runBlocking fetches the config synchronously, so the repository holds it before the home tab
    // is returned.
    repo.appConfigBean.value = kotlinx.coroutines.runBlocking { koin.get<com.wellenia.mask.api.Api>().getAppConfig() }.result
    idleUntil { repo.userBean.value != null }
    return home
}

/** Lays a list out so that its rows exist, and returns row [position]. */
internal fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    // measure(0, 0) passes unspecified specs, and the 1080 by 4000 layout lets rows bind; without
    // the layout, findViewHolderForAdapterPosition finds no holder.
    measure(0, 0); layout(0, 0, 1080, 4000)
    // The !! fails when the position lies beyond the laid-out height or the adapter's range.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Lets the 500 ms guard against repeated taps pass. */
internal fun waitTapGuard() =
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
