/*
 * A confirmation dialog with a message and confirm and cancel buttons. It is centered and sized to
 * the screen width minus 40dp. Both constructors store the context and the optional message before
 * calling init, which inflates the layout, sizes the window, routes both buttons to onClick and
 * fills in the message. Confirm dismisses the dialog and then notifies the listener given to
 * setListener, while cancel only dismisses. The setters return the dialog so calls can be chained
 * before show().
 */
package com.ly.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.tool.R;
import com.ly.tool.util.ScreenUtils;

/**
 * 退出弹窗
 */
public class DialogExit extends Dialog implements View.OnClickListener {

    /**
     * Kept for measuring the screen width in init.
     */
    private final Context context;

    /**
     * Optional message; null or an empty string keeps whatever text the layout defines for
     * tvContent.
     */
    private String text;
    private ExitDialogListener exitDialogListener;

    private TextView
            tvContent,
            tvConfirm,
            tvCancel;

    /**
     * Chainable wrapper around setCancelable; it only affects the back key, since init already
     * turns off closing on an outside touch.
     */
    public DialogExit setCancelables(boolean cancelables) {
        setCancelable(cancelables);
        return this;
    }

    public DialogExit(Context context) {
        super(context, R.style.mDialog);
        this.context = context;
        // Here text stays null, so init leaves the layout's default message.
        init();
    }

    /**
     * May be set after construction, because the listener is only read when confirm is clicked.
     */
    public DialogExit setListener(ExitDialogListener exitDialogListener) {
        this.exitDialogListener = exitDialogListener;
        return this;
    }

    public DialogExit(Context context, String text) {
        super(context, R.style.mDialog);
        this.context = context;
        // Assigned before init, because init reads text to fill the message view.
        this.text = text;
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_exit);
        Window window = getWindow();
        WindowManager.LayoutParams wl = null;
        if (window != null) {
            //设置弹窗内容居中显示
            window.setGravity(Gravity.CENTER);
            wl = window.getAttributes();
        }
        if (wl != null) {
            //设置弹窗宽度为屏幕宽度减40dp ， 高为自适应
            wl.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(getContext(), 40);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        tvContent = findViewById(R.id.tvContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        if (this.text != null && !this.text.equals("")){
            tvContent.setText(this.text);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        //确认
        if (viewId == R.id.tvConfirm) {
            // Dismiss runs before the callback, so the dialog is already closed when the listener
            // is invoked.
            dismiss();
            onListenerConfirm();
        }
        //关闭弹窗
        else if (viewId == R.id.tvCancel) {
            dismiss();
        }
    }

    /**
     * Does nothing when no listener was set, so confirm then only closes the dialog.
     */
    private void onListenerConfirm() {
        if (exitDialogListener != null) {
            exitDialogListener.onConfirm(this);
        }
    }

    /**
     * The callback receives this dialog instance.
     */
    public interface ExitDialogListener{
        void onConfirm(DialogExit dialogExit);
    }

}
