/*
 * Lets the user write and publish a whisper. The content field and the release button are linked
 * through InputTextHelper. A release click trims the text and passes it to
 * WhisperViewModel.publishWhisper. The fragment then reacts to the view model's error and
 * publish-result LiveData. Leaving while the field still holds text goes through a confirmation
 * dialog first.
 */
package com.wellenia.mask.ui.whisper

import android.os.Bundle
import android.text.TextUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentWhisperReleaseBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.WhisperViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 悄悄话发布
 */
class WhisperReleaseFragment : MaskBaseFragment<FragmentWhisperReleaseBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_whisper_release

    private val whisperViewModel by viewModel<WhisperViewModel>()

    /**
     * super.init runs first, then the helper, click handlers and observers are set up once per
     * init. The observers use this fragment as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        InputTextHelper.with(activity)
            .addView(binding.etContent)
            .setMain(binding.tvRelease)
            .build()
        onClick()
        observe()
    }

    private fun observe() {
        whisperViewModel.errorResponse.observe(this) { handleErrorResponse(it) }
        whisperViewModel.publishWhisperResponse.observe(this) {
            toast(it)
            // The toast is shown immediately and navigation is delayed by 300 ms, so the result
            // message is posted before the screen closes.
            postDelayed({
                navigateBack()
            }, 300)
        }
    }

    private fun onClick() {
        // The back check uses the untrimmed text, so whitespace-only content still asks for
        // confirmation, while release below trims it. An empty field leaves at once.
        binding.ivActionBarBack.clickNoRepeat(action = {
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                navigateBack()
            } else {
                CustomDialog.Builder(context)
                    .initData(content = "还未提交，确定退出？")
                    .setOnActionClickListener(object : OnActionClickListener {
                        // Only the confirm callback is overridden here, so it is the one path in
                        // this dialog that navigates back.
                        override fun onConfirmClick() {
                            navigateBack()
                        }
                    })
                    .show()
            }
        })

        // Content is trimmed before the empty check, so input of only spaces shows the prompt
        // toast and sends no publish request.
        binding.tvRelease.clickNoRepeat(action = {
            val content: String = binding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                toast("请输入内容")
                return@clickNoRepeat
            }
            whisperViewModel.publishWhisper(content)
        })
    }
}
