/*
 * Collects a complaint and a contact detail inside the block given to ensureLogin. Once both pass
 * a non-blank check, it posts them to the server as an AddFeedbackDto. On success the fields are
 * cleared and the screen closes; on a server-side failure the response message is toasted. A
 * watcher shows the complaint's running length.
 */
package com.zentenix.xsataer.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.zentenix.xsataer.base.BaseAdActivity
import com.zentenix.xsataer.databinding.ActivityReportBinding
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFeedbackDto
import kotlinx.coroutines.launch

class ReportActivity : BaseAdActivity<ActivityReportBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        setTitleCenter("举报投诉")

        binding.tvSubmit.setOnClickListener {
            ensureLogin({
                // Both values are trimmed before the check, so whitespace-only entries are turned
                // away and the sent text carries no surrounding spaces.
                var content = binding.etContent.getText().toString().trim()
                var contact = binding.etContactInformation.getText().toString().trim()
                if (content == "") {
                    toast("请输入你要投诉的内容")
                    // return@ensureLogin leaves only the lambda, so no request starts while either
                    // field is empty.
                    return@ensureLogin
                }
                if (contact == "") {
                    toast("请留下任意一个联系方式")
                    return@ensureLogin
                }
                // The request runs in lifecycleScope, so leaving the screen cancels it. The
                // success branch closes the screen, while the failure branch keeps the typed text
                // so the user can retry, as does a transport error, toasted as RequestFailTip words it.
                lifecycleScope.launch(requestFailHandler) {
                    showProgress()
                    // The contact is passed as the information argument, which becomes the first
                    // constructor value of the DTO.
                    val response = submitReport(contact, content)
                    if (response.success()) {
                        hideProgress()
                        binding.etContent.setText("")
                        binding.etContactInformation.setText("")
                        toast("已提交")
                        finish()
                    } else {
                        // Progress is hidden in both branches, since either one ends the request.
                        hideProgress()
                        toast(response.message)
                    }
                }
            })
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.tvInputNumber.setText("${s.length}/200")
            }
        })
    }

    /**
     * Suspends on the service call and returns its ApiResponse without checking it, leaving
     * success handling to the caller.
     */
    suspend fun submitReport(information: String, content: String): ApiResponse {
        val service = HttpUtils.getService(ServiceApiKotlin::class.java)
        val dto = AddFeedbackDto(information, content)
        return service.addFeedback(dto)
    }

    override fun createObserver() {

    }
}
