/*
 * Registration screen that checks the form locally, asks LoginViewModel to register, and then logs
 * in with the same credentials. The sequence is chained through LiveData. Any registerLiveData
 * emission triggers viewModel.login. A successful loginLiveData result shows a toast, posts
 * LoginSucceedEvent on EventBus, sets RESULT_OK and finishes. The consent checkbox text holds two
 * clickable spans that open ProtocolActivity.
 */
package com.ly.tool.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityRegisterBinding
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    /**
     * One activity-scoped view model serves both the register and the login calls.
     */
    private val viewModel: LoginViewModel by viewModels()


    override fun init(savedInstanceState: Bundle?) {

        setTitleCenter("注册")

        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        StatusBarUtil.setLightMode(this)

        initProtocol()

        binding.tvRegister.setOnClickListener {
            register()
        }

        // The login link only finishes this screen, returning to whatever started it.
        binding.tvLogin.setOnClickListener {
            finish()
        }


    }

    /**
     * The prefix "已阅读并同意" is 6 characters, so "《用户协议》" spans 6 to 12, and the second span runs
     * from 6 + 7 = 13 to the end, 19.
     */
    private fun initProtocol() {
        val ssb = SpannableStringBuilder()
        ssb.append("已阅读并同意《用户协议》和《隐私政策》")
        val cs1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.USER_AGREEMENT)
            }
        }
        val cs2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.PROTOCOL)
            }
        }
        ssb.setSpan(cs1, 6, 6 + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(cs2, 6 + "《用户协议》和".length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbProtocol.setText(ssb)
        // The color spans reuse the click ranges; the text is assigned again afterwards so the
        // view shows both.
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#06B652")), 6, 6 + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#06B652")), 6 + "《用户协议》和".length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 激活View的点击属性，不然不能点击
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.cbProtocol.text = ssb
    }

    /**
     * Checks run in order and the first failure toasts and returns. For example, a 2-character
     * username fails, an 11-character one passes, and the consent box is checked last.
     */
    private fun register() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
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
        if (password != confirmPassword) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        viewModel.register(username, password)
    }

    /**
     * Returns true as soon as find() meets any character from the class, ASCII or full-width;
     * "abc123!" gives true, "abc123" gives false.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        return m.find() //真返回true有非法字符，反之返回false
    }

    override fun createObserver() {
        useRequest(viewModel)

        // The emitted Boolean is ignored, and the fields are read again at the time of emission.
        viewModel.registerLiveData.observe(this, Observer<Boolean> {
            val username = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            viewModel.login(username, password, false)
        })

        // Only the success path is handled; on failure the screen stays open.
        viewModel.loginLiveData.observe(this){

            if(it.success()){
                ToastUtils.show("注册并登录成功！")
                EventBus.getDefault().post(LoginSucceedEvent())
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

    }

}
