/*
 * Sells a VIP upgrade for the flow chart feature. After login, it checks whether the feature is
 * already usable, shows the pay buttons the cached login config allows, and loads products into a
 * three-column grid through PayViewModel. A pay tap sends a ConfirmOrderDto for the checked
 * product. The matching order LiveData then passes the server's paymentData to the WeChat or
 * Alipay SDK on an IO coroutine. Both paths can end in getOrderStatus, which polls the server
 * until the order is paid, refunded or closed, refreshes cached user features on payment, and
 * posts the outcome to orderStatusLiveData. The observer of that LiveData closes the page with
 * RESULT_OK on success.
 */
package com.ly.tool.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.alipay.sdk.app.PayTask
import com.jaeger.library.StatusBarUtil
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.Constant
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.PayStatusEnum
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.databinding.ActivityPayBinding
import com.ly.tool.dialog.DialogVipAgreementConfirm
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.bean.PayResult
import com.ly.tool.net.common.bean.WxPayAppOrderResult
import com.ly.tool.net.common.bean.WxPayExtraData
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.eventbus.PayResultEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.LogUtils
import com.ly.tool.util.NetUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.PayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Passes itself twice to ProductAdapter and also implements PayAdapterListener, so the adapter
 * reports back to this activity.
 */
class PayActivity : BaseActivity<ActivityPayBinding>(), ProductAdapter.PayAdapterListener {

    /**
     * Set by the last pay button tapped; payVip maps true to ALIPAY_APP and false to WXPAY_APP.
     */
    private var isAlipay = false
    /**
     * Set by either order observer before its SDK call; onWxPayResult and the Alipay result
     * observer read its orderNo, so an order must have been confirmed before they run.
     */
    private lateinit var confirmOrderVO: ConfirmOrderVO
    /**
     * Assigned in payVip before the order request goes out, then read by the WeChat order
     * observer.
     */
    private lateinit var orderedProduct: ProductVO
    private lateinit var productList: List<ProductVO>

    private val viewModel: PayViewModel by viewModels()
    private val adapter: ProductAdapter = ProductAdapter(this, this)
    /**
     * Polling flag for getOrderStatus: reset to true for each query and cleared when a final
     * status arrives, which stops the loop at its next check.
     */
    private val shouldLoading = AtomicBoolean(true)

