/*
 * Gives fragments the same base as the activity version, but tied to the view: onCreateView
 * reflects the binding class from the generic superclass, inflates it, registers with EventBus if
 * asked, then runs createObserver, the title lookup and init before returning the root. Title
 * views are found inside the new root, and the back arrow defaults to whatever lambda
 * handleOnBackPressed stored. onDestroyView dismisses the loading dialog and unregisters EventBus,
 * so both follow the view rather than the fragment instance.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ly.tool.R
import com.ly.tool.net.RequestFailTip
import com.ly.tool.net.common.LoadState
import com.ly.tool.util.PublicUtil
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    private var tvTitle: TextView? = null
    private var tvTitleCenter: TextView? = null
    private var llReturn: View? = null
    private var llRight: View? = null
    private var tvRight: TextView? = null
    private var ivReturn: ImageView? = null
    private var ivRight: ImageView? = null
    private var loadingDialog: ProgressDialog? = null
    /**
     * Set by handleOnBackPressed and read at click time by the title back listener, so the back
     * arrow and system back share one action.
     */
    private var onBackPressed: (() -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        initViewBinding()
        // onCreateView can run again on the same instance when its view is recreated, so the
        // isRegistered check keeps EventBus from registering twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        createObserver()
        // Title views are looked up on the freshly inflated root, because the fragment's view is
        // not set until this method returns.
        binding.root.run {
            initTitle(this)
            init(savedInstanceState)
        }
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewBinding() {
        // 通过反射获得VB的实例
        val type = javaClass.genericSuperclass
        // A subclass whose direct superclass is not parameterized leaves binding unset, so
        // binding.root in onCreateView throws.
        if (type is ParameterizedType) {
            try {
                val clazz = type.actualTypeArguments[0] as Class<VB>
                val method = clazz.getMethod("inflate", LayoutInflater::class.java)
                // Uses the fragment's layoutInflater rather than the inflater argument and
                // attaches to no container; a missing inflate(LayoutInflater) or a non-class type
                // argument ends in IllegalStateException.
                binding = method.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                throw IllegalStateException("Cannot inflate the view binding of ${javaClass.name}", e)
            }
        }
    }

    protected open fun useEventBus(): Boolean = false

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    /**
     * 当调用了handleOnBackPressed()，可不调用setTitleReturn()
     *
     * */
    fun handleOnBackPressed(onBack: () -> Unit) {
        onBackPressed = onBack
        // The callback is bound to viewLifecycleOwner, so it is removed with the view; each call
        // adds another callback, and the most recently added one handles back first.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })
    }

    private fun initTitle(view: View) {
        llReturn = view.findViewById(R.id.llReturn)
        ivReturn = view.findViewById(R.id.ivReturn)
        llRight = view.findViewById(R.id.llRight)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvTitleCenter = view.findViewById(R.id.tvTitleCenter)
        tvRight = view.findViewById(R.id.tvRight)
        ivRight = view.findViewById(R.id.ivRight)
        setTitleReturn()
    }

    fun setTitleReturn(onTitleReturn: (() -> Unit)? = null) {
        // An explicit lambda wins, since its invoke returns Unit; with the default null the Elvis
        // falls through to onBackPressed, and if neither is set the click does nothing.
        llReturn?.setOnClickListener { onTitleReturn?.invoke() ?: onBackPressed?.invoke() }
    }

    fun setTitle(title: CharSequence) {
        tvTitle?.text = title
    }

    fun setTitle(title: CharSequence, isShowReturn: Boolean, isBold: Boolean = false) {
        tvTitle?.run {
            text = title
            if (isBold) setTitleBold()
        }
        llReturn?.isVisible = isShowReturn
    }

    fun setTitleCenter(title: String) {
        tvTitleCenter?.text = title
    }

    fun setTitleCenter(title: CharSequence, isShowReturn: Boolean) {
        tvTitleCenter?.text = title
        llReturn?.isVisible = isShowReturn
    }

    fun setTitleRight(title: CharSequence) {
        setRightShowImageView(false)
        tvRight?.text = title
    }

    fun setTitleRightImageView(@DrawableRes drawable: Int) {
        setRightShowImageView(true)
        ivRight?.setImageResource(drawable)
    }

    fun setRightShow(isShow: Boolean) {
        llRight?.isVisible = isShow
    }

    fun setRightShowImageView(isShow: Boolean) {
        setRightShow(true)
        // True shows the image and hides the text, false the reverse; nothing is swapped unless
        // both views exist.
        if (tvRight != null && ivRight != null) {
            tvRight!!.isGone = isShow
            ivRight!!.isVisible = isShow
        }
    }

    fun setTitleBold() {
        tvTitle?.let { PublicUtil.setTextViewBold(it) }
        tvTitleCenter?.let { PublicUtil.setTextViewBold(it) }
    }

    protected fun <E : BaseViewModel> useRequest(viewModel: E) {
        viewModel.loadStateLiveData.observe(this) { state ->
            when (state) {
                is LoadState.Loading -> showProgress()
                is LoadState.Succeed -> hideProgress()
                is LoadState.Fail -> {
                    hideProgress()
                    RequestFailTip.execute(requireContext(), state)
                }
            }
        }
    }

    protected open fun showProgress() = showProgress("", "加载中...", true)

    protected open fun showProgress(title: String, msg: String, isCanCancel: Boolean) {
        // One dialog is reused across calls and shown only if not already visible, so repeated
        // Loading states do not stack dialogs.
        loadingDialog = loadingDialog ?: ProgressDialog(context)
        loadingDialog!!.apply {
            setTitle(title)
            setMessage(msg)
            setCancelable(isCanCancel)
            if (!isShowing) show()
        }
    }

    protected open fun hideProgress() {
        loadingDialog?.dismiss()
    }

    protected open fun destroyProgress() {
        hideProgress()
        loadingDialog = null
    }

    override fun onDestroyView() {
        destroyProgress()
        // Unregisters only if registered, matching the guarded register in onCreateView.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
