/*
 * A tap-counting game screen: each tap on the result text plays a bubble sound and raises a
 * counter that starts from the best score fetched through GameViewModel. The inGame flag marks
 * that the count has changed since the last upload. Leaving by the back button, the ranking button
 * or an "updateGameScore" message uploads the count first and waits for the record response before
 * navigating. The enterRanking flag then picks between going back and opening the ranking screen.
 * A per-account timestamp in SPUtils decides whether the counted score is sent or replaced by
 * zero.
 */
package com.wellenia.mask.ui.game

import android.media.SoundPool
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.databinding.FragmentGameDotBinding
import com.wellenia.mask.ui.dialog.CustomScoreDialog
import com.wellenia.mask.viewmodel.GameViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GameDotFragment : MaskBaseFragment<FragmentGameDotBinding>() {

    override fun getLayoutId(): Int? {
        return R.layout.fragment_game_dot
    }

    internal val viewModel: GameViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    private var loadingDialog: QMUITipDialog? = null

    /**
     * Chooses where to go once an upload succeeds: true opens the ranking screen, false goes back.
     */
    private var enterRanking = false

    /**
     * Set by the first tap and cleared only after a successful record, so an error leaves it true
     * and the next exit tries to upload again.
     */
    private var inGame = false

    /**
     * Seeded from the fetched best score, so tapping continues from it instead of from zero.
     */
    private var result = 0

    /**
     * Up to three bubble sounds can overlap when taps come quickly.
     */
    private val soundPool: SoundPool by lazy {
        SoundPool.Builder().setMaxStreams(3).build()
    }

    private var bubbleSound = 0

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        bubbleSound = soundPool.load(mContext.assets.openFd("bubble.mp3"), 1)

        observe()
        onClick()

        // The stamp is written only when it does not already fall on today, so it keeps the first
        // open of each day.
        val lastSaveTime = SPUtils.getLong("${myAccount}_game_dot_time")
        if (!TimeUtils.isToday(lastSaveTime ?: 0)) {
            SPUtils.put("${myAccount}_game_dot_time", TimeUtils.getNowMills())
        }
        requestTodayScore()
    }

    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, Observer {
            when (it.msg) {
                "updateGameScore" -> {
                    // Clearing enterRanking makes a successful upload end with navigateBack.
                    enterRanking = false
                    if (inGame) {
                        uploadScore()
                    } else {
                        navigateBack()
                    }
                }
            }
        })

        viewModel.apply {
            errorResponse.observe(this@GameDotFragment, Observer {
                handleErrorResponse(it)
                // Dismisses the loading dialog on failure, since recordScoreResponse will not
                // arrive to do it.
                hideLoadingDialog()
            })
            fetchMaxScoreResponse.observe(this@GameDotFragment, Observer {
                // A fractional value is truncated toward zero, so 12.7 shows as 12.
                result = it.toFloat().toInt()
                binding.tvResult.text = result.toString()
            })
            recordScoreResponse.observe(this@GameDotFragment, Observer {
                hideLoadingDialog()
                // Refreshes the day stamp after a successful record, keeping later uploads on the
                // same day from being zeroed.
                val lastSaveTime = SPUtils.getLong("${myAccount}_game_dot_time")
                if (!TimeUtils.isToday(lastSaveTime ?: 0)) {
                    SPUtils.put("${myAccount}_game_dot_time", TimeUtils.getNowMills())
                }
                inGame = false
                if (enterRanking) {
                    enterRanking = false
                    navigateRankingFragment()
                } else {
                    navigateBack()
                }
            })
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            enterRanking = false
            if (inGame) {
                uploadScore()
            } else {
                navigateBack()
            }
        }
        binding.ivActionBarRule.clickNoRepeat {
            // When this build value equals "huawei", the rule button opens a dialog whose entered
            // score is recorded directly, without using the tap counter.
            if ("huawei" == BuildConfigEnum.CHAT.value) {
                CustomScoreDialog.Builder(mContext)
                    .setListener(object : CustomScoreDialog.OnButtonClickListener {
                        override fun onConfirm(score: String) {
                            showLoadingDialog()
                            viewModel.recordScore(score.toDouble(), "CLICK_CLICK")
                        }
                    }).show()
            } else {
                navigate(R.id.action_gameDotFragment_to_gameRuleFragment, Bundle().apply {
                    putString("game", "dot")
                })
            }
        }
        binding.ivActionBarRanking.clickNoRepeat {
            enterRanking = true
            if (inGame) {
                uploadScore()
            } else {
                navigateRankingFragment()
            }
        }

        binding.tvResult.setOnClickListener {
            soundPool.play(bubbleSound, 1F, 1F, 0, 0, 1F)
            inGame = true
            result += 1
            binding.tvResult.text = result.toString()
        }
    }

    private fun navigateRankingFragment() {
        navigate(R.id.action_gameDotFragment_to_gameDotRankingFragment)
    }

    private fun requestTodayScore() {
        viewModel.fetchMaxScore()
    }

    private fun uploadScore() {
        showLoadingDialog()
        val lastSaveTime = SPUtils.getLong("${myAccount}_game_dot_time")
        // Shadows the field; if the stamp is not from today, for example after the screen stays
        // open past midnight, zero is uploaded instead of the count.
        val result = if (TimeUtils.isToday(lastSaveTime ?: 0)) result else 0
        viewModel.recordScore(result.toDouble(), "CLICK_CLICK")
    }

    internal fun showLoadingDialog() {
        // Created once and reused, so repeated uploads show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBarMarginTop(R.id.actionBar)
            transparentStatusBar()
        }.init()
    }

    override fun onDestroy() {
        // Frees the loaded sound before the fragment is torn down.
        soundPool.release()
        super.onDestroy()
    }
}
