/*
 * Drives a phone-number sign-up form: it checks the fields locally, then hands them to
 * LoginViewModel and reacts to the LiveData results it publishes. Asking for a code calls
 * sendSmsCode, and the result starts a 60-second countdown that locks the code button. A
 * registerBySmsCode result starts a login with the same phone and password. A successful login, or
 * a registerAndLogin result, posts LoginSucceedEvent, sets RESULT_OK and closes the screen, and
 * onDestroy cancels the countdown so it stops touching the views.
 */
package com.ly.tool.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.jaeger.library.StatusBarUtil
import com.ly.tool.R
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityRegisterSmsCodeBinding
import com.ly.tool.ext.toast
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class RegisterSmsCodeActivity : BaseActivity<ActivityRegisterSmsCodeBinding>() {
    private val viewModel: LoginViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("注册")
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        StatusBarUtil.setLightMode(this)
        initProtocol()
        binding.tvRegister
            .setOnClickListener { register() }

        binding.tvLogin.setOnClickListener { finish() }

        // The phone is read from the user name field, and only a non-empty 11-character value asks
        // for a code, so a 10-character entry such as 1380013800 just shows the toast.
        binding.tvSmsCode.setOnClickListener {
            val phone: String = binding.etUsername.text.toString()
            if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                viewModel!!.sendSmsCode(phone)
            } else {
                toast("请输入正确的手机号码")
            }
        }
    }

    /**
     * Builds the agreement label on the check box with two clickable green ranges. In
     * 已阅读并同意《用户协议》和《隐私政策》 the first bracket sits at index 6, so 6 to 12 (end exclusive) covers
     * 《用户协议》 and 13 to the length 19 covers 《隐私政策》; changing the wording means recomputing these
     * offsets.
     */
    private fun initProtocol() {
        val protocolText = SpannableStringBuilder()
        protocolText.append("已阅读并同意《用户协议》和《隐私政策》")

        //设置部分文字点击事件
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.USER_AGREEMENT)
            }
        }

        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.PROTOCOL)
            }
        }

        protocolText.setSpan(clickableSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolText.setSpan(clickableSpan1, 13, protocolText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbProtocol.text = protocolText

        //设置部分文字颜色
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#06B652"))
        protocolText.setSpan(
            foregroundColorSpan,
            6,
            12,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val foregroundColorSpan1 = ForegroundColorSpan(Color.parseColor("#06B652"))
        protocolText.setSpan(
            foregroundColorSpan1,
            13,
            protocolText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers, and the text
        // is assigned again after the color spans were added to the builder.
        binding.cbProtocol.setMovementMethod(LinkMovementMethod.getInstance())
        binding.cbProtocol.text = protocolText
    }

    /**
     * Checks run in order and stop at the first failure with a toast: an 11-character phone, a
     * non-empty code, a 6 to 16 character password, none of the listed symbols, a matching
     * confirmation, then the agreement box. Phone and username are read from the same field, so
     * they always carry the same value.
     */
    private fun register() {
        val username: String = binding.etUsername.text.toString()
        val password: String = binding.etPassword.text.toString()
        val phone: String = binding.etUsername.text.toString()
        val smsCode: String = binding.etSmsCode.text.toString()
        val confirmPassword: String = binding.etConfirmPassword.text.toString()
        if (username.length != 11) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show("请输入验证码")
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
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        viewModel!!.registerBySmsCode(username, password, phone, smsCode)
    }

    /**
     * Returns true as soon as any one character from the bracketed class of ASCII and full-width
     * punctuation appears anywhere in the string; characters outside the class, such as letters or
     * digits, never match.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val p: Pattern = Pattern.compile(regex)
        val m: Matcher = p.matcher(str)
        return m.find()
    }

    override fun createObserver() {
        useRequest(viewModel!!)
        viewModel!!
            .registerAndLoginLiveData.observe(
                this
            ) {
                ToastUtils.show("注册并登录成功！")
                EventBus.getDefault()
                    .post(LoginSucceedEvent())
                setResult(RESULT_OK, intent)
                finish()
            }
        viewModel!!.sendSmsCodeLiveData.observe(
            this
        ) {
            countDownTimer.start()
            toast("验证码已发送")
        }
        // Registration alone does not sign in: this result logs in with the current field
        // contents, and the loginLiveData observer below finishes the flow.
        viewModel!!.registerBySmsCodeLiveData.observe(
            this
        ) {
            val username: String = binding.etUsername!!.text.toString()
            val password: String = binding.etPassword!!.text.toString()
            viewModel!!.login(username, password, false)
        }
        viewModel!!.loginLiveData.observe(
            this
        ) {
            // Only a successful login closes the screen; a failed one leaves the form as it is.
            if (it.success()) {
                ToastUtils.show("注册并登录成功！")
                EventBus.getDefault()
                    .post(LoginSucceedEvent())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Ticks every 1000 ms for 60000 ms, and seconds uses integer division, so 45500 ms left shows
     * 45 S. The button stays unclickable until onFinish restores its label, clickability and
     * background.
     */
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds: Long = millisUntilFinished / 1000
                @SuppressLint("SetTextI18n") val text: String = "$seconds S"
                binding.tvSmsCode.text = text
                binding.tvSmsCode.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvSmsCode.isClickable = false
                binding.tvSmsCode.setBackgroundResource(R.drawable.sms_button_selector)
            }

            override fun onFinish() {
                binding.tvSmsCode.text = "获取验证码"
                binding.tvSmsCode.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvSmsCode.isClickable = true
                binding.tvSmsCode.setBackgroundResource(R.drawable.sms_button_selector1)
            }
        }
}
