/*
 * A non-cancelable, centered dialog with one text field for entering a password, sized to the
 * screen width minus 50dp. init inflates the layout, sizes the window and routes confirm and
 * cancel to onClick. Cancel dismisses the dialog. Confirm rejects blank input with a toast;
 * otherwise it hands the raw text and the dialog to the listener and leaves the dialog open, so
 * the listener decides when to close it. onClick calls the listener directly, so setListener has
 * to come before confirm can be pressed.
 */
package com.ly.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.ly.tool.R;
import com.ly.tool.util.ScreenUtils;
import com.ly.tool.util.ToastUtils;

public class DialogInputPassword extends Dialog implements View.OnClickListener {

    private EditText etName;
    private PasswordListener passwordListener;
    private final Context context;

    public DialogInputPassword setListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
        return this;
    }

    public DialogInputPassword(Context context) {
        super(context, R.style.mDialog);
        this.context = context;
        init();
    }

    private void init() {
        // The back key cannot close this dialog; the cancel button is the way to dismiss it.
        setCancelable(false);

        setContentView(R.layout.dialog_input_password);
        Window window = getWindow();
        WindowManager.LayoutParams wl = null;
        if (window != null) {
            //设置弹窗内容居中显示
            window.setGravity(Gravity.CENTER);
            wl = window.getAttributes();
        }
        if (wl != null) {
            // A 50dp margin here, wider than the 40dp used by DialogExit.
            wl.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 50);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        etName = findViewById(R.id.etName);

        findViewById(R.id.tvConfirm).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        //取消
        if (viewId == R.id.tvCancel || viewId == R.id.close) {
            dismiss();
        }
        //确认
        else if (viewId == R.id.tvConfirm) {
            // The raw text is passed on, and only the blank check uses a trimmed copy, so leading
            // and trailing spaces stay part of the password.
            String password = etName.getText().toString();

            // For example, an input of "   " trims to "" and shows the toast, and the dialog stays
            // open.
            if (password.trim().equals("")) {
                ToastUtils.show("密码不能为空");
                return;
            }

            // There is no dismiss here; the listener receives the dialog so it can close it when
            // it chooses.
            passwordListener.onConfirm(password, this);
        }
    }

    public interface PasswordListener {
        void onConfirm(String password, DialogInputPassword dialog);
    }
}
