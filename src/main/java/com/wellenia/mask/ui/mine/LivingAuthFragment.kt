/*
 * Drives an on-screen face liveness check with the AliveDetector library, once camera permission
 * is granted. The detector reports its action list, per-action state changes, completion and
 * errors through a DetectedListener, and these callbacks drive the step indicators, the demo GIF
 * and the tip texts. On success the returned token goes to MainViewModel.faceAuth, and the
 * LiveData observers hide the loading dialog when the result or an error arrives. On failure or
 * timeout a retry dialog appears: Retry resets the step state and restarts detection, Cancel stops
 * it and leaves. A Timer resets an AtomicInteger every 1500 so that error tips are redrawn only
 * every so often.
 */
package com.wellenia.mask.ui.mine

import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import android.view.ViewStub
import com.blankj.utilcode.util.LogUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadGif
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentLivingAuthBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

/**
 * The step-progress fields are written only from the detector callbacks and reset together in
 * resetIndicator, so they must stay in step with each other.
 */
class LivingAuthFragment : MaskBaseFragment<FragmentLivingAuthBinding>() {


    private val viewModel:MainViewModel by viewModel()

    /**
     * Stays null until initView runs, so every call on it is null-safe for the case where
     * permission was never granted.
     */
    private var mAliveDetector: AliveDetector? = null
    /**
     * Holds the action sequence the detector asked for; it is null until onActionCommands arrives
     * and is read by index in updateGif.
     */
    private var mActions:Array<out ActionType>? = null
    /**
     * Index into mActions of the action being performed; it starts at 0, is raised on each
     * accepted pass and is set back to 0 by resetIndicator.
     */
    private var mCurrentCheckStepIndex = 0
    private var mCurrentActionType: ActionType = ActionType.ACTION_STRAIGHT_AHEAD
    private var loadingDialog: QMUITipDialog?=null

    /**
     * tvStep2 to tvStep4 stay null until their ViewStub is made visible and inflated in
     * showIndicatorOnUiThread.
     */
    private var tvStep1:TextView?=null
    private var vsStep2:ViewStub?=null
    private var tvStep2:TextView?=null
    private var vsStep3:ViewStub?=null
    private var tvStep3:TextView?=null
    private var vsStep4:ViewStub?=null
    private var tvStep4:TextView?=null


    /**
     * Prompt texts keyed by action name, used for the non-error tip shown under each action.
     */
    private val stateTipMap = mapOf("straight_ahead" to "请正对手机屏幕\n将面部移入框内",
    "open_mouth" to "张张嘴",
    "turn_head_to_left" to "慢慢左转头",
    "turn_head_to_right" to "慢慢右转头",
    "blink_eyes" to "眨眨眼")

    /**
     * Created in init and cancelled in onDestroyView; only startTimer schedules work on it.
     */
    private var timer:Timer? = null
    private var isFirstTimer = true
    /**
     * 1 means the next error tip may be shown and 0 means it is held back. It is atomic because
     * the TimerTask writes it from the Timer's own thread while setTipText reads it on the main
     * thread.
     */
    private val timeAtomic = AtomicInteger(1)

    override fun getLayoutId(): Int? = R.layout.fragment_living_auth

