/*
 * Shows the official notices in a pull-to-refresh list and marks them read, either one at a time
 * on tap or all at once after a confirmation dialog. init makes this fragment the listener for the
 * refresh layout and the adapter, subscribes to the view model, shows the loading state and sends
 * the first fetch. Every later change arrives through the observers. The adapter's data list is
 * the shared state: click handlers look up items by position, and readNoticeResponse writes back
 * at the position that was sent, so that position must still point at the same item when the reply
 * arrives.
 */
package com.wellenia.mask.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.blankj.utilcode.util.LogUtils
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentOfficialNoticeBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.message.adapter.OfficialNoticeAdapter
import com.wellenia.mask.utils.ApkDownloadManager
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfficialNoticeFragment : MaskBaseFragment<FragmentOfficialNoticeBinding>(), StatusAction, OnItemChildClickListener, OnRefreshListener, OnItemClickListener {

    private val viewModel by viewModel<MainViewModel>()

    private val adapter by lazy {
        OfficialNoticeAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_official_notice
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)
        with(binding.recyclerView) {
            adapter = this@OfficialNoticeFragment.adapter
        }

        with(this@OfficialNoticeFragment.adapter) {
            addChildClickViewIds(R.id.tvDownload)
            setOnItemChildClickListener(this@OfficialNoticeFragment)
            setOnItemClickListener(this@OfficialNoticeFragment)
        }

        onClick()
        observe()
        // The loading hint stays up until the list observer or the error observer replaces it.
        showLoading()
        requestData()
    }

    private fun observe() = viewModel.run {
        errorResponse.observe(this@OfficialNoticeFragment) { errorBean ->
            handleErrorResponse(errorBean)

            // Both the error path and the success path stop the refresh spinner, so a failed
            // pull-to-refresh does not keep spinning.
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        }

        noticeListResponse.observe(this@OfficialNoticeFragment) { data ->
            binding.smartRefreshLayout.smartDismiss()

            // An empty reply shows the empty hint but still reaches setList below, so items from
            // an earlier load are cleared.
            if (data.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
            }

            adapter.setList(data)
        }

        readNoticeResponse.observe(this@OfficialNoticeFragment) { result ->
            adapter.data[result.position].run {
                // The item is marked read locally instead of refetching the list, using the
                // position that readNotice sent to the view model.
                isRead = 1
                // The payload lets RecyclerView hand the change to a partial bind of this row
                // instead of a full rebind.
                adapter.notifyItemChanged(result.position, 106)
            }

            // The whole list is scanned after every reply, and the count event fires only once no
            // item has isRead 0. For example, marking three unread notices posts the event once,
            // after the third reply.
            val hasNotReadNotice = adapter.data.map {
                it.isRead
            }.contains(0)

            if (!hasNotReadNotice) {
                defUI.msgEvent.postValue(
                    Message(
                        0,
                        "updateNoticeCount"
                    )
                )
            }
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        binding.ivClearUnread.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("将所有消息标为已读？")
                .initConfirmAction("标为已读")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        // One request is sent per unread item, with its index, and each reply
                        // updates its own row. If every item is already read, confirming sends
                        // nothing.
                        adapter.data.forEachIndexed { index, noticeBean ->
                            if (noticeBean.isRead == 0) {
                                viewModel.readNotice(index, noticeBean.id)
                            }
                        }
                    }
                }).show()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the row only marks it read.
        readNotice(position)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = this.adapter.data[position]
        // The download button also marks the notice read before acting on its type. Types other
        // than 2 and 3 do nothing more.
        readNotice(position)

        when (view.id) {
            R.id.tvDownload -> {
                data.run {
                    when(type) {
                        2 -> {
                            if (TextUtils.isEmpty(packageName)) {
                                downloadApp(data.appUrl)
                            } else {
                                downloadApp(data.appUrl)
                            }
                        }
                        3 -> {
                            // For type 3, appUrl is used as a navigation target, and null becomes
                            // an empty string.
                            navigateTargetPage(appUrl.orEmpty())
                        }
                    }
                }

            }
            else -> {

            }
        }
    }

    private fun downloadApp(url: String?) {
        // The download starts at once. Progress is reported only by a toast on prepare and a log
        // line on success.
        ApkDownloadManager(mContext, url.orEmpty())
            .setListener(object : ApkDownloadManager.AndroidDownloadManagerListener {
                override fun onPrepare() {
                    "正在下载，请稍等，完成后自动安装".toast()
                }

                override fun onSuccess(path: String?) {
                    LogUtils.d("安装包下载完成, 开始安装$path")
                }

                override fun onFailed(throwable: Throwable?) {

                }
            }).download()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        // This is used both for the first load and for pull-to-refresh. Results come back only
        // through noticeListResponse or errorResponse.
        viewModel.getNoticeList()
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    private fun readNotice(position: Int) {
        adapter.data[position].run {
            // Only items with isRead 0 trigger a request, so tapping a notice that is already read
            // sends nothing.
            if (isRead == 0) {
                viewModel.readNotice(position, id)
            }
        }
    }

    private var mLoadingDialog: QMUITipDialog? = null

    private fun showLoadingDialog() {
        // The dialog is built once and reused on later calls.
        if (null == mLoadingDialog) {
            mLoadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        mLoadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        // Pushes the action bar below the status bar and tints the status bar with the main
        // background color.
        ImmersionBar.with(this)
            .run {
                titleBarMarginTop(R.id.actionBar)
                statusBarColor(R.color.bg_color_main)
                init()
            }
    }
}
