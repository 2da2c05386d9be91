/*
 * Lazily created singleton that builds the network-not-connected dialog, whose first button opens
 * the system network settings through NetUtil.
 */
package com.ly.tool.net.rxjava;

import android.content.Context;

import com.ly.tool.dialog.DialogTextViewBuilder;
import com.ly.tool.util.NetUtil;

public class NetWorkNotHint {

    private static DialogTextViewBuilder dialogTextViewBuilder;

    private NetWorkNotHint() {
    }

    private static class SingletonHolder {
        private static final NetWorkNotHint INSTANCE = new NetWorkNotHint();
    }


    public static final NetWorkNotHint getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void show(Context ctx) {
        // The builder lives in a static field, so a new dialog is built only when none exists yet
        // or the previous one is no longer showing; repeated errors therefore do not stack
        // dialogs.
        if (dialogTextViewBuilder == null || !dialogTextViewBuilder.getAlertDialog().isShowing()) {
            dialogTextViewBuilder = new DialogTextViewBuilder
                    .Builder(ctx, "网络提示", "网络未连接，请连接网络后再试", "打开设置")
                    .twoButton("取消")
                    .listener(new DialogTextViewBuilder.ListenerRealize() {
                        @Override
                        public void oneClick() {
                            NetUtil.openNetWorkSettingUI(ctx);
                        }
                    })
                    .build(false);
        }
    }

}
