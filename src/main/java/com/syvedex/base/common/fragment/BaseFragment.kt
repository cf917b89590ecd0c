/*
 * Base fragment that inflates a layout, obtains a view model and wires the model's common UI
 * notifications (loading dialog, click state, empty data, request errors, exit, login) to
 * overridable handlers. onCreateView may register with EventBus and then builds the view.
 * onViewCreated obtains the view model and then, unless the fragment is lazy, runs initAll,
 * registerDefault and bindObserver in that order. Lazy fragments put those three calls off until
 * first resumed and visible, tracked by isLoaded. onDestroyView undoes the EventBus registration,
 * drops the dialog and resets isLoaded so a recreated view loads again.
 */
package com.syvedex.base.common.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvedex.base.R
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.createViewModel
import com.syvedex.base.extend.getTextValue
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.other.LoadDialog

abstract class BaseFragment<VM : BaseViewModel> : Fragment(), View.OnClickListener {

    /**
     * True once lazy initialisation has run for the current view; it is only consulted when
     * isLazy() is true.
     */
    private var isLoaded = false

    /**
     * Cached result of setContentView; it is not cleared in onDestroyView, so a recreated view
     * reuses the same View instance.
     */
    private var rootView: View? = null

    var vm: VM? = null
        protected set

    var fragmentActivity: FragmentActivity? = null
        protected set

    protected val map: ArrayMap<String, Any> get() = ArrayMap()

    private var dialog: Dialog? = null

    /**
     * Last view model whose LiveData received the default observers, compared by identity in
     * registerDefault.
     */
    private var registeredVm: VM? = null

    abstract fun getContentView(): Int

    abstract fun initAll()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            fragmentActivity = context
        }
    }

    abstract fun isLazy(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isNeedEventBus()) {
            EBUtil.register(this)
        }
        return create(inflater, container)
    }

    //创建View，默认通过setContentView加载布局，只创建一次
    protected open fun create(inflater: LayoutInflater, container: ViewGroup?): View? {
        val layoutId = getContentView()
        // A zero or negative id means the subclass supplied no layout; subclasses that override
        // create, like the view-binding one, skip this check.
        if (layoutId <= 0) {
            throw NullPointerException("Fragment contentView is not null")
        }
        if (rootView == null) {
            rootView = setContentView(layoutId, inflater, container)
        }
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createVM()
        if (!isLazy()) {
            initAll()
            registerDefault()
            bindObserver()
        }
    }


    protected open fun createVM() {
        vm = createViewModel(0)
    }

    protected open fun setContentView(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onClick(v: View) {}


    protected fun <V : View> find(id: Int): V? {
        return rootView?.findViewById<V>(id)
    }

    override fun onResume() {
        super.onResume()
        // Covers the first display: loading happens when the fragment is first resumed while not
        // hidden.
        if (isLazy() && !isLoaded && !isHidden) {
            loadLazily()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers fragments shown later through show/hide: a hidden fragment that becomes visible
        // while already resumed loads here instead of in onResume.
        if (isLazy() && !isLoaded && !hidden && isResumed) {
            loadLazily()
        }
    }

    private fun loadLazily() {
        initAll()
        registerDefault()
        bindObserver()
        isLoaded = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isNeedEventBus()) {
            EBUtil.unregister(this)
        }
        // The dialog belongs to this fragment, so it is closed with the view and the reference is
        // released.
        dialog?.dismiss()
        dialog = null
        isLoaded = false
    }



    override fun onDetach() {
        super.onDetach()
        fragmentActivity = null
    }



    //注册基础通知消息的默认处理
    private fun registerDefault() {
        // Observers are owned by the fragment, so they are added once per VM instance.
        if (registeredVm === vm) {
            // The same instance is already observed, so adding the observers again would fire each
            // handler twice per change.
            return
        }
        registeredVm = vm
        vm?.apply {

            showDialog.changeUI(this@BaseFragment) {
                if (it == null) {
                    return@changeUI
                }
                showViewDialog(it.title, it.isCancelable)
            }
            dismissDialog.changeUI(this@BaseFragment) {
                dissmissDialog()
            }
            viewState.changeUI(this@BaseFragment) {
                if (it == true) {
                    viewCanClickState()
                } else {
                    viewCanNotClickState()
                }
            }
            exit.changeUI(this@BaseFragment) {
                exit()
            }
            noAnyData.changeUI(this@BaseFragment) {
                noAnyData()
            }
            noLoadMoreData.changeUI(this@BaseFragment) {
                noLoadMoreData()
            }
            loginOut.changeUI(this@BaseFragment) {
                loginOut(it)
            }
            tokenError.changeUI(this@BaseFragment) {
                tokenError(it)
            }
            stopAll.changeUI(this@BaseFragment) {
                stopAll()
            }
            networkError.changeUI(this@BaseFragment) {
                if (it == null) {
                    return@changeUI
                }
                // State 1 is a refresh or load failure and state 2 a load-more failure; for
                // example, a payload with state 2 and message m shows m as a toast through
                // reqLoadMoreFailed, while any other state is only logged.
                when (it.state) {
                    1 -> {
                        reqFailed(it.message)
                    }
                    2 -> {
                        reqLoadMoreFailed(it.message)
                    }
                    else -> {
                        L.e("http", "networkError ...")
                    }
                }
            }

        }
    }

    private fun createDialog(title: String?, isCancelable: Boolean): LoadDialog {
        // Requires onAttach to have stored a FragmentActivity; calling this after onDetach, or
        // under a host that is not a FragmentActivity, throws.
        val ld = LoadDialog(fragmentActivity!!, title)
        ld.setCancelable(isCancelable)
        ld.setCanceledOnTouchOutside(false)
        return ld
    }


    /**
     * 是否启用EventBus
     */
    protected open fun isNeedEventBus(): Boolean = false

    /**
     * LiveData订阅处写于此方法下
     */
    abstract fun bindObserver()

    open fun dialogIsShow(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    /**
     * 显示等待框
     */
    open fun showViewDialog(title: String?, isCancelable: Boolean) {
        // Any existing dialog is dismissed first, so only one is referenced at a time.
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        dialog = createDialog(title, isCancelable)
        dialog!!.show()
    }

    /**
     * 关闭等待框
     */
    open fun dissmissDialog() {
        // The reference is cleared only when the dialog is showing; a dialog that exists but is
        // not showing stays in the field until it is replaced or onDestroyView runs.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    open fun exit() {
        fragmentActivity?.finish()
    }

    open fun exitOut() {}

    open fun resetAll() {}

    open fun noAnyData() {
        showToast(R.string.noAnyData)
    }

    open fun noLoadMoreData() {
        showToast(R.string.noMore)
    }


    /**
     * 刷新、加载数据失败 - 默认错误提示
     */
    open fun reqFailed(msg: String? = getTextValue(R.string.netWorkError1)) {
        showToast(msg)
    }

    /**
     * 加载更多数据失败处理
     */
    open fun reqLoadMoreFailed(msg: String? = getTextValue(R.string.netWorkError1)) {
        showToast(msg)
    }

    open fun loginOut(msg: String? = getString(R.string.loginOut)) {
        L.i(msg)
    }

    open fun tokenError(msg: String? = getString(R.string.loginTimeOut)) {
        L.i(msg)
    }


    /**
     * 收到stopAll通知时调用，默认空实现
     */
    open fun stopAll() {}

    /**
     * 界面复位,viewCanClickState可点击状态，viewCanNotClickState不可点击状态
     */
    open fun viewCanClickState() {}

    open fun viewCanNotClickState() {}

}
