/*
 * Runs a stopwatch game: one button starts a timer and the same button stops it. The time shown is
 * then parsed back to seconds and sent to GameViewModel.recordScore, and the view model's reply
 * appears in a result dialog. A java.util.Timer ticks on its own thread and posts each display
 * update to the UI thread, while inGame, elapsedMillis and startTime are shared by the button
 * handler, that tick and the dialogs. Going back or to the ranking during a round first asks for
 * confirmation, and the timer is cancelled on stop, on failure and in onDestroyView.
 */
package com.wellenia.mask.ui.game

import android.os.Bundle
import android.os.SystemClock
import cn.hutool.core.date.DateUtil
import com.calrolix.library.common.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.databinding.FragmentGameNearTenBinding
import com.wellenia.mask.ui.dialog.BubbleResultDialog
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.CustomScoreDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.GameViewModel
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 接近十秒计时游戏
 */
class GameNearTenFragment : MaskBaseFragment<FragmentGameNearTenBinding>() {

    /**
     * Created lazily on the first showLoadingDialog and reused afterwards; dismissed when the view
     * model answers with a score or an error.
     */
    private var loadingDialog: QMUITipDialog? = null
    private val viewModel: GameViewModel by viewModel()

    private var timer: Timer? = null
    /**
     * Milliseconds since startTime, written by the timer thread on each tick and reset to 0 on
     * stop or reset.
     */
    private var elapsedMillis = 0
    private var startTime = 0L
    /**
     * True from pressing start until stop, failure or a confirmed exit; decides whether back and
     * ranking need a confirmation dialog first.
     */
    private var inGame = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_near_ten
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        observe()
        onClick()
    }

    private fun observe() {
        // An "updateGameScore" message is handled like a back press: confirm while a round runs,
        // otherwise leave at once.
        viewModel.defUI.msgEvent.observe(this) {
            when (it.msg) {
                "updateGameScore" -> {
                    if (inGame) {
                        exitConfirmDialog()
                    } else {
                        navigateBack()
                    }
                }
            }
        }

        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            hideLoadingDialog()
        }

        viewModel.recordScoreResponse.observe(this) {
            hideLoadingDialog()
            BubbleResultDialog.Builder(mContext)
                .initData(it)
                .setListener {
                    // Closing the result dialog clears the display so the next round starts from
                    // zero.
                    binding.tvMyTen.text = "00:00.0000"
                }
                .show()
        }
    }

    /**
     * 退出确认对话框
     */
    private fun exitConfirmDialog(isBack: Boolean = true) {
        CustomDialog.Builder(mContext)
            .initData(if (isBack) "正在游戏中，确定退出" else "正在游戏中，确定退出并前往排行榜")
            .initCancelAction("退出", R.color.text_color_hint)
            .initConfirmAction("继续")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onCancelClick() {
                    if (isBack) {
                        navigateBack()
                    } else {
                        timer?.cancel()
                        inGame = false
                        binding.btnStart.text = "开始"
                        elapsedMillis = 0
                        binding.tvMyTen.text = "00:00.0000"
                        navigateRankingFragment()
                    }
                }
            })
            .show()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            if (inGame) {
                exitConfirmDialog()
            } else {
                navigateBack()
            }
        }

        binding.ivActionBarRule.clickNoRepeat {
            // 华为渠道显示自定义分数对话框
            if (BuildConfigEnum.CHAT.value == "huawei") {
                CustomScoreDialog.Builder(mContext)
                    .setListener(object : CustomScoreDialog.OnButtonClickListener {
                        override fun onConfirm(score: String) {
                            showLoadingDialog()
                            viewModel.recordScore(score.toDouble(), "TOUCH_POINT")
                        }
                    })
                    .show()
            } else {
                val bundle = Bundle()
                bundle.putString("game", "nearTen")
                // Tells the rule screen which game to describe through the "game" key.
                navigate(R.id.action_gameNearTenFragment_to_gameRuleFragment, bundle)
            }
        }

        binding.ivActionBarRanking.clickNoRepeat {
            if (inGame) {
                exitConfirmDialog(false)
            } else {
                navigateRankingFragment()
            }
        }

        binding.btnStart.clickNoRepeat {
            // Stopping takes the score from the displayed text rather than from elapsedMillis,
            // which is reset to 0 just below.
            if (inGame) {
                timer?.cancel()
                inGame = false
                binding.btnStart.text = "开始"
                elapsedMillis = 0
                postDelayed({
                    // The display reads "mm:ss.dddd", so keeping what follows the first colon
                    // leaves seconds with four decimals; "00:09.8765" becomes 9.8765. The 100 ms
                    // delay places this after any display update the last tick already posted.
                    val num = binding.tvMyTen.text.toString().substringAfter(":").toDouble()
                    showLoadingDialog()
                    viewModel.recordScore(num, "TOUCH_POINT")
                }, 100)
            } else {
                inGame = true
                binding.btnStart.text = "停止"
                startTime = SystemClock.elapsedRealtime()
                // Each start creates a new Timer, because the previous one was cancelled and a
                // cancelled java.util.Timer cannot schedule again.
                timer = Timer()
                // Starts at once and repeats with a 1 ms fixed delay. elapsedMillis is recomputed
                // from elapsedRealtime on each tick rather than counted, so late ticks do not skew
                // it.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer thread every 1 ms.
                        elapsedMillis = (SystemClock.elapsedRealtime() - startTime).toInt()
                        // For 9045 ms elapsed, secondToTime(9) gives "00:00:09", and dropping the
                        // hours leaves "00:09".
                        val time = DateUtil.secondToTime(elapsedMillis / 1000)
                            .substringAfter(":")
                        val millis = elapsedMillis % 1000
                        // Pads the milliseconds to three digits and appends one random digit as a
                        // fourth decimal: 45 ms becomes "045" plus a digit, for example "0457",
                        // giving "00:09.0457".
                        val str = when (millis.toString().length) {
                            1 -> "00${millis}${(0..9).random()}"
                            2 -> "0${millis}${(0..9).random()}"
                            else -> "${millis}${(0..9).random()}"
                        }
                        mActivity.runOnUiThread {
                            binding.tvMyTen.text = "$time.$str"
                            // After 20000 ms (20 s) the round fails. The inGame check lets only
                            // the first tick past the limit, among those already queued, open the
                            // dialog.
                            if (elapsedMillis > 20000 && inGame) {
                                inGame = false
                                timer?.cancel()
                                // The round is already stopped here, but the button still reads
                                // stop until continue is chosen. Continue resets the display, and
                                // the other action leaves the screen.
                                CustomDialog.Builder(mContext)
                                    .initData("挑战失败，是否继续？")
                                    .initConfirmAction("继续")
                                    .setOnActionClickListener(object : OnActionClickListener {
                                        override fun onCancelClick() {
                                            navigateBack()
                                        }

                                        override fun onConfirmClick() {
                                            elapsedMillis = 0
                                            binding.btnStart.text = "开始"
                                            binding.tvMyTen.text = "00:00.0000"
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }, 0, 1)
            }
        }
    }

    private fun navigateRankingFragment() {
        navigate(R.id.action_gameNearTenFragment_to_gameRankingNearTenFragment)
    }

    private fun showLoadingDialog() {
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

    override fun onDestroyView() {
        // Stops the ticking thread before the view goes away, since its task writes to binding.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        with(ImmersionBar.with(this)) {
            // Moves the view with id actionBar below the status bar.
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
            init()
        }
    }

}
