/*
 * Robolectric tests that drive the Mine tab and the screens opened from it by clicking, then check
 * both the screen and the test server's member record. Each test starts from openMine in
 * MineTestBase, which logs in and waits for the tab's summary. The open helper waits until the nav
 * host shows the expected fragment. idleUntil runs the main looper until a condition holds, so
 * server round trips finish before anything is asserted. Edits are checked on the server's member
 * object me and, where the screen should follow, on the displayed text as well.
 */
package com.wellenia.mask.mine

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.AppConfigBean
import com.wellenia.mask.server.Png
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.login.LoginMainActivity
import com.wellenia.mask.ui.mine.EditDataFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.mine.NicknameColorFragment
import com.wellenia.mask.ui.mine.UpdatePortraitFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTabTest : MineTestBase() {

    @Test
    fun mineTabShowsTheSummaryAndOpensEditData() {
        val mine = openMine()
        // The coin label is built from the server's own coinNum, so it proves the tab shows what
        // the server holds.
        assertEquals("金币：${me.coinNum}", mine.binding.tvGoldCoin.text.toString())
        val edit = open<EditDataFragment> { mine.binding.tvEditData.performClick() }
        // The edit screen fills in after its own request, so the mobile text is polled rather than
        // read at once; it must match the account that openMine logs in with.
        idleUntil { edit.binding.tvMobile.text.toString() == "13800000001" }
        // openMine's default gender of 1 is expected to show as the male label.
        assertEquals("男", edit.binding.tvGender.text.toString())
    }

    @Test
    fun editNicknameSavesItOnTheServer() {
        val mine = openMine()
        val edit = open<EditDataFragment> { mine.binding.tvEditData.performClick() }
        idleUntil { edit.binding.tvNickname.text.isNotEmpty() }
        edit.binding.layoutNickname.performClick()
        // getLatestDialog returns the dialog the row click just opened; this depends on no other
        // dialog being shown in between.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("新昵称")
        dialog.findViewById<TextView>(R.id.tv_ui_confirm).performClick()
        // The server changes first, then the screen follows its response, so the two are awaited
        // in that order.
        idleUntil { me.nickname == "新昵称" }
        idleUntil { edit.binding.tvNickname.text.toString() == "新昵称" }
    }

    @Test
    fun anEmptyNicknameIsRefused() {
        val mine = openMine()
        val edit = open<EditDataFragment> { mine.binding.tvEditData.performClick() }
        idleUntil { edit.binding.tvNickname.text.isNotEmpty() }
        edit.binding.layoutNickname.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Only spaces are entered, so the nickname is blank once trimmed.
        dialog.findViewById<EditText>(R.id.etContent).setText("   ")
        dialog.findViewById<TextView>(R.id.tv_ui_confirm).performClick()
        // The refusal toast appears within the click itself, so no idling is needed before reading
        // it.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // The dialog stays open and the server still has the seeded nickname, so nothing was sent.
        assertEquals("测试用户", me.nickname)
    }

    /**
     * Mine tab, then edit data, then portrait: each open waits for the next screen before
     * returning it.
     */
    private fun openPortrait(): UpdatePortraitFragment {
        val mine = openMine()
        val edit = open<EditDataFragment> { mine.binding.tvEditData.performClick() }
        return open { edit.binding.layoutPortrait.performClick() }
    }

    @Test
    fun aPresetPortraitIsSaved() {
        val portrait = openPortrait()
        // Tapping the first preset row selects it; saving then sends that preset's link.
        row(portrait.binding.recyclerView).performClick()
        portrait.binding.tvActionBarSave.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "信息修改成功" }
        // isCustomHead stays 0 for a preset, and the link is served from the test server's base
        // URL.
        assertEquals(0, me.isCustomHead)
        assertTrue(me.photoHeadLink!!.startsWith(server.url))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPortraitIsUploadedThroughOssAndShownOnTheMineTab() {
        val portrait = openPortrait()
        portrait.binding.ivPortrait.performClick()
        // The picker may be started from the activity or from the application context, so both
        // shadows are asked.
        val gallery = shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PictureSelectorActivity::class.java.name, gallery!!.component!!.className)
        // the gallery hands back one picked image
        val file = File.createTempFile("pick", ".png").apply { writeBytes(Png.solid(8, 8, 0x4DC6FF)) }
        // The picked file is handed in through the selector's static result listener, as if a user
        // had chosen it in the gallery.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = file.path }))
        portrait.binding.tvActionBarSave.performClick()
        idleUntil { me.isCustomHead == 1 }
        // The object key is whatever follows the server URL in the saved link; it must sit under
        // "maskhead/" and hold exactly the file's bytes.
        val key = me.photoHeadLink!!.substringAfter(server.url)
        assertTrue(key.startsWith("maskhead/"))
        assertArrayEquals(file.readBytes(), server.uploadedObject(key))
        // back on the Mine tab the portrait is the picture the stand-in serves at that link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        main.onBackPressedDispatcher.onBackPressed()
        // The empty click makes open only wait until the nav host shows MainFragment again.
        val mainFragment = open<MainFragment> { }
        // the tab bar still switches tabs
        mainFragment.binding.tvTabHome.performClick()
        // The home tab is page 0 and the Mine tab is page 4 of the pager.
        assertEquals(0, mainFragment.binding.viewPager.currentItem)
        mainFragment.binding.tvTabMine.performClick()
        assertEquals(4, mainFragment.binding.viewPager.currentItem)
        val mine = mainFragment.childFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // The PNG was written as 0x4DC6FF with no alpha; a decoded opaque bitmap reports it as
        // 0xFF4DC6FF, so pixel (0,0) equal to that proves the tab loaded the uploaded picture.
        idleUntil { (mine.binding.ivPortrait.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFF4DC6FF.toInt() }
    }

    @Test
    fun savingWithoutAPortraitIsRefused() {
        val portrait = openPortrait()
        portrait.binding.tvActionBarSave.performClick()
        assertEquals("请选择一个头像", ShadowToast.getTextOfLatestToast())
        // A missing object at that key counts as size 0 through the elvis.
        assertEquals(0, server.uploadedObject("maskhead/")?.size ?: 0)
    }

    @Test
    fun aVipPicksANicknameColour() {
        // the entrance screen loads the app config (with the colour palettes) before the login
        Robolectric.buildActivity(LoginMainActivity::class.java).setup()
        // The colour palettes come from the app config saved in MMKV under "appConfigBean", so the
        // login screen must finish storing it before the colour screen can list them.
        idleUntil { MMKV.defaultMMKV().decodeParcelable("appConfigBean", AppConfigBean::class.java) != null }
        // The before block raises vipLevel on the server after login; openMine then waits until
        // the repository's user matches it.
        val mine = openMine { me.vipLevel = 1 }
        val edit = open<EditDataFragment> { mine.binding.tvEditData.performClick() }
        val colour = open<NicknameColorFragment> { edit.binding.layoutNicknameColor.performClick() }
        // Row 1 is the second palette entry; its colour is what the server must end up storing.
        row(colour.binding.recyclerView, 1).performClick()
        colour.binding.btnActionBarSave.performClick()
        idleUntil { me.nicknameColor == "#FF9BB1" }
    }
}