    /**
     * Setup only runs once login is ensured; cancelling the login closes the activity, and
     * loginSucceed reruns this same block.
     */
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.llReturn)

        ensureLogin(ensure = {
            judgeVip()
            initView()
            initShowPayButton()
            initRecyclerView()

            viewModel.loadProducts(FeatureEnum.FlOW_CHART)
        }, cancel = {
            finish()
        })
    }

    private fun judgeVip() {
        // 能使用 flow chart 功能，说明已经是 vip
        if (CacheUtils.canUse(FeatureEnum.FlOW_CHART)) {
            toast("您已经是Vip，无需开通！")
            finish()
        }
    }

    /**
     * Re-checks login every time the screen returns; NotLoginTip gets an empty first callback and
     * finish as the second.
     */
    override fun onResume() {
        super.onResume()
        if (!CacheUtils.isLogin()) {
            NotLoginTip.instance.show(context, {}, { finish() })
        }
    }

    /**
     * Rerunning init repeats the whole ensure block, so listeners, the grid and the product load
     * are set up again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        init(null)
    }

    private fun initView() {
        binding.llAliPay.setOnClickListener {
            isAlipay = true
            payVip()
        }
        binding.llWxPay.setOnClickListener {
            isAlipay = false
            payVip()
        }
        binding.tvProtocol.setOnClickListener {
            ProtocolActivity.startIntent(context, ProtocolActivity.VIP_AGREEMENT)
        }
    }

    /**
     * Guards run in order: network, agreement checkbox, checked product. Confirming the agreement
     * dialog ticks the box and calls payVip again, which then passes the second guard.
     */
    private fun payVip() {
        if (!NetUtil.isNetWorkAvailable(this)) {
            ToastUtils.show("请连接网络")
            return
        }

        if (!binding.checkbox.isChecked) {
            DialogVipAgreementConfirm(context)
                .setOnConfirmClickListener {
                    binding.checkbox.isChecked = true
                    payVip()
                }
                .show()
            return
        }

        //先获取真正的订单信息
        val payType: PayTypeEnum = if (isAlipay) PayTypeEnum.ALIPAY_APP else PayTypeEnum.WXPAY_APP
        val checkedProduct = adapter.checkedProduct
        if (checkedProduct != null) {
            orderedProduct = checkedProduct
            // Arguments follow ConfirmOrderDto's constructor order; the two empty strings are sent
            // unchanged, and getPayDesc adds which payment apps are installed.
            val confirmOrderDTO = ConfirmOrderDto(
                checkedProduct.sku,
                payType,
                "", getPayDesc(),
                checkedProduct.price,
                ""
            )
            // The two pay types use separate view-model calls, and each answer reaches its own
            // observer in createObserver.
            if (payType == PayTypeEnum.WXPAY_APP) {
                viewModel.wxConfirmOrder(confirmOrderDTO)
            } else {
                viewModel.confirmOrder(confirmOrderDTO)
            }
        } else {
            ToastUtils.show("请选择商品")
        }
    }

    /**
     * A failed event only shows its message; no status query is made then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: PayResultEventBus) {
        if (event.isSucceed) {
            // 微信支付成功的前提，一定是通过 getOrderStatus，查询到支付成功，也就是 OrderStatusDto
            // OrderStatusDto --> orderStatusLiveData --> 刷新页面，退出
            getOrderStatus(confirmOrderVO.orderNo)
        } else {
            ToastUtils.show(event.msg)
        }
    }

    @SuppressLint("CheckResult")
    override fun createObserver() {
        useRequest(viewModel)
        // An empty list leaves productList unset and the grid empty. Otherwise the first product
        // is checked both on the bean and in the adapter, so a pay tap with no manual choice
        // orders it.
        viewModel.productListLiveData.observe(this) { products ->
            if (products.isEmpty()) {
                ToastUtils.show("无商品列表")
                return@observe
            }
            productList = products
            productList[0].checked = true
            adapter.checkedProduct = productList[0]
            adapter.setDatas(products)
        }
        viewModel.wxConfirmOrderLiveData.observe(this) { confirmOrderVO ->
            this.confirmOrderVO = confirmOrderVO
            lifecycleScope.launch(Dispatchers.IO) {
                // The app id comes from the cached login config with an empty default;
                // initShowPayButton hides the WeChat button in that case.
                val appId = CacheUtils.getLoginData().getConfig(Constant.WXAPPID_KEY, "")
                val api = WXAPIFactory.createWXAPI(this@PayActivity, appId)
                // PaymentData 解析成 WxPayAppOrderResult
                val wxOrder = Gson().fromJson(
                    confirmOrderVO.paymentData,
                    WxPayAppOrderResult::class.java
                )

                // Every PayReq field is copied from the parsed paymentData; none is computed on
                // the device.
                val req = PayReq()
                req.appId = wxOrder.getAppId()
                req.partnerId = wxOrder.getPartnerId()
                req.prepayId = wxOrder.getPrepayId()
                req.packageValue = wxOrder.getPackageValue()
                req.nonceStr = wxOrder.getNonceStr()
                req.timeStamp = wxOrder.getTimeStamp()
                req.sign = wxOrder.getSign()
                // The product is the one ordered when the pay button was tapped, not one checked
                // since, so its name and price go into extData.
                val extraData = WxPayExtraData(
                    confirmOrderVO.orderNo, orderedProduct.name, orderedProduct.price
                )
                req.extData = Gson().toJson(extraData)
                api.registerApp(appId)
                // The boolean is only logged; the payment outcome itself is not read here.
                if (api.sendReq(req)) {
                    LogUtils.e("支付调起")
                } else {
                    LogUtils.e("支付没调起")
                }
            }
        }
        viewModel.confirmOrderLiveData.observe(this) { confirmOrderVO ->
            this.confirmOrderVO = confirmOrderVO
            lifecycleScope.launch(Dispatchers.IO) {
                // payV2 is a blocking call, which is why this coroutine runs on IO and hands its
                // result back through postValue.
                val payTask = PayTask(this@PayActivity)
                // 调用支付宝 sdk 进行支付
                val result = payTask.payV2(confirmOrderVO.paymentData, true)

                // post 到主线程
                viewModel.alipayResultLiveData.postValue(result)
            }
        }
        // Runs on the main thread after postValue. Each listed status gets its own toast and stops
        // there, e.g. "6001" shows the cancel toast. Any other status, success included, is
        // checked with the server rather than trusted locally.
        viewModel.alipayResultLiveData.observe(this) {
            val payResult = PayResult(it)

            //支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            val resultStatus = payResult.getResultStatus()
            if (TextUtils.equals(resultStatus, "4000")) {
                ToastUtils.show("订单支付失败")
            } else if (TextUtils.equals(resultStatus, "5000")) {
                ToastUtils.show("重复请求")
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.show("用户取消")
            } else if (TextUtils.equals(resultStatus, "6002")) {
                ToastUtils.show("网络错误")
            } else if (TextUtils.equals(resultStatus, "其它")) {
                ToastUtils.show("其它支付错误")
            } else {
                //成功等情况暂时都去查询支付宝创单情况
                getOrderStatus(confirmOrderVO.orderNo)
            }
        }
        // ApiResponse.ok() closes the page with RESULT_OK, and a failed response shows its message
        // while the page stays open.
        viewModel.orderStatusLiveData.observe(this) {
            hideProgress()
            if (it.success()) {
                ToastUtils.show("支付成功")
                //支付成功
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.show(it.message)
            }
        }
    }

    /**
     * Shows a progress dialog, then polls orderStatus on IO. A PENDING answer waits three seconds
     * before the next query. PAID, REFUNDED and CLOSED clear shouldLoading, post a result to
     * orderStatusLiveData and leave the loop. An unsuccessful response or any other status queries
     * again at once, without the wait.
     */
    private fun getOrderStatus(orderNo: String) {
        // 展示 loading
        showProgress("温馨提示", "正在同步支付数据,请稍后...", true);
        val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
        // Each query starts polling again, also after an earlier one reached PAID, REFUNDED or CLOSED.
        shouldLoading.set(true)
        // 用来检查订单状态; a transport error ends the polling and is toasted as RequestFailTip words it.
        lifecycleScope.launch(Dispatchers.IO + requestFailHandler) {
            if (!shouldLoading.get()) return@launch
            var dataResponse = apiService.orderStatus(OrderStatusDto(orderNo))
            while (true) {
                if (dataResponse.success()) {
                    // The cast expects every successful response to carry an OrderVO.
                    val orderVO = dataResponse.data as OrderVO
                    when (orderVO.payStatus) {
                        PayStatusEnum.PAID -> {
                            // 支付成功，刷新用户 feature 缓存，通知其他页面，post 个通知
                            shouldLoading.set(false)
                            // Features are fetched again so the cache includes the purchase before
                            // other pages are told; the PaySucceedEventBus post only happens when
                            // this fetch succeeds.
                            val userFeaturesResponse = apiService.userFeatures(BaseDto())
                            if (userFeaturesResponse.success()) {
                                // 更新用户 feature
                                val loginData = CacheUtils.getLoginData()
                                loginData.userFeatures =
                                    userFeaturesResponse.data
                                CacheUtils.setLoginData(loginData)
                                EventBus.getDefault().post(PaySucceedEventBus())
                                // 刷新页面
                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok())

                            } else {
                                // The order is already PAID here, so this failure concerns only
                                // the feature cache; polling still stops.
                                viewModel.orderStatusLiveData.postValue(ApiResponse.fail("支付成功,获取信息出错,请重试"))
                            }
                            // 退出循环
                            break
                        }
                        PayStatusEnum.REFUNDED -> {
                            // 已退款
                            shouldLoading.set(false)
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("已退款"))
                            break
                        }
                        PayStatusEnum.CLOSED -> {
                            // 交易已关闭
                            shouldLoading.set(false)
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("交易已关闭"))
                            break
                        }
                        PayStatusEnum.PENDING -> {
                            // 待支付
                            try {
                                // Thread.sleep blocks the IO worker instead of suspending; an
                                // interrupt is printed and the loop continues.
                                Thread.sleep(3 * 1000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {}
                    }
                }
                // Checked before every new query so a cleared flag ends the coroutine. Example:
                // PENDING at 0 s, the next query goes out at about 3 s, and PAID then stops the
                // loop.
                if (!shouldLoading.get()) return@launch
                // 3秒用来轮训
                dataResponse = apiService.orderStatus(OrderStatusDto(orderNo))
            }
        }
    }

    /**
     * Records whether apps with the two checked package names are installed; with both present the
     * result is "有 支付宝；有 微信。".
     */
    private fun getPayDesc(): String {
        val buffer = StringBuffer()
        if (PublicUtil.checkApkExist("com.eg.android.AlipayGphone")) {
            buffer.append("有 支付宝；")
        } else {
            buffer.append("无 支付宝；")
        }

        if (PublicUtil.checkApkExist("com.tencent.mm")) {
            buffer.append("有 微信。")
        } else {
            buffer.append("无 微信。")
        }
        return buffer.toString()
    }

    private fun initShowPayButton() {
        val disableAlipay = CacheUtils.getLoginData().getConfigBoolean(Constant.disableAlipay_KEY, false)
        val wxAppId = CacheUtils.getLoginData().getConfig(Constant.WXAPPID_KEY, "")
        val wxAppIdIsEmpty = TextUtils.isEmpty(wxAppId)

        // Both buttons start hidden and are shown only by the checks below. Alipay shows unless
        // the config disables it; WeChat shows only with a non-empty app id.
        binding.llAliPay.visibility = View.GONE
        binding.llWxPay.visibility = View.GONE
        val showAlipay = !disableAlipay
        val showWxPay = !wxAppIdIsEmpty

        if (showAlipay) {
            binding.llAliPay.visibility = View.VISIBLE
        }
        if (showWxPay) {
            binding.llWxPay.visibility = View.VISIBLE
        }

        // The spacer is hidden when fewer than two buttons show, e.g. Alipay disabled and an app
        // id set leaves only the WeChat button and no spacer.
        if (!showAlipay || !showWxPay) {
            binding.viewSpace.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        binding.recycler.adapter = adapter
        // Lays the products out three per row.
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
    }

    /**
     * Required by PayAdapterListener; the body is empty, so the money value is ignored.
     */
    override fun onCheckMoney(money: String) {
        // fixme: 暂时不需要实现这个方法
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
