/*
 * A full-width agreement confirmation sheet anchored to the bottom of the screen. The constructor
 * inflates the content view and wires the close button and the protocol link right away. That lets
 * setOnConfirmClickListener attach to the confirm button before show(). onCreate runs when the
 * dialog is first shown and installs that prebuilt view, then sets the bottom gravity and the
 * size. Confirm dismisses the sheet before calling the caller's listener.
 */
package com.ly.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.tool.R;
import com.ly.tool.activity.ProtocolActivity;

public class DialogVipAgreementConfirm extends Dialog {

    /**
     * Inflated in the constructor and installed as the dialog's content later, in onCreate.
     */
    private View mContentView;
    private TextView mTvTitle;
    private TextView tvConfirm;

    public DialogVipAgreementConfirm(Context context) {
        super(context, R.style.dialog_translation);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the prebuilt view, so listeners attached before show() stay in effect.
        setContentView(mContentView);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = null;
        if (window != null) {
            //设置弹窗内容底部显示
            window.setGravity(Gravity.BOTTOM);
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            // Full width and wrap-content height, with the gravity above keeping the sheet at the
            // bottom.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * Each call replaces the confirm button's previous click listener. Without a call, confirm has
     * no click handler.
     */
    public DialogVipAgreementConfirm setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirmClickListener.onClick(v);
        });

        return this;
    }


    private void initViews() {
        // Inflated with a null parent because the view becomes the dialog's root view in onCreate.
        mContentView = getLayoutInflater().inflate(R.layout.dialog_vip_agreement_confirm, null);
        mTvTitle = mContentView.findViewById(R.id.tvTitle);
        tvConfirm = mContentView.findViewById(R.id.tvConfirm);

        // Close only dismisses the dialog and never reaches the confirm listener.
        mContentView.findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
        // Opens the VIP agreement in ProtocolActivity while the dialog stays open.
        mContentView.<TextView>findViewById(R.id.tvProtocol).setOnClickListener(view -> ProtocolActivity.Companion.startIntent(getContext(), ProtocolActivity.VIP_AGREEMENT));
    }


}
