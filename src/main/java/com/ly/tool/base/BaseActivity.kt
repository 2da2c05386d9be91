/*
 * Gives screens a shared base that inflates their view binding by reflection, wires an optional
 * title bar and a loading dialog, and can register with EventBus. onCreate runs a fixed order:
 * binding, content view, context, EventBus, then the subclass's createObserver, the title lookup
 * and init, so title setters only take effect from init onward. Title views are looked up by id
 * and kept nullable, so a layout without them turns every title call into a no-op. useRequest and
 * requestFailHandler both route request outcomes into the same showProgress/hideProgress pair and
 * RequestFailTip, and onDestroy tears the dialog and EventBus registration down.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.ly.tool.R
import com.ly.tool.net.RequestFailTip
import com.ly.tool.net.common.LoadState
import com.ly.tool.util.PublicUtil
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus

/**
 * VB must be the concrete binding class named directly in the subclass's supertype, because
 * initViewBinding reads it from the generic superclass.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var context: Context

    private var tvTitle: TextView? = null
    private var tvTitleCenter: TextView? = null
    private var llReturn: View? = null
    private var llRight: View? = null
    private var tvRight: TextView? = null
    private var ivReturn: ImageView? = null
    private var ivRight: ImageView? = null
    /**
     * Created lazily by showProgress and reused, so at most one loading dialog exists per screen
     * until destroyProgress clears it.
     */
    private var loadingDialog: ProgressDialog? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before setContentView; if reflection fails onCreate throws with its cause.
        initViewBinding()
        setContentView(binding.root)
        context = this
        // useEventBus must return the same value here and in onDestroy, or registration and
        // unregistration do not pair up.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        // createObserver runs before initTitle, so title setters called from it still see null
        // views and do nothing.
        createObserver()
        initTitle()
        init(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewBinding() {
        // 通过反射获得VB的实例
        val type = javaClass.genericSuperclass
        // A subclass of an already concrete screen has a non-parameterized superclass, so binding
        // stays unset and binding.root in onCreate throws UninitializedPropertyAccessException.
        if (type is ParameterizedType) {
            try {
                // Reflection needs the generated static inflate(LayoutInflater) method; binding
                // classes that only have other inflate overloads throw here.
                val clazz = type.actualTypeArguments[0] as Class<VB>
                val method = clazz.getMethod("inflate", LayoutInflater::class.java)
                binding = method.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                throw IllegalStateException("Cannot inflate the view binding of ${javaClass.name}", e)
            }
        }
    }

    fun initTitle() {
        llReturn = findViewById(R.id.llReturn)
        ivReturn = findViewById(R.id.ivReturn)
        llRight = findViewById(R.id.llRight)
        tvTitle = findViewById(R.id.tvTitle)
        tvTitleCenter = findViewById(R.id.tvTitleCenter)
        tvRight = findViewById(R.id.tvRight)
        ivRight = findViewById(R.id.ivRight)
        setReturn()
    }

    @Suppress("SameReturnValue")
    protected open fun useEventBus(): Boolean = false

    /**
     * 标题返回点击事件，默认执行返回
     */
    protected open fun setTitleReturnClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setReturn() {
        // The listener calls the open setTitleReturnClick at click time, so an override replaces
        // the default back behaviour without rewiring.
        llReturn?.setOnClickListener { setTitleReturnClick() }
    }

    /**
     * Only tvTitle is written and super is not called, so the platform window title stays
     * unchanged.
     */
    override fun setTitle(title: CharSequence) {
        tvTitle?.text = title
    }

    fun setTitle(title: CharSequence, isShowReturn: Boolean, isBold: Boolean = false) {
        tvTitle?.run {
            text = title
            // setTitleBold bolds both tvTitle and tvTitleCenter, and is reached only when tvTitle
            // exists.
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
        // The right area is always made visible, then text and image are swapped: true hides
        // tvRight and shows ivRight, false the reverse; if either view is missing only the
        // container changes.
        setRightShow(true)
        if (tvRight != null && ivRight != null) {
            tvRight!!.isGone = isShow
            ivRight!!.isVisible = isShow
        }
    }

    fun setTitleBold() {
        tvTitle?.let { PublicUtil.setTextViewBold(it) }
        tvTitleCenter?.let { PublicUtil.setTextViewBold(it) }
    }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    protected fun <E : BaseViewModel> useRequest(viewModel: E) {
        // Loading shows the dialog, Succeed hides it, and Fail hides it and passes the state to
        // RequestFailTip.
        viewModel.loadStateLiveData.observe(this) { state ->
            when (state) {
                is LoadState.Loading -> showProgress()
                is LoadState.Succeed -> hideProgress()
                is LoadState.Fail -> {
                    hideProgress()
                    RequestFailTip.execute(context, state)
                }
            }
        }
    }

    /**
     * Ends a request coroutine that throws as a failed useRequest ends: the dialog is hidden and the
     * error toasted, on the main thread.
     */
    protected val requestFailHandler = CoroutineExceptionHandler { _, e ->
        runOnUiThread {
            hideProgress()
            RequestFailTip.execute(context, LoadState.Fail(e = e))
        }
    }

    open fun showProgress() = showProgress("", "加载中...", true)

    protected open fun showProgress(title: String, msg: String, isCanCancel: Boolean) {
        // Reusing the existing dialog and skipping show when it is already visible means repeated
        // Loading states update one dialog instead of stacking new ones.
        loadingDialog = loadingDialog ?: ProgressDialog(this)
        loadingDialog!!.apply {
            setTitle(title)
            setMessage(msg)
            setCancelable(isCanCancel)
            if (!isShowing) show()
        }
    }

    open fun hideProgress() {
        loadingDialog?.dismiss()
    }

    protected open fun destroyProgress() {
        hideProgress()
        // Clearing the reference after dismissing makes the next showProgress build a new dialog.
        loadingDialog = null
    }

    override fun onDestroy() {
        destroyProgress()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