    /**
     * The Timer is created before the permission request, so the first error tip can start it
     * whichever way the request ends. The observers are registered here, before any token can be
     * sent.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        timer = Timer()
        checkPermission()
        // Sets window brightness to 1f while the check runs; onDestroyView passes -1f when the
        // view goes.
        activity?.let { DinkUtil.setWindowBrightness(it,1f) }

        onClick()
        observe()

    }
    /**
     * Camera access gates the whole flow: initView, and so detection, runs only when every
     * requested permission was granted.
     */
    private fun checkPermission(){
        XXPermissions.with(activity).permission(Permission.CAMERA).request(object :OnPermissionCallback{
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A partial grant still sends the user back without starting detection.
                if (all){
                    initView()
                }else{
                    navigateBackDelay()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // When the user has denied the permission for good, the app opens the permission
                // settings screen instead of navigating back.
                if (never){
                    "授权失败请手动授予权限".toast()
                    XXPermissions.startPermissionActivity(activity, permissions)
                }else{
                    "请先授予权限".toast()
                    navigateBackDelay()
                }
            }

        })
    }
    /**
     * The step views are looked up on the activity, not the binding. Steps 2 to 4 start as
     * ViewStubs and are inflated only once the action count is known.
     */
    private fun initView(){
        tvStep1 = activity?.findViewById(R.id.tv_step_1)
        vsStep2 = activity?.findViewById(R.id.vs_step_2)
        vsStep3 = activity?.findViewById(R.id.vs_step_3)
        vsStep4 = activity?.findViewById(R.id.vs_step_4)

        // A translucent surface format lets the camera surface blend with the views drawn over it.
        binding.surfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
        /*
         * 获取事实上唯一的AliveDetector对象
         */
        mAliveDetector = AliveDetector.getInstance()
        /*
         * 开始初始化
         */
        mAliveDetector?.init(mContext, binding.surfaceView, "YOUR_BUSINESS_ID")
        /*
         * 如果需要看regionRectF的位置，可以先设置mAliveDetector.setDebugMode(true)
         * 可视化效果：蓝色矩形内算法效果最好
         */
        mAliveDetector?.setDebugMode(false)
        /*
         * 实现DetectedListener回调方法接收事件
         */
        mAliveDetector?.setDetectedListener(object : DetectedListener {
            // The init flag is only logged; the countdown animation starts in either case.
            override fun onReady(isInitSuccess: Boolean) {
                LogUtils.d("onReady: $isInitSuccess")

                binding.pvCountTime.startCountTimeAnimation()
            }

            // Example: if each actionID is one character, three actions give a command of length
            // 3, so showIndicatorOnUiThread(2) inflates steps 2 and 3. A null or empty list gives
            // "" and an argument of -1, which matches no branch.
            override fun onActionCommands(actionTypes: Array<out ActionType>?) {
                mActions = actionTypes
                val actionCommand = buildActionCommand(actionTypes)
                LogUtils.d("onActionCommands:$actionCommand")
                showIndicatorOnUiThread(actionCommand.length-1)
            }

            // This runs for every state change, so the advance step and the tip mapping below both
            // run for a single callback.
            override fun onStateTipChanged(actionType: ActionType?, stateTip: String?) {
                LogUtils.d("onStateTipChanged:$actionType;$stateTip;$mCurrentCheckStepIndex")
                // On ACTION_PASSED the index moves on only while it stays inside mActions. With
                // actions [A, B, C], the first pass makes the index 1, loads B's GIF and makes B
                // current; updateIndicator(1) matches no branch, so indicator text changes begin
                // at index 2.
                if (actionType == ActionType.ACTION_PASSED) {
                    //当前Action 已经通过,展示下一个 Action
                    if (actionType?.actionID != mCurrentActionType.actionID) {
                        mCurrentCheckStepIndex++
                        if (mActions != null && mCurrentCheckStepIndex < mActions!!.size) {
                            updateIndicator(mCurrentCheckStepIndex)
                            updateGif(mCurrentCheckStepIndex)
                            mCurrentActionType = mActions!![mCurrentCheckStepIndex]
                        }

                    }
                }
                // Known actions show their fixed prompt and ACTION_STRAIGHT_AHEAD clears it.
                // ACTION_ERROR shows the detector's own text through the throttled error path.
                // ACTION_PASSED and any other type leave the tips as they are.
                when (actionType) {
                    ActionType.ACTION_STRAIGHT_AHEAD -> {
                        setTipText("",false)
                    }
                    ActionType.ACTION_OPEN_MOUTH -> {

                        setTipText(stateTipMap["open_mouth"],false)
                    }
                    ActionType.ACTION_TURN_HEAD_TO_LEFT -> {
                        setTipText(stateTipMap["turn_head_to_left"],false)
                    }
                    ActionType.ACTION_TURN_HEAD_TO_RIGHT -> {

                        setTipText(stateTipMap["turn_head_to_right"],false)
                    }
                    ActionType.ACTION_BLINK_EYES -> {

                        setTipText(stateTipMap["blink_eyes"],false)
                    }
                    ActionType.ACTION_ERROR -> {
                        setTipText(stateTip,true)
                    }
                    else -> {}
                }

            }

            // On a pass the loading dialog shown by onCheck stays up until an observer in
            // observe() hides it after the faceAuth request.
            override fun onPassed(isPassed: Boolean, token: String) {
                LogUtils.d("onPassed：$isPassed ; $token")
                if (isPassed){
                    viewModel.faceAuth(token)
                }else{
                    hideLoadingDialog()
                    CustomDialog.Builder(mContext)
                        .initData("认证不通过")
                        .initConfirmAction("重试")
                        .setOnActionClickListener(object : OnActionClickListener {
                            // Retry clears the step state and the GIF before restarting, so the
                            // new attempt begins again at index 0.
                            override fun onConfirmClick() {
                                resetIndicator()
                                resetGif()
                                mAliveDetector?.startDetect()
                            }

                            override fun onCancelClick() {

                                mAliveDetector?.stopDetect()
                                navigateBackDelay()
                            }
                        })
                        .show()
                }

            }

            override fun onCheck() {
                LogUtils.d("onCheck")
                // The dialog is built once and reused by showLoadingDialog; it is hidden by
                // onError, onPassed failure, the observers or onPause.
                showLoadingDialog()

            }

            override fun onError(code: Int, msg: String?, token: String?) {
                LogUtils.d("onError:$code, $msg, $token")
                hideLoadingDialog()

            }

            // Unlike onPassed, this handler does not hide the loading dialog; its buttons behave
            // the same as in the failure dialog.
            override fun onOverTime() {
                LogUtils.d("onOverTime")
                CustomDialog.Builder(mContext)
                    .initData("检测超时","请在规定时间内完成动作")
                    .initConfirmAction("重试")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            resetIndicator()
                            resetGif()
                            mAliveDetector?.startDetect()
                        }

                        override fun onCancelClick() {

                            mAliveDetector?.stopDetect()
                            navigateBackDelay()
                        }
                    })
                    .show()
            }
        })
        // 30000 is the value handed to the detector as its timeout; when it runs out, onOverTime
        // shows the retry dialog.
        mAliveDetector?.setSensitivity(1)
        /*
         * 设置检测超时时间
         */
        mAliveDetector?.setTimeOut(30000)
        /*
         * 开始动作检测
         */
        mAliveDetector?.startDetect()

    }



    /**
     * Joins the actionIDs of all actions in order; a null or empty array yields "".
     */
    fun buildActionCommand(actionCommands: Array<out ActionType>?): String {
        val actionCommandBuilder = StringBuilder()
        if (actionCommands != null && actionCommands.isNotEmpty()) {
            for (actionType in actionCommands) {
                actionCommandBuilder.append(actionType.actionID)
            }
        }
        var actionCommand = ""
        if (!TextUtils.isEmpty(actionCommandBuilder.toString())) {
            actionCommand = actionCommandBuilder.toString()
        }
        return actionCommand
    }

    /**
     * The argument is the number of extra steps after step 1. Each case makes steps 2 up to that
     * number visible, which inflates those ViewStubs, then finds their TextViews. Values outside 2
     * to 4 change nothing.
     */
    fun showIndicatorOnUiThread(commandLength:Int) {

        when(commandLength){
            2 -> {
                vsStep2?.visibility = VISIBLE
                tvStep2 = activity?.findViewById(R.id.tv_step_2)
            }
            3 -> {
                vsStep2?.visibility = VISIBLE
                tvStep2 = activity?.findViewById(R.id.tv_step_2)
                vsStep3?.visibility = VISIBLE
                tvStep3 = activity?.findViewById(R.id.tv_step_3)
            }
            4 -> {
                vsStep2?.visibility = VISIBLE
                tvStep2 = activity?.findViewById(R.id.tv_step_2)
                vsStep3?.visibility = VISIBLE
                tvStep3 = activity?.findViewById(R.id.tv_step_3)
                vsStep4?.visibility = VISIBLE
                tvStep4 = activity?.findViewById(R.id.tv_step_4)
            }
        }


    }

    /**
     * For step k in 2 to 4, the earlier step labels are cleared and every step from 2 to k gets
     * the focused background, with only step k showing its number.
     */
    fun updateIndicator(currentActionPassedCount: Int) {

        when (currentActionPassedCount) {
            2 -> {
                tvStep1?.text = ""
                tvStep2?.text = "2"
                setTextViewFocus(tvStep2)
            }
            3 -> {
                tvStep1?.text = ""
                tvStep2?.text = ""
                setTextViewFocus(tvStep2)
                tvStep3?.text = "3"
                setTextViewFocus(tvStep3)
            }
            4 -> {
                tvStep1?.text = ""
                tvStep2?.text = ""
                setTextViewFocus(tvStep2)
                tvStep3?.text = ""
                setTextViewFocus(tvStep3)
                tvStep4?.text = "4"
                setTextViewFocus(tvStep4)
            }
        }


    }

    /**
     * Chooses the demo GIF for the action at the given index. Other action types keep whatever GIF
     * is showing.
     */
    fun updateGif(currentActionIndex: Int){
        mActions?.also {
            when(it[currentActionIndex]){
                ActionType.ACTION_TURN_HEAD_TO_LEFT -> binding.gifAction.loadGif(mContext,R.drawable.turn_left)
                ActionType.ACTION_TURN_HEAD_TO_RIGHT -> binding.gifAction.loadGif(mContext,R.drawable.turn_right)
                ActionType.ACTION_OPEN_MOUTH -> binding.gifAction.loadGif(mContext,R.drawable.open_mouth)
                ActionType.ACTION_BLINK_EYES -> binding.gifAction.loadGif(mContext,R.drawable.open_eyes)
                else -> {}
            }
        }
    }

    /**
     * Puts the progress state back to the first step. Step views that are visible get their text
     * cleared, the unfocused background and GONE; views that were never inflated are null and
     * skipped.
     */
    fun resetIndicator() {
        mCurrentCheckStepIndex = 0
        mCurrentActionType = ActionType.ACTION_STRAIGHT_AHEAD
        tvStep1?.text = "1"
        binding.tvTip.text = ""

        if (tvStep2?.visibility == VISIBLE) {
            tvStep2?.text = ""
            setTextViewUnFocus(tvStep2)
            tvStep2?.visibility = GONE
        }
        if (tvStep3?.visibility == VISIBLE) {
            tvStep3?.text = ""
            setTextViewUnFocus(tvStep3)
            tvStep3?.visibility = GONE
        }
        if (tvStep4?.visibility == VISIBLE) {
            tvStep4?.text = ""
            setTextViewUnFocus(tvStep4)
            tvStep4?.visibility = GONE
        }

    }

    /**
     * Shows the front-facing picture used for the first, look-ahead step.
     */
    fun resetGif(){
        binding.gifAction.loadGif(mContext,R.drawable.pic_front_2x)

    }

    private fun setTextViewFocus(tv: TextView?) {
        tv?.setBackgroundResource(R.drawable.circle_tv_focus)
    }

    private fun setTextViewUnFocus(tv: TextView?) {
        tv?.setBackgroundResource(R.drawable.circle_tv_un_focus)
    }
    /**
     * Both observers hide the loading dialog, so a faceAuth call always ends the "detecting"
     * state, whether it succeeds or fails.
     */
    private fun observe(){
        viewModel.errorResponse.observe(this){
            handleErrorResponse(it)
            hideLoadingDialog()
        }
        viewModel.faceAuthResponse.observe(this) {
            hideLoadingDialog()
            it.toast()
        }

    }
    /**
     * Detection is stopped before navigating so the detector is not left running when the fragment
     * leaves.
     */
    private fun onClick(){

        binding.ivActionBarBack.clickNoRepeat {
            mAliveDetector?.stopDetect()
            navigateBack()
        }


    }

    /**
     * Error tips appear on the blurred overlay and normal tips in tvTip. Showing a normal tip
     * hides the overlay and clears any error text.
     */
    fun setTipText(tip: String?,isErrorType:Boolean) {
        if (isErrorType){
            // While timeAtomic is 0, error tips are dropped. After a tip is shown the flag is set
            // to 0, and the timer sets it back to 1 every 1500, so at most one error tip gets
            // through in each period.
            if (timeAtomic.get() == 1){
                when (tip){
                    "请移动人脸到摄像头视野中间" -> {
                            binding.tvErrorTip.text = "请正对手机屏幕\n将面部移入框内"

                        }
                    "请正视摄像头视野中间并保持不动" -> {
                        binding.tvErrorTip.text = "请正视摄像头\n并保持不动"

                    }
                    else -> {
                        binding.tvErrorTip.text = tip
                    }
                }
                binding.viewTipBackground.visibility = VISIBLE
                binding.blurView.visibility = VISIBLE
                timeAtomic.set(0)
                // The repeating task is scheduled only once, on the first error tip, and keeps
                // running until onDestroyView cancels the timer.
                if (isFirstTimer){
                    startTimer()
                    isFirstTimer = false
                }
            }
        }else{
            binding.viewTipBackground.visibility = INVISIBLE
            binding.blurView.visibility = INVISIBLE
            binding.tvTip.text = tip
            binding.tvErrorTip.text = ""
        }

    }

    /**
     * Runs first after 1500 and then every 1500, each time setting the throttle flag back to 1.
     */
    private fun startTimer(){
        timer?.schedule(object : TimerTask() {
            override fun run() {
                timeAtomic.set(1)
            }
        }, 1500,1500)
    }

    /**
     * Hides any open loading dialog when the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        hideLoadingDialog()
    }
    /**
     * Detection is stopped before the detector is destroyed. The countdown animation and the timer
     * are cancelled through binding and the fields before super.onDestroyView is called.
     */
    override fun onDestroyView() {
        activity?.let { DinkUtil.setWindowBrightness(it,-1f) }
        /*
         *  停止动作检测
         */
        mAliveDetector?.stopDetect()
        /*
         * 销毁AliveDetector对象
         */
        mAliveDetector?.destroy()
        binding.pvCountTime.cancelCountTimeAnimation()
        timer?.cancel()


        super.onDestroyView()
    }

    /**
     * Creates the dialog on first use and shows the same instance afterwards.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setTipWord("检测中")
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    /**
     * Does nothing if the dialog was never created.
     */
    fun hideLoadingDialog() {

        loadingDialog?.dismiss()

    }

    /**
     * Keeps the action bar below the status bar and gives the status bar the main background
     * colour.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

}
