/*
 * Full-width dialog asking the user to unlock VIP, which reports a pay tap through OnPayCallback.
 * Tapping outside does not close it, while both the close and pay views dismiss it. The message
 * shown depends on the cached FREE_TRIALS config value.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ly.tool.R
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.DialogPayBinding
import com.ly.tool.util.CacheUtils

class PayDialog(context: Context): Dialog(context, R.style.dialog_translation), View.OnClickListener {
    private var callback: OnPayCallback? = null

    interface OnPayCallback {
        fun onPay()
    }

    /**
     * Returns this for chaining. Without a listener, a pay tap only dismisses the dialog.
     */
    fun setListener(callback: OnPayCallback): PayDialog {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding = DialogPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        val params = window?.attributes
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.attributes = params
        }
        // When FREE_TRIALS is above zero, the text names the used-up count; for example, 3 gives
        // "当前3次试用次数已用完…". Zero or less keeps the layout's own text.
        val freeTrials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
        if(freeTrials > 0) {
            binding.tvContent.text = "当前${freeTrials}次试用次数已用完，当前无法操作，请先解锁VIP会员！更多功能，订阅VIP！"
        }
        binding.close.setOnClickListener(this)
        binding.ivPay.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.ivPay -> {
                // onPay runs before dismiss, so the callback runs while the dialog is still
                // showing.
                callback?.onPay()
                dismiss()
            }
            R.id.close -> {
                dismiss()
            }
        }
    }
}
