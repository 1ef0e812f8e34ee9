/*
 * Shared start for the Mine tests: log in, switch to the Mine tab and wait for the member's
 * summary, then reach other screens by clicking. openMine assigns main, which open needs, so
 * openMine must run first in every test. me and repo are looked up again on each read, so they
 * always reflect the current server and Koin state.
 */
package com.wellenia.mask.mine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.repository.GlobalRepository
import org.koin.core.context.GlobalContext

/** The mine tests' start: a login, then the mine tab; screens are opened by clicking its entries. */
abstract class MineTestBase : AppTestBase() {

    /**
     * Assigned only by openMine; reading it earlier throws because it is lateinit.
     */
    lateinit var main: MainActivity

    /** Logs in, runs [before] (server-side setup), opens the mine tab and waits for the member's summary. */
    fun openMine(gender: Int = 1, before: () -> Unit = {}): MineFragment {
        main = loginAndOpenMain(gender = gender)
        // before runs after login but before the tab opens, so the tab's first load already sees
        // its server-side changes.
        before()
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMine.performClick()
        // The pager creates the Mine page as a child fragment; the first one found is taken.
        val mine = mainFragment.childFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // the tab's own refresh brings what before() changed on the server
        idleUntil { mine.binding.tvNickname.text.toString() == "测试用户" && repo.userBean.value?.vipLevel == me.vipLevel }
        return mine
    }

    /** Clicks [click] and waits until the nav host shows a [T]. */
    inline fun <reified T : Fragment> open(click: () -> Unit): T = open(main, click = click)

    /** The row at [position] once the list has laid it out. */
    fun row(list: RecyclerView, position: Int = 0): View {
        // A view holder exists only after the list has bound and laid out that position, so it is
        // polled until it is no longer null.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Looked up by the test account's mobile on every read; the !! fails the test if that member
     * is absent.
     */
    val me get() = server.memberByMobile("13800000001")!!

    /**
     * Resolved from Koin's global context on each access, so it is the same repository instance
     * the app uses.
     */
    val repo: GlobalRepository get() = GlobalContext.get().get()
}
