/*
 * Shows the settings screen: account status, a VIP purchase entry, links to feedback, report,
 * share, filing, about and protocol screens, and logout and account-deletion actions. Every piece
 * of account-dependent UI is set in one place, initLoginData, which reads CacheUtils. It runs at
 * init, on resume, on login and pay events, after logout and after a successful deletion. Deletion
 * runs from a confirm dialog to a password dialog, then LoginViewModel.deleteUserBySelf, and
 * finishes in the deleteUserBySelfLiveData observer.
 */
package com.zentenix.xsataer.fragment

import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import com.zentenix.xsataer.R
import com.zentenix.xsataer.activity.AboutActivity
import com.zentenix.xsataer.activity.FeedbackActivity
import com.zentenix.xsataer.activity.FilingActivity
import com.zentenix.xsataer.activity.ReportActivity
import com.zentenix.xsataer.activity.ShareActivity
import com.zentenix.xsataer.databinding.FragmentSettingBinding
import com.zentenix.xsataer.eventbus.ExitLoginEventBus
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.dialog.DialogInputPassword
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.startActivity
import com.ly.tool.ext.toast
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    /**
     * Scoped to this fragment; createObserver watches its deleteUserBySelfLiveData.
     */
    val viewModel by viewModels<LoginViewModel>()
    /**
     * Kept as a field so the deletion observer can dismiss it. It stays null until the first
     * deletion confirm and is replaced on each confirm.
     */
    var dialogInputPassword: DialogInputPassword? = null

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Listeners are wired first, then the views are filled from the cached account state.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLoginData()
    }

    private fun initView() {
        binding.tvLoginButton.setOnClickListener {
            // A click does nothing when already logged in, though initLoginData hides this button
            // in that case anyway.
            if (!CacheUtils.isLogin())
                requireContext().startActivity<LoginActivity>()
        }
        binding.ivPayVip.setOnClickListener {
                requireContext().startActivity<PayActivity>()
        }

        binding.llSetting1.setOnClickListener {
            requireContext().startActivity<FeedbackActivity>()
        }
        binding.llSetting2.setOnClickListener {
            requireContext().startActivity<ReportActivity>()
        }
        binding.llSetting3.setOnClickListener {
            requireContext().startActivity<ShareActivity>()
        }
        binding.llSetting4.setOnClickListener {
            requireContext().startActivity<FilingActivity>()
        }

        binding.llSetting5.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), ProtocolActivity.PROTOCOL)
        }
        binding.llSetting6.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), ProtocolActivity.USER_AGREEMENT)
        }
        binding.llSetting7.setOnClickListener {
            requireContext().startActivity<AboutActivity>()
        }

        binding.llSetting8.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), ProtocolActivity.SDK_SHARE_AGREEMENT)
        }
        binding.llSetting9.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), ProtocolActivity.INFO_AGREEMENT)
        }

        binding.llDeleteAccount.setOnClickListener {
            // Deletion needs two steps: this confirm dialog, then a password dialog opened from
            // its confirm button.
            DialogTextViewBuilder.Builder(requireContext(), "提示", "是否确定注销该账号？注销后将会清除该账号所有数据！", "注销")
                .twoButton("暂不")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {

                    override fun oneClick() {
                        // The listener only sends the request. The dialog stays open until the
                        // observer sees success, so a rejected password leaves it up for another
                        // try.
                        dialogInputPassword = DialogInputPassword(requireContext())
                            .setListener { password: String, dialog: DialogInputPassword ->
                                viewModel.deleteUserBySelf(password)
                            }
                        dialogInputPassword?.show()
                    }

                })
                .build(false)
        }
        binding.llExit.setOnClickListener {
            DialogTextViewBuilder.Builder(requireContext(), "提示", "是否退出应用账号？", "退出")
                .twoButton("取消")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {

                    override fun oneClick() {
                        // Logout is local. It clears the cache, redraws this screen and tells
                        // other subscribers through ExitLoginEventBus.
                        CacheUtils.exitLogin()
                        initLoginData()
                        requireContext().toast("退出成功")
                        EventBus.getDefault().post(ExitLoginEventBus())
                    }

                })
                .build(false)
        }
    }

    /**
     * Refreshing here picks up changes made in LoginActivity or PayActivity after returning from
     * them.
     */
    override fun onResume() {
        super.onResume()
        initLoginData()
    }

    /**
     * MAIN thread mode is required because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initLoginData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initLoginData()
    }

    override fun createObserver() {
        viewModel.apply {
            useRequest(viewModel)
            deleteUserBySelfLiveData.observe(this@SettingFragment) {
                // Only success is handled. On failure nothing changes here, and the password
                // dialog stays open.
                if (it.success()) {
                    initLoginData()
                    requireContext().toast("注销成功")
                    EventBus.getDefault().post(ExitLoginEventBus())
                    dialogInputPassword?.dismiss()
                }
            }
        }
    }

    /**
     * Example: logged in, not free and not VIP gives head_icon and "ID：name"; the login button and
     * tvLoginStatus are hidden, and llPay, delete and exit are shown.
     */
    private fun initLoginData() {
        val isLogin = CacheUtils.isLogin()
        // VIP status is judged by whether the FlOW_CHART feature is usable.
        val isVip = CacheUtils.canUse(FeatureEnum.FlOW_CHART)
        binding.ivHead.setImageResource(if (isLogin) R.drawable.head_icon else R.drawable.head_icon_notlogin)
        binding.tvUsername.text = if (isLogin) "ID：${CacheUtils.getUserName()}" else "您还未登录"
        binding.tvLoginButton.visibility = if (isLogin) GONE else VISIBLE
        // The purchase panel is hidden when the app reports free use or the user is already VIP.
        binding.llPay.visibility = if (CacheUtils.isFree() || isVip) GONE else VISIBLE
        binding.tvLoginStatus.visibility = if (isVip) VISIBLE else GONE
        // INVISIBLE rather than GONE keeps the layout space of these rows when logged out.
        binding.llDeleteAccount.visibility = if (isLogin) VISIBLE else INVISIBLE
        binding.llExit.visibility = if (isLogin) VISIBLE else INVISIBLE
    }

}
