/*
 * Dialog that collects an order number and a new password entered twice, and hands the three texts
 * to the OnCallback set through setListener. Its view is built in onCreate, so setListener can be
 * chained right after construction and before the dialog is shown. The guide link opens a separate
 * activity.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.ly.tool.R
import com.ly.tool.activity.NumberGuideActivity
import com.ly.tool.databinding.DialogResetPasswordBinding

class DialogResetPassword(context: Context): Dialog(context, R.style.dialog_translation) {
    /**
     * Stays null until setListener is called, so a confirm tap with no callback set does nothing.
     */
    private var callback: OnCallback? = null

    interface OnCallback {
        fun onConfirm(orderNumber: String, password: String, confirmPassword: String)
    }

    fun setListener(callback: OnCallback): DialogResetPassword {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding = DialogResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Anchored to the bottom and stretched to full window width, with height following the
        // content.
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.attributes = params
        }
        binding.ivReturn.setOnClickListener {
            dismiss()
        }
        binding.tvGuide.setOnClickListener {
            context.startActivity(Intent(context, NumberGuideActivity::class.java))
        }
        // Raw field texts are passed unchecked and the dialog stays open. Comparing the two
        // passwords and dismissing the dialog are left to the callback.
        binding.tvConfirm.setOnClickListener {
            val orderNumber = binding.etOrderNumber.text.toString()
            val password = binding.etPassword.text.toString()
            val confirmPassword = binding.etConfirmPassword.text.toString()
            callback?.onConfirm(orderNumber, password, confirmPassword)
        }
    }
}
