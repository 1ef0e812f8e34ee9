/*
 * Lets the user look up a kin group by invite code and then join it. When the search key is
 * pressed, the trimmed text is sent to KinGroupViewModel.queryKinGroup. Results come back through
 * observed responses. A query fills the adapter, and a join shows a toast and opens the group
 * chat. Errors are passed to handleErrorResponse. A loading dialog is shown before each request
 * and dismissed when the query, join or error response arrives.
 */
package com.wellenia.mask.ui.family

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.KinGroupBean
import com.wellenia.mask.databinding.FragmentKinGroupSearchBinding
import com.wellenia.mask.ui.family.adapter.KinGroupSearchAdapter
import com.wellenia.mask.viewmodel.KinGroupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchKinGroupFragment : MaskBaseFragment<FragmentKinGroupSearchBinding>(), StatusAction, OnItemChildClickListener {
    override fun getLayoutId(): Int? = R.layout.fragment_kin_group_search

    private var loadingDialog: QMUITipDialog? = null

    private val viewModel: KinGroupViewModel by viewModel()
    private val adapter by lazy { KinGroupSearchAdapter() }

    /**
     * Holds the code from the last search, not the current text. A join uses this value, so
     * editing the field after a search does not change which code is joined.
     */
    private var inviteCode = ""

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The screen starts in the empty state until a search returns.
        showEmpty()
        showSoftInputDelay(binding.etContent)

        // Registers btnJoin so that taps on it reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.btnJoin)
        adapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = adapter

        observe()
        onClick()


        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clear results while the invite code is too short to search
                val len = s?.length ?: 0
                // For example, deleting down to "abc" clears the list. Four or more characters
                // keep the current results, because a search only runs on the search action.
                if (len < 4) {
                    showEmpty()
                    adapter.setList(null)
                }
            }

        })


        // The listener returns true for every action id, so it also consumes actions other than
        // search.
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->

            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    showLoadingDialog()
                    // Trimming turns " AB12 " into "AB12". The same code is used again later for
                    // the join.
                    inviteCode = binding.etContent.text.toString().trim()
                    viewModel.queryKinGroup(inviteCode)
                }
            }
            true
        }


    }

    private fun observe() {
        // On error the dialog is hidden and the status view is set to complete, so the user can
        // search again.
        viewModel.errorResponse.observe(this) { error ->
            handleErrorResponse(error)
            hideLoadingDialog()
            showComplete()
        }

        viewModel.queryKinGroupResponse.observe(this) {

            hideLoadingDialog()

            // The query answers with a single bean, which is wrapped in a one-item list for the
            // adapter.
            val list: MutableList<KinGroupBean> = arrayListOf(it)

            if (list.isNotEmpty()) {
                showComplete()
            } else {
                showEmpty()
            }

            adapter.setList(list)
        }

        viewModel.joinByInviteCodeResponse.observe(this) { resultCode ->
            hideLoadingDialog()
            // The result code is shown directly as the toast text.
            toast(resultCode)

            // Navigation happens only while a result is listed. The chat opens with the first
            // result's roomId under the "contactId" key.
            if (adapter.data.isNotEmpty()) {
                val kinGroupBean = adapter.data[0]

                val bundle = Bundle()
                bundle.putString("contactId", kinGroupBean.roomId)
                navigate(
                    R.id.action_searchKinGroupFragment_to_kinGroupChatFragment,
                    bundle
                )
            }


        }


    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // The keyboard is hidden before the rule screen opens, because the field may still have
        // focus from showSoftInputDelay.
        binding.ivActionBarQa.clickNoRepeat {
            hideSoftInput()

            navigate(R.id.action_searchKinGroupFragment_to_kinGroupRuleFragment)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // The position is ignored. The join uses inviteCode from the last search rather than the
        // tapped row's data.
        if (view.id == R.id.btnJoin) {
            showLoadingDialog()
            viewModel.joinByInviteCode(inviteCode)
        }

    }

    private fun showLoadingDialog() {

        // The dialog is built on first use and reused after that.
        if (loadingDialog == null)
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()

        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Provides the HintLayout that the StatusAction methods work on.
     */
    override fun getHintLayout(): HintLayout = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
