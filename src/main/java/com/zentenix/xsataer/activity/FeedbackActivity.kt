/*
 * Runs a feedback form. A blank or whitespace-only entry is turned away with a toast. Otherwise a
 * progress indicator shows for 1200 ms, then the field is cleared, a thank-you toast appears and
 * the screen closes. A text watcher keeps a live character count beside the input.
 */
package com.zentenix.xsataer.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.jaeger.library.StatusBarUtil
import com.zentenix.xsataer.base.BaseAdActivity
import com.zentenix.xsataer.databinding.ActivityFeedbackBinding
import com.ly.tool.ext.toast

class FeedbackActivity : BaseAdActivity<ActivityFeedbackBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        setTitleCenter("意见反馈")

        binding.llSubmit.setOnClickListener {
            val content = binding.etContent.getText().toString()
            // Trimming first means input made only of spaces or newlines counts as empty.
            if (content.trim() == "") {
                toast("请输你的反馈内容")
                return@setOnClickListener
            }
            showProgress()
            Handler().postDelayed({
                hideProgress()
                binding.etContent.setText("")
                toast("已提交，感谢您的支持，我们会做的更好。")
                finish()
            }, 1200)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the current length over 200, so 15 typed characters read 15/200; this line
                // only displays the count.
                binding.tvInputNumber.setText("${s.length}/200")
            }
        })
    }

    override fun createObserver() {

    }
}
