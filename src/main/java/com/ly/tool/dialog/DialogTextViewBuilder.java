/*
 * Builds and immediately shows an AlertDialog from the dialog_text_view_builder layout: the
 * Builder collects the texts, the cancel flag and the listener, and build passes them to the
 * private constructor, which fills the views, wires both buttons and calls show. Each button calls
 * the listener if one is set and then dismisses the dialog, and getAlertDialog exposes the dialog
 * that is already on screen.
 */
package com.ly.tool.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ly.tool.R;

/**
 * 通用文本提示弹窗：标题、内容、一个或两个按钮，build 时直接显示
 */
public class DialogTextViewBuilder {

    /**
     * Created and shown in the constructor, so getAlertDialog never returns null.
     */
    private final AlertDialog alertDialog;

    private DialogTextViewBuilder(Builder builder, boolean canceledOnTouchOutside) {
        View view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_text_view_builder, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvOneButton = view.findViewById(R.id.tvOneButton);
        TextView tvTwoButton = view.findViewById(R.id.tvTwoButton);
        tvTitle.setText(builder.title);
        tvContent.setText(builder.content);
        tvOneButton.setText(builder.oneButton);
        // A null or empty second label hides that button; otherwise it shows with the given label.
        if (TextUtils.isEmpty(builder.twoButton)) {
            tvTwoButton.setVisibility(View.GONE);
        } else {
            tvTwoButton.setText(builder.twoButton);
        }

        // The buttons are TextViews inside the custom view, not AlertDialog buttons, so their
        // clicks are wired by hand below.
        alertDialog = new AlertDialog.Builder(builder.context).setView(view).create();
        alertDialog.setCancelable(builder.cancelable);
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Read once here; setting a listener on the Builder after build has no effect on this
        // dialog.
        DialogOnClickListener listener = builder.listener;
        tvOneButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.oneClick();
            }
            // Dismisses whether or not a listener is set, after the callback returns.
            alertDialog.dismiss();
        });
        tvTwoButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.twoClick();
            }
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String content;
        private final String oneButton;
        private String twoButton;
        /**
         * Defaults to true; only isCancelable changes it, and only to false.
         */
        private boolean cancelable = true;
        private DialogOnClickListener listener;

        public Builder(Context context, String title, String content, String oneButton) {
            this.context = context;
            this.title = title;
            this.content = content;
            this.oneButton = oneButton;
        }

        /**
         * 显示第二个按钮
         */
        public Builder twoButton(String twoButton) {
            this.twoButton = twoButton;
            return this;
        }

        /**
         * 设为不可取消（返回键不能关闭）
         */
        public Builder isCancelable() {
            this.cancelable = false;
            return this;
        }

        public Builder listener(DialogOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates and shows a new dialog from the Builder's current values.
         */
        public DialogTextViewBuilder build(boolean canceledOnTouchOutside) {
            return new DialogTextViewBuilder(this, canceledOnTouchOutside);
        }
    }

    public interface DialogOnClickListener {
        void oneClick();

        void twoClick();
    }

    /**
     * 按需重写的空实现
     */
    public static class ListenerRealize implements DialogOnClickListener {
        /**
         * Does nothing, so a subclass can override only the button callback it needs.
         */
        @Override
        public void oneClick() {
        }

        @Override
        public void twoClick() {
        }
    }
}
