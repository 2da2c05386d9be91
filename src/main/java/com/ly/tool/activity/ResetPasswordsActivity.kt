/*
 * Resets the account password from a merchant order number: rePassword checks the fields locally,
 * then sends the order number and new password through the findUserPasswordByOrder service call.
 * On success the cached user name is stored again with the new password before the screen closes;
 * otherwise the server message is toasted. The screen has no view model, so createObserver stays
 * empty.
 */
package com.ly.tool.activity

import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityResetPasswordsBinding
import com.ly.tool.ext.startActivity
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.FindUserPasswordByOrderDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ToastUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ResetPasswordsActivity : BaseActivity<ActivityResetPasswordsBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        StatusBarUtil.setLightMode(this)
        setTitleCenter("重置密码")
        // The underline flag is added to tvGuide's own paint flags.
        binding.tvGuide.paintFlags = binding.tvGuide.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.llRight.setOnClickListener {
            startActivity<NumberGuideActivity>()
        }
        binding.tvConfirm.setOnClickListener { rePassword() }
    }

    /**
     * Checking stops at the first failure: an empty order number, a password outside 6 to 16
     * characters (so abc12 is rejected), any listed symbol, or a confirmation that differs.
     */
    private fun rePassword() {
        val orderNumber: String = binding.etOrderNumber.text.toString()
        val password: String = binding.etPassword.text.toString()
        val confirmPassword: String = binding.etConfirmPassword.text.toString()
        if (orderNumber.isEmpty()) {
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
        // The request runs in lifecycleScope, so leaving the screen cancels it before a result
        // toast or finish; a transport error is toasted as RequestFailTip words it.
        lifecycleScope.launch(requestFailHandler) {
            val service = HttpUtils.getService(
                ServiceApiKotlin::class.java
            )
            val response = service.findUserPasswordByOrder(
                FindUserPasswordByOrderDto(orderNumber, password)
            )
            if (response.success()) {
                // Keeps the cached user name and replaces the cached password with the new one.
                CacheUtils.setUserNamePassword(
                    CacheUtils.getUserName(), password, false
                )
                toast("重置密码成功，登录为新设置的密码")
                finish()
            } else {
                toast(response.message)
            }
        }
    }

    /**
     * Same check as at registration: true when any character from the bracketed class occurs
     * anywhere in the password, while letters and digits never match.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val p: Pattern = Pattern.compile(regex)
        val m: Matcher = p.matcher(str)
        return m.find()
    }

    override fun createObserver() {}
}
