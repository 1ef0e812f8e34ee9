/*
 * A timed bubble-popping game screen with a 6-column grid of bubbles. The first tap starts a round
 * and a Timer, and each tap on an unpopped bubble plays a sound and adds one point. When the
 * countdown falls under one second, a positive score is sent through viewModel.recordScore, and
 * the observed response opens a result dialog that resets the board for the next round. The flags
 * inGame and requesting, the remaining time and the score are shared between tap handlers,
 * observers and timer ticks. Timer ticks change the time on the Timer thread and touch views only
 * on the UI thread.
 */
package com.wellenia.mask.ui.game

import android.media.SoundPool
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.hutool.core.date.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.GameBubbleBean
import com.wellenia.mask.bean.response.RecordScoreBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentGameBubbleBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.ui.dialog.BubbleResultDialog
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.game.adapter.BubbleAdapter
import com.wellenia.mask.viewmodel.GameViewModel
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Grid taps arrive in onItemClick because the fragment registers itself as the adapter's item
 * click listener in init.
 */
class GameBubbleFragment : MaskBaseFragment<FragmentGameBubbleBinding>(), OnItemClickListener {
    val viewModel: GameViewModel by viewModel()
    private val adapter: BubbleAdapter by lazy { BubbleAdapter() }
    /**
     * Up to three streams may play at once, so rapid taps can overlap their sounds; the pool is
     * released in onDestroy.
     */
    private val soundPool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(3)
            .build()
    }
    /**
     * Sound id returned by soundPool.load in init and passed to every play call.
     */
    private var bubbleSound = 0
    private var loadingDialog: QMUITipDialog? = null

    // 倒计时时间
    private var remainingHundredths = 3000
    /**
     * A new Timer is created for each round and cancelled when time runs out, when the player
     * leaves for the ranking screen, or in onDestroyView.
     */
    private var timer: Timer? = null
    // 戳气泡个数
    private var bubbleScore = 0
    /**
     * Starts at 4, so the first increment gives 5 and 5 % 5 = 0 selects the default background;
     * later rounds cycle through 1, 2, 3, 4, 0.
     */
    private var bubbleStyleNumber = 4

    /**
     * True from the tap that starts a round until time runs out, the exit dialog's cancel leads to
     * the ranking screen, or a score request finishes or fails.
     */
    var inGame = false
    /**
     * Set just before recordScore is called, so later ticks already queued on the UI thread cannot
     * submit the score a second time.
     */
    var requesting = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_bubble
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        bubbleSound = soundPool.load(mContext.assets.openFd("bubble.mp3"), 1)
        val gridItemDecoration = GridSpacingItemDecoration(6, 7f.dp2px(), false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 6)
        binding.recyclerView.addItemDecoration(gridItemDecoration)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        observe()
        onClick()
        // The configured duration is in hundredths of a second; 3000 is used when the config or
        // its game section is null.
        remainingHundredths = viewModel.repo.appConfigBean.value?.game?.bubbleDuration ?: 3000
        // Example: 3000 / 100 = 30 seconds, secondToTime gives "00:00:30", the text after the
        // first colon is "00:30", and the label reads "00:30:00".
        binding.tvTime.text = "${DateUtil.secondToTime(remainingHundredths / 100).substringAfter(":")}:00"

        bubbleStyleNumber++
        val rootViewBg = when (bubbleStyleNumber % 5) {
            1 -> R.drawable.shape_bg_game_bubble_style_2
            2 -> R.drawable.shape_bg_game_bubble_style_3
            3 -> R.drawable.shape_bg_game_bubble_style_4
            4 -> R.drawable.shape_bg_game_bubble_style_5
            else -> R.drawable.bg_game_bubble
        }
        binding.rootView.setBackgroundResource(rootViewBg)

        initData()
    }

    private fun observe() {
        // An "updateGameScore" message is handled like the back button: it asks for confirmation
        // during a round and navigates back otherwise.
        viewModel.defUI.msgEvent.observe(this, { msgEvent: Message ->
            when (msgEvent.msg) {
                "updateGameScore" -> {
                    if (inGame) exitConfirmDialog()
                    else navigateBack()
                }
                else -> {}
            }
        })
        // 添加观察者
        viewModel.errorResponse.observe(this, { errorResponse: ErrorBean ->
            handleErrorResponse(errorResponse)
            hideLoadingDialog()
            // The flag is cleared 100 ms later rather than at once; inGame is cleared so the next
            // tap starts a new round.
            postDelayed({ requesting = false }, 100)
            inGame = false
        })
        // 游戏积分添加的成功回调
        viewModel.recordScoreResponse.observe(this, { bubbleResponse: RecordScoreBean ->
            hideLoadingDialog()
            // Confirming resets the score and time label, moves to the next background style and
            // refills the grid; the new round starts only on the next tap.
            BubbleResultDialog.Builder(mContext).initData(bubbleResponse)
                .setListener(object : BubbleResultDialog.OnConfirmClickListener {
                    override fun onConfirm() {
                        bubbleScore = 0
                        binding.tvActionBarScore.text = bubbleScore.toString()
                        remainingHundredths = viewModel.repo.appConfigBean.value?.game?.bubbleDuration ?: 3000
                        binding.tvTime.text =
                            "${DateUtil.secondToTime(remainingHundredths / 100).substringAfter(":")}:00"

                        bubbleStyleNumber++
                        val rootViewBg = when (bubbleStyleNumber % 5) {
                            1 -> R.drawable.shape_bg_game_bubble_style_2
                            2 -> R.drawable.shape_bg_game_bubble_style_3
                            3 -> R.drawable.shape_bg_game_bubble_style_4
                            4 -> R.drawable.shape_bg_game_bubble_style_5
                            else -> R.drawable.bg_game_bubble
                        }
                        binding.rootView.setBackgroundResource(rootViewBg)

                        initData()
                    }

                })
                .show()
            inGame = false
            postDelayed({ requesting = false }, 100)
        })
    }

    /**
     * 退出游戏确认对话框
     * @param isBack 是否是退出游戏
     */
    private fun exitConfirmDialog(isBack: Boolean = true) {
        // Only onCancelClick is overridden, so the "继续" action just closes the dialog and the
        // running timer keeps counting.
        CustomDialog.Builder(mContext)
            .initData(if (isBack) "正在游戏中，确定退出" else "正在游戏中，确定退出并前往排行榜")
            .initCancelAction("退出", R.color.text_color_hint)
            .initConfirmAction("继续")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onCancelClick() {
                    if (isBack) navigateBack()
                    else {
                        // The timer is cancelled before navigating so no later tick can submit a
                        // score from this round.
                        timer?.cancel()
                        inGame = false
                        navigateRankingFragment()
                    }
                }
            }).show()
    }

    private fun onClick() {

        binding.ivActionBarBack.clickNoRepeat {
            if (inGame) exitConfirmDialog()
            else navigateBack()
        }

        binding.ivActionBarRanking.clickNoRepeat {
            if (inGame) exitConfirmDialog(false)
            else navigateRankingFragment()
        }
    }

    private fun initData() {
        val list = ArrayList<GameBubbleBean>()
        // The range 0..65 is inclusive, giving 66 bubbles, or 11 full rows of 6.
        for (i in 0..65) {
            list.add(GameBubbleBean())
        }
        adapter.setList(list, bubbleStyleNumber % 5)
    }

    private fun navigateRankingFragment() {
        val bundle = Bundle()
        bundle.putString("rankingType", AppModuleEnum.BUBBLE_GAME.value)
        navigate(R.id.action_gameBubbleFragment_to_gameRankingBubbleFragment, bundle)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (inGame) {
            // Status 0 means not yet popped and 1 means popped; taps on popped bubbles add
            // nothing.
            val bubbleData = this.adapter.data[position]
            if (bubbleData.status == 0) {
                soundPool.play(bubbleSound, 1f, 1f, 0, 0, 1f)

                bubbleData.status = 1
                bubbleScore += 1
                binding.tvActionBarScore.text = "$bubbleScore"
                // Only this item is redrawn, with a payload handed to the adapter's partial bind.
                this.adapter.notifyItemChanged(position, 108)
            }

            // 全部气泡中都没有可点击的气泡
            if (this.adapter.data.any { it.status == 0 }.not()) {
                // The grid refills once every bubble is popped; the score and timer keep running.
                initData()
            }
        } else {
            // A fresh all-unpopped grid is loaded first, so the starting tap always pops the
            // bubble at its position and scores 1.
            initData()
            inGame = true
            bubbleScore = 0
            remainingHundredths = viewModel.repo.appConfigBean.value?.game?.bubbleDuration ?: 3000
            binding.tvTime.text =
                "${DateUtil.secondToTime(remainingHundredths / 100).substringAfter(":")}:00"

            val bubbleData = this.adapter.data[position]
            if (bubbleData.status == 0) {
                soundPool.play(bubbleSound, 1f, 1f, 0, 0, 1f)

                bubbleData.status = 1
                bubbleScore += 1
                binding.tvActionBarScore.text = "$bubbleScore"
                this.adapter.notifyItemChanged(position, 108)
            }

            // 倒计时
            timer = Timer()
            // Ticks every 10 ms on the Timer's own thread, so the default 3000 hundredths are a
            // 30-second round. Views are touched only inside runOnUiThread.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // The decrement runs on the Timer thread, while the UI block below reads the
                    // value later, when it runs on the main thread.
                    remainingHundredths--
                    mActivity.runOnUiThread {
                        val time = DateUtil.secondToTime(remainingHundredths / 100).substringAfter(":")
                        // Hundredths are not zero-padded: 2905 shows as "00:29:5".
                        val hundredths = remainingHundredths % 100
                        // Under 100 hundredths is less than a whole second, so the round ends and
                        // the label shows "00:00:00".
                        if (remainingHundredths < 100) {
                            timer?.cancel()
                            // A round with zero points is not submitted and only ends the game.
                            if (bubbleScore > 0 && !requesting) {
                                requesting = true
                                showLoadingDialog()
                                viewModel.recordScore(bubbleScore.toDouble(), "BUBBLE")
                            } else inGame = false
                            binding.tvTime.text = "$time:00"
                        } else {
                            binding.tvTime.text = "$time:$hundredths"
                        }
                    }
                }
            }, 0, 10)
        }
    }

    private fun showLoadingDialog() {
        // The loading dialog is built once and reused for every later score submission.
        if (null == loadingDialog) {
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
        // Cancelling here stops ticks that would otherwise update the binding of a view that no
        // longer exists.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        soundPool.release()
        super.onDestroy()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Gives the action bar a top margin so it sits below the transparent status bar.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }

}
