/*
 * A non-cancelable, centered dialog for editing a piece of text. It opens prefilled with a given
 * string and is sized to the screen width minus 50dp. The constructor stores the initial text
 * before calling init, so init can place it in the field and route confirm and cancel to onClick.
 * Confirm rejects blank input with a toast; otherwise it passes the untrimmed text to the listener
 * and then dismisses. Cancel only dismisses.
 */
package com.ly.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.ly.tool.R;
import com.ly.tool.util.ScreenUtils;
import com.ly.tool.util.ToastUtils;

/**
 * 编辑文本
 */
public class DialogInputText extends Dialog implements View.OnClickListener {

    private EditText etName;
    /**
     * Initial value; null or an empty string leaves the field as the layout defines it.
     */
    private String text;
    private Listener listener;
    private final Context context;

    public DialogInputText setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener must be set with setListener before confirm is pressed, because onClick calls
     * it without a null check.
     */
    public DialogInputText(Context context, String text) {
        super(context, R.style.mDialog);
        this.context = context;
        this.text = text;
        init();
    }

    private void init() {
        setCancelable(false);

        setContentView(R.layout.dialog_input_text);
        Window window = getWindow();
        WindowManager.LayoutParams wl = null;
        if (window != null) {
            //设置弹窗内容居中显示
            window.setGravity(Gravity.CENTER);
            wl = window.getAttributes();
        }
        if (wl != null) {
            wl.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 50);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        etName = findViewById(R.id.etName);
        // TextUtils.isEmpty is true for both null and "", so either one skips the prefill.
        if (!TextUtils.isEmpty(text)){
            etName.setText(text);
        }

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
            String name = etName.getText().toString();

            // For example, "  " trims to "" and shows the toast, keeping the dialog open so the
            // text can be corrected.
            if (name.trim().equals("")) {
                ToastUtils.show("文本不能为空");
                return;
            }

            // The untrimmed text is passed on, and the listener runs while the dialog is still
            // showing.
            listener.onConfirm(name);

            // Closes the dialog only after the listener returns, unlike DialogExit, which
            // dismisses first.
            dismiss();
        }
    }

    public interface Listener {
        void onConfirm(String name);
    }

}
