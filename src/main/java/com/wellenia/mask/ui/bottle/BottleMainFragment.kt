/*
 * Drives the bottle screen from a local queue of caught bottles, where the head of the queue is
 * the bottle on display. gainBottleResponse replaces the queue. A reply response, a shield or a
 * skip drops the head and shows the next bottle, while a report leaves the bottle in view. Errors
 * go to the base fragment's handler, and an "exitBottle" message on the shared channel leaves the
 * screen.
 */
package com.wellenia.mask.ui.bottle

import android.os.Bundle
import android.view.View
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.BottleBean
import com.wellenia.mask.databinding.FragmentBottleMainBinding
import com.wellenia.mask.viewmodel.BottleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 面具漂流瓶: 捞瓶子、读瓶子并回复、举报或屏蔽扔瓶子的人、扔一个瓶子、我的瓶子(漂流瓶会话)
 */
class BottleMainFragment : MaskBaseFragment<FragmentBottleMainBinding>() {

    private val viewModel by viewModel<BottleViewModel>()

    // 捞到还没看完的瓶子
    private val bottles = ArrayList<BottleBean>()

    override fun getLayoutId() = R.layout.fragment_bottle_main

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        observe()
        onClick()
    }

    private fun observe() {
        viewModel.gainBottleResponse.observe(this) {
            // A new catch replaces any bottles still unread instead of adding to them.
            bottles.clear()
            bottles.addAll(it)
            if (bottles.isEmpty()) toast("海里暂时没有瓶子，稍后再来吧")
            // An empty list still goes through showBottle, which hides the bottle card.
            showBottle()
        }
        viewModel.replyBottleResponse.observe(this) {
            toast(it)
            // Moves on only once the reply response arrives, so the typed text stays in place
            // until then.
            nextBottle()
        }
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
        }
        // 返回键由 MainActivity 转成 "exitBottle"
        viewModel.defUI.msgEvent.observe(this) {
            if (it.msg == "exitBottle") navigateBack()
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.tvMyBottle.clickNoRepeat { navigate(R.id.bottleConversationFragment) }
        binding.btnThrowBottle.clickNoRepeat { navigate(R.id.throwBottleFragment) }
        binding.btnGainBottle.clickNoRepeat {
            viewModel.gainBottle()
        }
        binding.btnNext.clickNoRepeat { nextBottle() }
        binding.btnReply.clickNoRepeat {
            val content = binding.etReply.text.toString().trim()
            // With no bottle shown, the tap does nothing, and this check runs before the
            // empty-text check.
            val bottle = bottles.firstOrNull() ?: return@clickNoRepeat
            if (content.isEmpty()) {
                toast("请输入回复内容")
                return@clickNoRepeat
            }
            viewModel.replyBottle(bottle.id.toString(), content)
        }
        binding.tvReport.clickNoRepeat {
            bottles.firstOrNull()?.let { viewModel.reportMember(it.sendMemberId) }
        }
        binding.tvShield.clickNoRepeat {
            bottles.firstOrNull()?.let {
                viewModel.shieldMember(it.sendMemberId)
                // Moves to the next bottle at once, without waiting for a response to the shield
                // request.
                nextBottle()
            }
        }
    }

    private fun nextBottle() {
        // Guarded so that a tap with an empty queue only hides the card.
        if (bottles.isNotEmpty()) bottles.removeAt(0)
        showBottle()
    }

    private fun showBottle() {
        val bottle = bottles.firstOrNull()
        // Visibility is set before the early return, so an empty queue hides the card.
        binding.llBottle.visibility = if (bottle == null) View.GONE else View.VISIBLE
        bottle ?: return
        // Marks the local object only; nothing here sends this flag anywhere.
        bottle.isRead = true
        binding.tvNickname.text = bottle.baseMmMemberInfoVO?.showNickname ?: "神秘人"
        binding.tvContent.text = bottle.content
        // Clears the reply box so text typed for one bottle does not carry over to the next.
        binding.etReply.setText("")
    }
}
