/*
 * Receives WeChat Open SDK callbacks after a payment and reports the outcome. On creation it
 * builds the API handle with the app id from the cached login config. On creation and on each new
 * intent, the intent goes to handleIntent, which calls onResp back. A successful pay response is
 * posted on the default EventBus as a PayResultEventBus with succeed set to true; a failure or a
 * cancel only shows a toast. The activity finishes after any pay response.
 */
package com.zentenix.xsataer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ly.tool.constants.Constant;
import com.ly.tool.net.eventbus.PayResultEventBus;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String wxappId = CacheUtils.getLoginData().getConfig(Constant.WXAPPID_KEY,"");
        api = WXAPIFactory.createWXAPI(this, wxappId);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so later reads see this intent rather than the one
        // that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
           
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if(resp.errCode == BaseResp.ErrCode.ERR_OK){
                EventBus.getDefault().post(new PayResultEventBus().setSucceed(true));

            }else if(resp.errCode == BaseResp.ErrCode.ERR_COMM){
                ToastUtils.show("支付失败");

            }else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                ToastUtils.show("用户取消");

            }else{
                ToastUtils.show("支付失败");
            }
            // Only pay responses close the activity; any other response type leaves it open.
            finish();
        }
    }
}
