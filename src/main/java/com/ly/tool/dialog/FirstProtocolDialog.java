/*
 * Shows a centered consent dialog that cannot be cancelled. Its text links to the user agreement
 * and the privacy policy, and the user's choice goes to a ProtocolClickListener. The constructor
 * builds everything in init, so a caller only chains setListener and calls show. Each link is a
 * ProtocolSpan that opens ProtocolActivity with its own type. The consent and reject buttons share
 * onClick, which dismisses the dialog and then calls the listener.
 */
package com.ly.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ly.tool.R;
import com.ly.tool.activity.ProtocolActivity;
import com.ly.tool.util.PublicUtil;
import com.ly.tool.util.ScreenUtils;

/**
 * 首次启动的用户协议和隐私政策弹窗，不可取消
 */
public class FirstProtocolDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the width calculation and so the inner span can start ProtocolActivity.
     */
    private final Context context;
    /**
     * May stay null; onClick then only dismisses the dialog.
     */
    private ProtocolClickListener listener;

    public FirstProtocolDialog(Context context) {
        super(context, R.style.mDialog);
        this.context = context;
        init();
    }

    /**
     * Returns this, so a caller can write new FirstProtocolDialog(ctx).setListener(l).show().
     */
    public FirstProtocolDialog setListener(ProtocolClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void init() {
        // The back key and outside touches are both disabled, so the dialog closes only through
        // the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_first_protocol);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Leaves 50dp of total margin; on a 1080px screen with density 3 the width is 1080 -
            // 150 = 930px.
            wl.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 50);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        String userAgreement = "《用户协议》";
        String privacy = "《隐私政策》";
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append("欢迎使用").append(PublicUtil.getAppName()).append("！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读");
        // Each offset is the builder length just before its title is appended, so the spans cover
        // exactly the bracketed titles whatever length the app name has.
        int start1 = ss.length();
        ss.append(userAgreement);
        ss.append("和");
        int start2 = ss.length();
        ss.append(privacy);
        ss.append("，点击“同意”即表示您已阅读并同意全部条款。");
        ss.setSpan(new ProtocolSpan(ProtocolActivity.USER_AGREEMENT), start1, start1 + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ProtocolSpan(ProtocolActivity.PROTOCOL), start2, start2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both link ranges get the same green through separate colour spans laid over the
        // clickable spans.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#06B652")), start1, start1 + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#06B652")), start2, start2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tvConsent).setOnClickListener(this);
        findViewById(R.id.tvReject).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the null check, so it closes even when no listener is
        // set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tvConsent) {
            listener.onConsent();
        } else if (v.getId() == R.id.tvReject) {
            listener.onReject();
        }
    }

    /**
     * An inner, non-static class, so it can reach the dialog's context field.
     */
    private class ProtocolSpan extends ClickableSpan {
        private final int type;

        ProtocolSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Passes this span's type, USER_AGREEMENT or PROTOCOL, to ProtocolActivity's companion
            // startIntent.
            ProtocolActivity.Companion.startIntent(context, type);
        }
    }

    /**
     * Both callbacks fire after the dialog has already been dismissed.
     */
    public interface ProtocolClickListener {
        void onConsent();

        void onReject();
    }
}
