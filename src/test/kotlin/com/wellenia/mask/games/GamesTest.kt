/*
 * Robolectric tests for the game list, its three games (near-ten timing, click counting and
 * bubbles) and their rules and ranking screens. login() fills main, me and other and loads the app
 * config into GlobalRepository. openGames() calls login() only when main is not yet set, so tests
 * that seed scores call login() first and reuse that session. Scores are written straight into
 * server.state through score() and read back from it after the app uploads. Two kinds of time are
 * driven: advance() moves the main looper's fake clock, while play() sleeps in real time so the
 * games' Timer threads run, idling the looper to deliver what they post.
 */
package com.wellenia.mask.games

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.api.Api
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.server.GameScore
import com.wellenia.mask.server.Member
import com.wellenia.mask.server.ServerState
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.game.GameBubbleFragment
import com.wellenia.mask.ui.game.GameDotFragment
import com.wellenia.mask.ui.game.GameDotRankingFragment
import com.wellenia.mask.ui.game.GameMainFragment
import com.wellenia.mask.ui.game.GameNearTenFragment
import com.wellenia.mask.ui.game.GameRankingBubbleFragment
import com.wellenia.mask.ui.game.GameRankingNearTenFragment
import com.wellenia.mask.ui.game.GameRuleFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.member.MemberHomePageFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GamesTest : AppTestBase() {

    /**
     * Set by login(); openGames() checks whether it is initialized to decide whether to log in.
     */
    private lateinit var main: MainActivity
    /**
     * The member the base class logs in, looked up by mobile; the !! below fails the test if that
     * member is absent.
     */
    private lateinit var me: Member
    /**
     * A second member, used as the rival in rankings.
     */
    private lateinit var other: Member

    /**
     * Logs in and opens the game list from Home's shortcut. The app config (game tips, rules,
     * bubble duration) is what the entrance screen fetches at start, before the login.
     */
    private fun login() {
        main = loginAndOpenMain()
        me = server.memberByMobile("13800000001")!!
        other = server.addMember("13800000002", "abc12345", 2, "高手")
        // The Api and the repository both come from Koin's global context, so the fragments read
        // the same config object set here; runBlocking holds the test thread until the request
        // returns.
        val api = GlobalContext.get().get<Api>()
        GlobalContext.get().get<GlobalRepository>().appConfigBean.value = runBlocking { api.getAppConfig() }.result
    }

    private fun openGames(): GameMainFragment {
        // Lets a test call login() first to seed scores for me and other, then open the list
        // without logging in twice.
        if (!::main.isInitialized) login()
        val mainFragment = currentFragment(main) as MainFragment
        // HomeFragment lives in MainFragment's child manager; first() throws if it is not there.
        val home = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        home.binding.tvGame.performClick()
        idleUntil { currentFragment(main) is GameMainFragment }
        return currentFragment(main) as GameMainFragment
    }

    private fun row(list: RecyclerView, position: Int = 0): View {
        // findViewHolderForAdapterPosition stays null until the row is bound, so the wait covers
        // both data loading and layout.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The dialogs showing now whose [id] text is [text] (a result dialog: tvTitle "恭喜你"). */
    private fun showing(text: String?, id: Int = R.id.tvTitle) =
        ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<TextView?>(id)?.text?.toString() == text }

    /** Moves the app's clock on (delayed posts run; taps on the same button pass the 500 ms guard). */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets real time pass for the games' Timer threads, running what they post. */
    private fun play(ms: Long, until: () -> Boolean = { false }) {
        // The deadline is wall-clock time. until() is checked before every 20 ms sleep, so
        // play(400) makes about 20 rounds unless the condition is met earlier.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            Thread.sleep(20)
            // Each round runs what has been posted to the main looper so far, letting Timer
            // callbacks reach the views.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The id comes from the server's own sequence and the date from ServerState.today(); the new
     * row is returned, so tests can watch its score and likes change later.
     */
    private fun score(member: Member, game: String, score: Double) =
        GameScore(server.state.nextId(), member.id, game, score, ServerState.today()).also { server.state.scores.add(it) }

    private fun openGame(games: GameMainFragment, name: String) {
        val list = games.binding.recyclerView
        // The list must hold exactly three games before it is searched; first() throws if no row's
        // tvName matches name.
        idleUntil { list.adapter!!.itemCount == 3 }
        val position = (0 until 3).first { text(row(list, it), R.id.tvName) == name }
        row(list, position).performClick()
    }

    @Test
    fun theGameListShowsItsTipsAndTheRules() {
        val games = openGames()
        // The list shows its tips dialog when it opens; it is confirmed here, so later dialog
        // lookups do not find it first.
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(tips.isShowing)
        assertEquals(server.state.enterGameTips, tips.findViewById<TextView>(R.id.tvContent).text.toString())
        tips.findViewById<View>(R.id.btnConfirm).performClick()

        openGame(games, "接近10秒")
        idleUntil { currentFragment(main) is GameNearTenFragment }
        (currentFragment(main) as GameNearTenFragment).binding.ivActionBarRule.performClick()
        idleUntil { currentFragment(main) is GameRuleFragment }
        val rule = currentFragment(main) as GameRuleFragment
        assertEquals("数字越接近10排名越靠前，超过10的不做记录", rule.binding.tvRule.text.toString())

        // back from the rules, a round ends in one result dialog
        val game = open<GameNearTenFragment>(main) { rule.binding.ivActionBarBack.performClick() }
        // stopARound leaves the result dialog to appear through the main looper, so the count is
        // awaited before it is checked.
        stopARound(game)
        idleUntil { showing("恭喜你") > 0 }
        assertEquals(1, showing("恭喜你"))
        // back on the game list, its tips stay closed
        open<GameMainFragment>(main) { game.binding.ivActionBarBack.performClick() }
        assertEquals(0, showing(server.state.enterGameTips, R.id.tvContent))
    }

    private fun openNearTen(): GameNearTenFragment {
        // openGames() logs in only when needed, so this works both on its own and after login().
        openGame(openGames(), "接近10秒")
        idleUntil { currentFragment(main) is GameNearTenFragment }
        return currentFragment(main) as GameNearTenFragment
    }

    /** Starts a near-ten round and stops it within a second. */
    private fun stopARound(game: GameNearTenFragment) {
        // The first press starts the round and play(400) lets its Timer run 400 ms of real time.
        // advance(600) then moves the looper clock past the 500 ms guard, so the second press is
        // accepted and stops the round.
        game.binding.btnStart.performClick()
        play(400)
        advance(600)
        game.binding.btnStart.performClick()
        // Runs whatever the stop posted within the next 100 ms of looper time.
        advance(100)
    }

    @Test
    fun nearTenRecordsTheStoppedTime() {
        val game = openNearTen()
        stopARound(game)
        // The upload is asynchronous, so the wait comes before single(), which throws on zero or
        // on two scores.
        idleUntil { server.state.scores.any { it.memberId == me.id } }
        val recorded = server.state.scores.single { it.memberId == me.id }
        // The near-ten game is stored as TOUCH_POINT; a stop after less than a second of play
        // gives a score above 0 and below 10.
        assertEquals("TOUCH_POINT", recorded.game)
        assertTrue(recorded.score > 0 && recorded.score < 10)
        idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.tvTitle)?.text?.toString() == "恭喜你" }
        // The other member has no score here, so the only score ranks first.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDesc).text.contains("第1名"))
        // back from the ranking, the result does not show again
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        val ranking = open<GameRankingNearTenFragment>(main) { game.binding.ivActionBarRanking.performClick() }
        open<GameNearTenFragment>(main) { ranking.binding.ivActionBarBack.performClick() }
        assertEquals(0, showing("恭喜你"))
    }

    @Test
    fun aNearTenStopPast20SecondsFails() {
        val game = openNearTen()
        game.binding.btnStart.performClick()
        // The round is expected to fail once it runs past 20 s, so up to 60 s of real time is
        // allowed. When there is no dialog, ?.text gives null and toString() gives "null", so the
        // loop keeps waiting.
        play(60_000) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text.toString() == "挑战失败，是否继续？" }
        assertEquals("挑战失败，是否继续？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        // the round is over: the button starts a new one and nothing was recorded
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // The button reads 开始 again, so the next press starts a new round.
        assertEquals("开始", game.binding.btnStart.text.toString())
        advance(200)
        idleUntil { true }
        assertTrue(server.state.scores.none { it.memberId == me.id })
    }

    @Test
    fun theNearTenRankingTakesALikeAndOpensAMembersHome() {
        login()
        // 9.9876 is nearer ten than 8.5, so the other member's score takes the top row and mine
        // shows as my own score.
        val best = score(other, "TOUCH_POINT", 9.9876)
        score(me, "TOUCH_POINT", 8.5)
        openNearTen().binding.ivActionBarRanking.performClick()
        idleUntil { currentFragment(main) is GameRankingNearTenFragment }
        val ranking = currentFragment(main) as GameRankingNearTenFragment
        val list = ranking.binding.recyclerView
        // Scores show as minutes:seconds with four decimals: 9.9876 becomes 00:09.9876 and 8.5
        // becomes 00:08.5000.
        assertEquals("00:09.9876", text(row(list), R.id.tvScore))
        assertEquals("00:08.5000", ranking.binding.tvMyScore.text.toString())

        // The like goes to the server, which adds me to that score's likes; the row then redraws
        // with a count of 1.
        row(list).findViewById<View>(R.id.layoutPraise).performClick()
        idleUntil { me.id in best.likes }
        idleUntil { text(row(list), R.id.tvPraiseCount) == "1" }

        // Tapping the row itself, not the like area, opens the member's home page.
        row(list).performClick()
        idleUntil { currentFragment(main) is MemberHomePageFragment }
    }

    private fun openDot(): GameDotFragment {
        openGame(openGames(), "点点点")
        idleUntil { currentFragment(main) is GameDotFragment }
        return currentFragment(main) as GameDotFragment
    }

    @Test
    fun clickClickShowsTodaysBestAndUploadsOnBack() {
        login()
        // The score seeded for today is what the game loads as its starting count.
        val mine = score(me, "CLICK_CLICK", 3.0)
        val game = openDot()
        idleUntil { game.binding.tvResult.text.toString() == "3" }
        // Two taps raise 3 to 5; the text changes at once, before any upload.
        repeat(2) { game.binding.tvResult.performClick() }
        assertEquals("5", game.binding.tvResult.text.toString())
        // Going back uploads the count, and the server updates the seeded score object in place,
        // so mine.score reaches 5.0.
        game.binding.ivActionBarBack.performClick()
        idleUntil { mine.score == 5.0 }
        idleUntil { currentFragment(main) is GameMainFragment }
    }

    @Test
    fun clickClickUploadsWhenOpeningItsRanking() {
        login()
        score(me, "CLICK_CLICK", 3.0)
        val game = openDot()
        idleUntil { game.binding.tvResult.text.toString() == "3" }
        game.binding.tvResult.performClick()
        // Opening the ranking uploads first: one tap raised 3 to 4, and the server's only score
        // for me holds 4.0 once the ranking shows.
        game.binding.ivActionBarRanking.performClick()
        idleUntil { currentFragment(main) is GameDotRankingFragment }
        assertEquals(4.0, server.state.scores.single { it.memberId == me.id }.score, 0.0)
        val ranking = currentFragment(main) as GameDotRankingFragment
        idleUntil { ranking.binding.tvMyScore.text.toString() == "4" }
        // back in the game, a second round opens the ranking again
        open<GameDotFragment>(main) { ranking.binding.ivActionBarBack.performClick() }
        // One more tap makes 5. advance(600) passes the 500 ms guard, so the ranking button,
        // pressed once already, accepts a second press, and that upload brings the score to 5.0.
        game.binding.tvResult.performClick()
        advance(600)
        open<GameDotRankingFragment>(main) { game.binding.ivActionBarRanking.performClick() }
        assertEquals(5.0, server.state.scores.single { it.memberId == me.id }.score, 0.0)
    }

    /**
     * No screen leads to the bubble game (the game list answers "不支持的游戏类型" for it): the test
     * opens its destination from the game list.
     */
    @Test
    fun bubbleRecordsTheRoundShowsTheResultAndItsRanking() {
        // Set before login(), so the config loaded there carries this duration.
        server.state.bubbleDuration = 300
        login()
        score(other, "BUBBLE", 50.0)
        // the game list has no bubble game: the Mine tab's entry opens it
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMine.performClick()
        // The wait for MineFragment to resume makes sure its binding is ready before its button is
        // clicked.
        idleUntil { mainFragment.childFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        mainFragment.childFragmentManager.fragments.filterIsInstance<MineFragment>().first().binding.tvBubbleGame.performClick()
        idleUntil { currentFragment(main) is GameBubbleFragment }
        val game = currentFragment(main) as GameBubbleFragment
        val board = game.binding.recyclerView
        (0 until 3).forEach { row(board, it).performClick() }
        assertEquals("3", game.binding.tvActionBarScore.text.toString())
        // the round runs out on its own (3 s in the game's hundredths, ticking down on its timer)
        play(10_000) { server.state.scores.any { it.memberId == me.id } }
        assertEquals(3.0, server.state.scores.single { it.memberId == me.id }.score, 0.0)
        idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.tvTitle)?.text?.toString() == "恭喜你" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming the result resets the shown score to 0 for the next round.
        assertEquals("0", game.binding.tvActionBarScore.text.toString())

        game.binding.ivActionBarRanking.performClick()
        idleUntil { currentFragment(main) is GameRankingBubbleFragment }
        val ranking = currentFragment(main) as GameRankingBubbleFragment
        // Once the ranking loads, my score shows with the 泡泡得分 prefix, while the other member's 50
        // leads the list.
        idleUntil { ranking.binding.tvMyScore.text.toString() == "泡泡得分 3" }
        val list = ranking.binding.recyclerView
        assertEquals("泡泡得分 50", text(row(list), R.id.tvScore))
        // The chat button on a ranking row opens that member's home page.
        val home = open<MemberHomePageFragment>(main) { row(list).findViewById<View>(R.id.btnChat).performClick() }
        // back through the ranking to the game: the result does not show again
        open<GameRankingBubbleFragment>(main) { home.binding.ivActionBarBack.performClick() }
        open<GameBubbleFragment>(main) { ranking.binding.ivActionBarBack.performClick() }
        assertEquals(0, showing("恭喜你"))
        // a round played after the return still ends in its result (2 pops do not rank)
        (0 until 2).forEach { row(board, it).performClick() }
        play(10_000) { showing("游戏结束") > 0 }
        // Exactly one end dialog: returning through the ranking must not leave an extra one
        // showing.
        assertEquals(1, showing("游戏结束"))
    }
}
