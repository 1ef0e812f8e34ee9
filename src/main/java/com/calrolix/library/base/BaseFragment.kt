/*
 * Base fragment for data-binding screens. On attach it keeps the context and host activity, then
 * runs initViewModel and the ParamUtil setup; onCreate runs initFragmentViewModel. It inflates one
 * binding and reuses it whenever the view is recreated, and it calls init only for the first view.
 * Arguments serve as the BundleAction bundle.
 */
package com.calrolix.library.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.calrolix.library.action.BundleAction
import com.calrolix.library.action.HandlerAction
import com.calrolix.library.utils.ParamUtil
import com.gyf.immersionbar.components.SimpleImmersionFragment

abstract class BaseFragment<BD : ViewDataBinding> : SimpleImmersionFragment(), HandlerAction, BundleAction {
    lateinit var mContext: Context
    lateinit var mActivity: AppCompatActivity
    lateinit var binding: BD
        protected set

    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragmentViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
        initViewModel()
        ParamUtil.initParam(this)
    }

    /**
     * 初始化ViewModel
     */
    open fun initViewModel() {}

    /**
     * 初始化FragmentViewModel
     */
    open fun initFragmentViewModel() {}

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId()
        return if (layoutId != null) {
            // 返回时沿用第一次的视图, 页面保持离开时的样子
            if (!this::binding.isInitialized) binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            // This is set on every call because each view creation brings a new
            // viewLifecycleOwner. Keeping the old owner would leave LiveData bindings tied to a
            // destroyed view lifecycle.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.root
        } else {
            // Without a layout id the superclass supplies the view, and binding stays
            // uninitialized, so reading it throws.
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when a layout id was given.
        // 只在第一次创建视图时初始化, 返回时不再重复注册观察者
        if (!initialized) init(savedInstanceState)
        // The flag belongs to this instance. A fragment rebuilt as a new instance, for example
        // after process death, starts at false and runs init again.
        initialized = true
    }

    /**
     * 初始化,此时布局视图已加载完成
     * @param savedInstanceState
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * 布局Id
     * @return: androidx.annotation.LayoutRes
     */
    @LayoutRes
    abstract fun getLayoutId(): Int?

    /**
     * 传递参数
     * @return: android.os.Bundle?
     */
    override fun getBundle(): Bundle? = arguments

    /**
     * 获取导航控制器
     * @return: androidx.navigation.NavController
     */
    protected fun nav(): NavController = NavHostFragment.findNavController(this)

    /**
     * 判断是否为夜间模式
     * @return: kotlin.Boolean
     */
    protected fun isNightMode(): Boolean {
        val configuration = mContext.resources.configuration
        // Reads mContext, so it can only be called after onAttach.
        return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
