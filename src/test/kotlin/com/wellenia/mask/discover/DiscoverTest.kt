/*
 * Robolectric tests that log in through the shared test base and then walk the app from the
 * Discover tab and the Mine tab entries. They cover online members, novels, stories, a recommended
 * app download and the shake screen, checking what the screens show and what reaches the server
 * object. Each test begins with start(), which fills the main and other fields, so those fields
 * are valid only after that call. fromMine then opens its entry on that fresh activity. Lists are
 * read through firstRow, which waits for adapter rows and forces a layout so RecyclerView binds
 * child views without a real screen.
 */
package com.wellenia.mask.discover

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Member
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.find.RecommendAppFragment
import com.wellenia.mask.ui.main.DiscoverFragment
import com.wellenia.mask.ui.message.ApplyForChatFragment
import com.wellenia.mask.ui.novel.NovelIndexFragment
import com.wellenia.mask.ui.novel.NovelMainFragment
import com.wellenia.mask.ui.novel.StoryDetailFragment
import com.wellenia.mask.ui.novel.StoryIndexFragment
import com.wellenia.mask.ui.novel.StoryVisitorFragment
import com.wellenia.mask.ui.online.OnlineMemberFragment
import com.wellenia.mask.ui.shake.ShakeFragment
import java.io.File
import java.util.zip.ZipFile
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiscoverTest : AppTestBase() {

    /**
     * Set by start(); lateinit throws if a test reads it before that call.
     */
    private lateinit var main: MainActivity
    /**
     * The second member, added by start() with nickname 读者乙, whose name the list checks look for.
     */
    private lateinit var other: Member

    /**
     * Logs in, adds the second member and returns the current fragment cast to MainFragment; the
     * cast fails if login lands on any other screen.
     */
    private fun start(): MainFragment {
        main = loginAndOpenMain()
        other = server.addMember("13800000002", "abc12345", 2, "读者乙")
        return currentFragment(main) as MainFragment
    }

    /** Opens a mine tab entry by its id. */
    private inline fun <reified T : Fragment> fromMine(entry: Int): T = start().let { fromMine<T>(main, entry) }


    /** Waits for rows, lays the list out and returns its first row. */
    private fun firstRow(list: RecyclerView, text: (View) -> Boolean = { true }): View {
        // Rows arrive asynchronously, so the wait on itemCount comes first; a null adapter counts
        // as zero rows and keeps the wait going.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // There is no real window, so the list is measured and laid out by hand at 1080 by 1920;
        // without this childCount stays 0 and first() throws.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only rows laid out on that one screen are searched; first(text) throws
        // NoSuchElementException when none matches, for example when the wanted row lies below the
        // first screen.
        return (0 until list.childCount).map { list.getChildAt(it) }.first(text)
    }

    /**
     * The id must exist in the view, since a missing TextView makes the text read throw.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun discoverOpensTheOnlineMembers() {
        val mainFragment = start()
        // The member is marked online before the tab switch, so the online list fetched afterwards
        // includes them.
        server.setOnline(other.id)
        mainFragment.binding.tvTabDiscover.performClick()
        // The Discover page is a child of MainFragment rather than the activity's current
        // fragment, so it is looked up in childFragmentManager.
        val discover = mainFragment.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        val online = open<OnlineMemberFragment>(main) { discover.binding.ivOnlineMember.performClick() }
        assertTrue(firstRow(online.binding.recyclerView).text(R.id.tvNickname).contains("读者乙"))
    }

    @Test
    fun aNovelShowsItsCatalogueChapterAndReadersToApplyForChat() {
        val index = fromMine<NovelIndexFragment>(R.id.tvNovel)
        val book = firstRow(index.binding.recyclerView)
        assertEquals("万象邮件", book.text(com.calrolix.library.R.id.tvTitle))

        val novel = open<NovelMainFragment>(main) { book.performClick() }
        // The novel screen loads its first chapter after it opens; waiting for that title keeps
        // the chapter-count check from reading an empty view.
        idleUntil { novel.binding.tvTitle.text.toString() == "第一封信" }
        assertEquals("共2章", novel.binding.tvTotalChapter.text.toString())
        // The chapter id is taken from the server state, so the second member's request below
        // reads the same story.
        val chapter = server.state.stories.values.first { it.title == "第一封信" }
        // another member reads the same chapter
        OkHttpClient().newCall(Request.Builder().url(server.url + "mmNovelty/detail/${chapter.id}")
            .header("accessToken", server.tokenFor(other.id)).build()).execute().close()

        // Because the other member's detail request ran before this screen opens, the readers list
        // can contain 读者乙.
        val readers = open<StoryVisitorFragment>(main) { novel.binding.ivActionBarView.performClick() }
        // The row is chosen by nickname, since other readers can be listed before 读者乙.
        val reader = firstRow(readers.binding.recyclerView) { it.text(R.id.tvNickname).contains("读者乙") }
        // The test ends once the apply button on that row leads to the apply-for-chat screen.
        open<ApplyForChatFragment>(main) { reader.findViewById<View>(R.id.btnApplyChat).performClick() }
    }

    @Test
    fun aStoryShowsWithItsReaders() {
        val index = fromMine<StoryIndexFragment>(R.id.tvStory)
        // The row is chosen by title because the index can list other stories before 第二封信.
        val row = firstRow(index.binding.recyclerView) { it.text(com.calrolix.library.R.id.tvTitle) == "第二封信" }
        val story = open<StoryDetailFragment>(main) { row.performClick() }
        // The detail loads after opening; the wait keeps the readers button from being pressed
        // before the story shows.
        idleUntil { story.binding.tvTitle.text.toString() == "第二封信" }

        val readers = open<StoryVisitorFragment>(main) { story.binding.ivActionBarView.performClick() }
        assertTrue(firstRow(readers.binding.recyclerView).text(R.id.tvNickname).contains("测试用户"))
    }

    @Test
    fun aRecommendedAppIsDownloaded() {
        val apps = fromMine<RecommendAppFragment>(R.id.tvRecommendApp)
        val row = firstRow(apps.binding.recyclerView)
        assertEquals("漂流瓶", row.text(com.calrolix.library.R.id.tvTitle))
        // The row's open button asks for confirmation in a dialog; confirming starts the download
        // and shows the toast checked below.
        row.findViewById<View>(R.id.tvOpen).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("正在下载，请稍等，完成后自动安装", ShadowToast.getTextOfLatestToast())

        val app = RuntimeEnvironment.getApplication()
        // The APK is expected in the external cache directory, or in the internal cache when that
        // is null, under the name bottle.apk.
        val file = File(app.externalCacheDir ?: app.cacheDir, "bottle.apk")
        // The download runs off the main thread, so the wait needs both a non-empty file and a zip
        // that opens; a partly written file fails to open and the loop keeps waiting.
        idleUntil { file.length() > 0 && runCatching { ZipFile(file).close() }.isSuccess }
        // Reading package.txt shows the whole archive arrived and carries the expected package
        // name.
        ZipFile(file).use { zip ->
            assertEquals("com.example.bottle", zip.getInputStream(zip.getEntry("package.txt")).reader().readText())
        }
    }

    @Test
    fun shakingShowsANumber() {
        // The accelerometer is registered with the shadow manager before the shake screen opens,
        // so the screen finds a sensor when it registers its listener.
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val shadowSensors: ShadowSensorManager = shadowOf(sensors)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowSensors.addSensor(accelerometer)
        val shake = fromMine<ShakeFragment>(R.id.tvShake)
        // The shake screen is itself the registered listener.
        assertTrue(shadowSensors.hasListener(shake))

        // Each event puts the same value on x, y and z, so one number sets the strength of the
        // motion.
        fun move(v: Float) = shadowSensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(v, v, v)).build())
        // A still reading comes first, then after 150 ms of real time a reading of 30 on every
        // axis.
        move(0f)
        Thread.sleep(150)
        move(30f)
        // The number is shown through the main looper, so the test waits for the text to start
        // with 摇到的数字是：.
        idleUntil { shake.binding.textView.text.startsWith("摇到的数字是：") }
    }
}
