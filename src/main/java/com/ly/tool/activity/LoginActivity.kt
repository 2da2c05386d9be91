/*
 * Runs the login screen. init sets the title and status bar, builds the clickable protocol text,
 * and wires the login, register and reset-password buttons. Tapping login checks the typed fields
 * and the protocol checkbox locally, and only when every check passes calls LoginViewModel.login.
 * createObserver watches loginLiveData: on success it posts a LoginSucceedEvent on EventBus and
 * closes the screen. A registration screen that returns RESULT_OK also closes it.
 */
package com.ly.tool.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityLoginBinding
import com.ly.tool.dialog.DialogResetPassword
import com.ly.tool.ext.startActivity
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.FindUserPasswordByOrderDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Scoped to this activity by viewModels, so loginLiveData lasts through configuration changes.
     */
    private val viewModel by viewModels<LoginViewModel>()

    var dialog: DialogResetPassword? = null

    /**
     * 带返回参数的跳转，类似startActivityForResult
     *
     * 注册页返回成功时关闭登录页
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The launcher is registered as a property initializer so registration happens
                // before the activity starts, as the Activity Result API requires. Any other
                // result code leaves the login page open.
                finish()
            }
        }


    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("登录")
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.rootLayout)
        StatusBarUtil.setLightMode(this)
        initProtocol()

        binding.tvLogin.setOnClickListener {
            login()
        }

        binding.tvRegister.setOnClickListener {
            // If the config key is missing, the default is false, which opens the plain
            // registration screen. Both screens go through myActivityLauncher, so RESULT_OK from
            // either one closes this page.
            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                myActivityLauncher.launch(Intent(context, RegisterSmsCodeActivity::class.java))
            } else {
                myActivityLauncher.launch(Intent(context, RegisterActivity::class.java))
            }

        }

        // OR-ing keeps the view's existing paint flags and only adds the underline.
        binding.tvRePassword.paintFlags = binding.tvRePassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvRePassword.setOnClickListener {
            startActivity<ResetPasswordsActivity>()
        }
    }

    private fun rePassword(orderNumber:String?,password: String, confirmPassword: String) {
        if(orderNumber.isNullOrEmpty()) {
            ToastUtils.show("请输入请输入商户单号")
            return
        }

        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (password != confirmPassword) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }

        lifecycleScope.launch(requestFailHandler) {
            val res=HttpUtils.getService(ServiceApiKotlin::class.java).findUserPasswordByOrder(FindUserPasswordByOrderDto(orderNumber,password))
            if(res.success()) {
                CacheUtils.setUserNamePassword(CacheUtils.getUserName(), password, false)
                dialog?.dismiss()
                toast("重置密码成功，登录为新设置的密码")
            }else {
                toast(res.message)
            }
        }
    }

    private fun initProtocol() {
        val ss = SpannableStringBuilder()
        ss.append("已阅读并同意《用户协议》和《隐私政策》")
        //协议一
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.USER_AGREEMENT)
            }
        }
        //协议二
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.PROTOCOL)
            }
        }

        //这个起始位置得从0开始
        ss.setSpan(clickableSpan1, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Indices count characters from 0. Span 6..12 covers 《用户协议》 (end exclusive), and 13..19
        // covers 《隐私政策》, skipping 和 at 12. Changing the sentence means recomputing these indices.
        ss.setSpan(clickableSpan2, 13, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbProtocol.text = ss

        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#06B652"))
        val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#06B652"))
        ss.setSpan(foregroundColorSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(foregroundColorSpan2, 13, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        // Assigned again after the color spans and movement method are in place, so the shown text
        // carries all four spans.
        binding.cbProtocol.text = ss
    }

    private fun login() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()

        // Bounds are inclusive: 3 or 11 characters pass, 2 or 12 fail. Checks stop at the first
        // failure, so only one toast appears, and the protocol checkbox is checked last.
        if (username.length < 3 || username.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }

        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        viewModel.login(username, password,false)


    }

    /**
     * Returns true as soon as any one character from the bracketed class of ASCII and full-width
     * punctuation appears. For example, "abc!12" is rejected and "abc123" passes. Characters
     * outside the class are not caught here.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val regex =
            "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(str)
        return matcher.find()  //包含任意一个特殊字符即返回true
    }

    override fun createObserver() {
        useRequest(viewModel)
        // Only a successful result is acted on here. The event is posted before finish() so
        // subscribers learn of the login as this page closes.
        viewModel.loginLiveData.observe(this) {
            if (it.success()) {
                EventBus.getDefault().post(LoginSucceedEvent())
                ToastUtils.show("登录成功！")
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a reset dialog that is still showing, so its window is not left attached to a
        // destroyed activity.
        dialog?.dismiss()
    }
}
