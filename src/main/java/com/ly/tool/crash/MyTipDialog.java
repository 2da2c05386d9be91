/*
 * Builds and shows AlertDialogs whose title, message and up to three button labels may each be a
 * string resource id, a String or any other object, and copies text to the clipboard. Every
 * popDialog and shorter getMyDialog overload fills in defaults and funnels into the nine-argument
 * getMyDialog, which resolves each text through getMyResString and adds a button only when its
 * label resolves to non-null. A button click calls the no-argument callback of the IDialogMethod,
 * then the (dialog, which) form, then dismisses if asked. popNilDialog chains these with
 * ShareFileUtils and openCopy so a text can be shared or copied from the dialog.
 */
package com.ly.tool.crash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ly.tool.util.LogUtils;
import com.ly.tool.util.ShareFileUtils;
import com.ly.tool.util.StringUtils;
import com.ly.tool.util.ToastUtils;

/**
 * 对话框扩展类
 *
 */
public class MyTipDialog {
    /**
     * Log tag for the clipboard failures reported in both openCopy variants that take a third
     * argument.
     */
    private static final String TAG = MyTipDialog.class.getSimpleName();

    /**
     * Callbacks for the positive, negative and neutral buttons, each in three shapes; getMyDialog
     * calls the no-argument form first and then the (dialog, which) form of the clicked button.
     */
    public interface IDialogMethod {
        void sure();

        void cancel();

        void neutral();

        void cancel(DialogInterface dialog, int which);

        void sure(DialogInterface dialog, int which);

        void neutral(DialogInterface dialog, int which);

        void cancel(Object object);

        void sure(Object object);

        void neutral(Object object);
    }

    /**
     * Adapter that makes only sure() mandatory and gives every other callback an empty body, so a
     * caller overrides just the buttons it cares about, as popNilDialog does with sure and
     * neutral.
     */
    public static abstract class DialogMethod implements IDialogMethod {
        public abstract void sure();

        public void cancel() {
        }

        public void neutral() {
        }

        public void cancel(DialogInterface dialog, int which) {
        }

        public void sure(DialogInterface dialog, int which) {
        }

        public void neutral(DialogInterface dialog, int which) {
        }

        public void cancel(Object object) {
        }

        public void sure(Object object) {
        }

        public void neutral(Object object) {
        }
    }

    /**
     * Core builder that all other dialog helpers reach: returns the dialog created but not shown,
     * or null when context is null. A label resolving to null omits that button, and a null title
     * or message is left unset. For example getMyDialog(ctx, null, "msg", "OK", null, "Cancel",
     * md, true, true) gives a dialog with no title, a positive and a negative button, and no
     * neutral button. isCancelable sets setCancelable on the built dialog.
     */
    public static AlertDialog getMyDialog(final Context context,
                                          final Object strTitle, final Object strContentMessage,
                                          final Object strSureButtonName, final Object strNeutralName,
                                          final Object strNegativeButtonName, final IDialogMethod md,
                                          final boolean isDismiss, boolean isCancelable) {
        // Callers such as the ten-argument popDialog rely on this null to skip showing anything.
        if (context == null) {
            return null;
        }
        final String title = getMyResString(context, strTitle);
        final String contentMessage = getMyResString(context, strContentMessage);
        final String sureButton = getMyResString(context, strSureButtonName);
        final String neutralButton = getMyResString(context, strNeutralName);
        final String cancelButton = getMyResString(context, strNegativeButtonName);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // md.sure() runs before md.sure(dialog, which), so a DialogMethod that overrides either
        // form sees the click; md may be null, in which case the button only dismisses.
        if (sureButton != null) {
            builder.setPositiveButton(sureButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (md != null) {
                        md.sure();
                        md.sure(dialog, which);
                    }
                    // Dismissal comes after both callbacks, so they still run against an open
                    // dialog.
                    if (isDismiss) {
                        dialog.dismiss();
                    }
                }
            });
        }
        // Same order as the positive button: no-argument callback, then (dialog, which), then
        // optional dismiss.
        if (neutralButton != null) {
            builder.setNeutralButton(neutralButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (md != null) {
                        md.neutral();
                        md.neutral(dialog, which);
                    }
                    if (isDismiss) {
                        dialog.dismiss();
                    }
                }
            });
        }
        // Negative button wiring, identical in order to the other two buttons.
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (md != null) {
                        md.cancel();
                        md.cancel(dialog, which);
                    }
                    if (isDismiss) {
                        dialog.dismiss();
                    }
                }
            });
        }
        // Title and message are applied to the created dialog rather than the builder; each is
        // skipped when its text resolved to null.
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(isCancelable);
        if (title != null) {
            alertDialog.setTitle(title);
        }
        if (contentMessage != null) {
            alertDialog.setMessage(contentMessage);
        }
        return alertDialog;
    }

    /**
     * 获取对话框
     *
     * @param context                 上下文
     * @param strTitle                标题
     * @param strContentMessage       内容
     * @param strSureButtonName       右按钮的名称
     * @param strNeutralName          中按钮的名称
     * @param strNegativeButtonName   左按钮的名称
     * @param md                      回调函数
     * @return 对话框
     */
    public static AlertDialog getMyDialog(Context context, Object strTitle,
                                          Object strContentMessage, Object strSureButtonName,
                                          Object strNeutralName, Object strNegativeButtonName,
                                          IDialogMethod md) {
        // Defaults to dismissing after every button click and to a dialog that can be cancelled.
        return getMyDialog(context, strTitle, strContentMessage, strSureButtonName,
                strNeutralName, strNegativeButtonName, md, true, true);
    }

    /**
     * 获取对话框
     *
     * @param context                 上下文
     * @param strTitle                标题
     * @param strContentMessage       内容
     * @param strSureButtonName       右按钮的名称
     * @param strNegativeButtonName   左按钮的名称
     * @param md                      回调函数
     * @return 对话框
     */
    public static AlertDialog getMyDialog(Context context, Object strTitle,
                                          Object strContentMessage, Object strSureButtonName,
                                          Object strNegativeButtonName, IDialogMethod md) {
        // Passes null for the neutral label so only the positive and negative buttons are added.
        return getMyDialog(context, strTitle, strContentMessage, strSureButtonName, null,
                strNegativeButtonName, md);
    }

    /**
     * 获取对话框
     *
     * @param context                 上下文
     * @param strContentMessage       内容
     * @param strSureButton           右按钮的名称
     * @param strNegativeButton       左按钮的名称
     * @param md                      回调函数
     * @return 对话框
     */
    public static AlertDialog getMyDialog(Context context, Object strContentMessage,
                                          Object strSureButton, Object strNegativeButton,
                                          IDialogMethod md) {
        // Untitled variant: the title slot is null, so setTitle is never called.
        return getMyDialog(context, null, strContentMessage, strSureButton,
                strNegativeButton, md);
    }

    /**
     * 弹出对话框
     *
     * @param context               上下文
     * @param contentMessage        内容
     * @param sureButton            右按钮的名称
     * @param negativeButton        左按钮的名称
     * @param md                    回调函数
     */
    public static void popDialog(Context context, Object contentMessage,
                                 Object sureButton, Object negativeButton, IDialogMethod md) {
        // Untitled, resolves to the full popDialog chain with textSp -1.
        popDialog(context, null, contentMessage, sureButton, negativeButton, md);
    }

    /**
     * 弹出对话框
     *
     * @param context                 上下文
     * @param strTitle                标题
     * @param strContentMessage       内容
     * @param strSureButtonName       右按钮的名称
     * @param strNegativeButtonName   左按钮的名称
     * @param md                      回调函数
     */
    public static void popDialog(Context context, Object strTitle,
                                 Object strContentMessage, Object strSureButtonName,
                                 Object strNegativeButtonName, IDialogMethod md) {
        // textSp -1 falls below the 12 sp threshold, so the message keeps the theme's default
        // size.
        popDialog(context, strTitle, strContentMessage, strSureButtonName,
                strNegativeButtonName, md, -1);
    }

    /**
     * 弹出对话框
     *
     * @param context                 上下文
     * @param strTitle                标题
     * @param strContentMessage       内容
     * @param strSureButtonName       右按钮的名称
     * @param strNegativeButtonName   左按钮的名称
     * @param md                      回调函数
     * @param textSp                  文字大小
     */
    public static void popDialog(Context context, Object strTitle,
                                 Object strContentMessage, Object strSureButtonName,
                                 Object strNegativeButtonName, IDialogMethod md, float textSp) {
        // No neutral button in this variant.
        popDialog(context, strTitle, strContentMessage, strSureButtonName,
                null, strNegativeButtonName, md, textSp);
    }

    /**
     * 弹出对话框
     *
     * @param context                 上下文
     * @param strTitle                标题
     * @param strContentMessage       内容
     * @param strSureButtonName       右按钮的名称
     * @param strNeutralName          中按钮的名称
     * @param strNegativeButtonName   左按钮的名称
     * @param md                      回调函数
     * @param textSp                  文字大小
     */
    public static void popDialog(Context context, Object strTitle,
                                 Object strContentMessage, Object strSureButtonName,
                                 Object strNeutralName, Object strNegativeButtonName,
                                 IDialogMethod md, float textSp) {
        // Dismisses after each button click.
        popDialog(context, strTitle, strContentMessage, strSureButtonName,
                strNeutralName, strNegativeButtonName, md, textSp, true);
    }

    /**
     * 弹出对话框
     *
     * @param context                 上下文
     * @param strTitle                标题
     * @param strContentMessage       内容
     * @param strSureButtonName       右按钮的名称
     * @param strNeutralName          中按钮的名称
     * @param strNegativeButtonName   左按钮的名称
     * @param md                      回调函数
     * @param textSp                  文字大小
     * @param isDismiss               对话框关闭
     */
    public static void popDialog(Context context, Object strTitle,
                                 Object strContentMessage, Object strSureButtonName,
                                 Object strNeutralName, Object strNegativeButtonName,
                                 IDialogMethod md, float textSp, boolean isDismiss) {
        // The dialog can be cancelled with back or an outside touch.
        popDialog(context, strTitle, strContentMessage, strSureButtonName,
                strNeutralName, strNegativeButtonName, md, textSp, isDismiss, true);
    }

    /**
     * 弹出对话框
     *
     * @param context                 上下文
     * @param strTitle                标题
     * @param strContentMessage       内容
     * @param strSureButtonName       右按钮的名称
     * @param strNeutralName          中按钮的名称
     * @param strNegativeButtonName   左按钮的名称
     * @param md                      回调函数
     * @param textSp                  文字大小
     * @param isDismiss               对话框关闭
     * @param isCancelable            对话框可否取消
     */
    public static void popDialog(Context context, Object strTitle,
                                 Object strContentMessage, Object strSureButtonName,
                                 Object strNeutralName, Object strNegativeButtonName,
                                 IDialogMethod md, float textSp, boolean isDismiss, boolean isCancelable) {
        // The dialog is shown before the message TextView is looked up, because the AlertDialog
        // only builds its content views once shown; looking it up earlier finds nothing.
        AlertDialog alertDialog = getMyDialog(context, strTitle, strContentMessage,
                strSureButtonName, strNeutralName, strNegativeButtonName, md, isDismiss, isCancelable);
        if (alertDialog != null) {
            alertDialog.show();
            // 修改字体大小
            if (textSp >= 12) {
                // Resizing only happens for textSp of 12 or more; the -1 passed by shorter
                // overloads leaves the size alone. popNilDialog passes 12.0f, so its message is
                // set to 12 sp. A dialog with no message can yield a null TextView, and the
                // resulting exception is caught and printed rather than thrown.
                try {
                    TextView textView = alertDialog.findViewById(android.R.id.message);
                    if (textSp < 12) {
                        textSp = 12;
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Reached only when getMyDialog returned null, which happens when context is null.
            System.err.println(MyTipDialog.class.getName() + "::popDialog is error...");
        }
    }

    /***
     * 弹出相关信息
     * @param context          上下文
     * @param contentMessage   显示的信息
     */
    public static void popDialog(Context context, Object contentMessage) {
        // Fixed title plus a single negative button with no callback and default text size;
        // openCopy also uses this overload to report copy failures.
        popDialog(context, "提示", contentMessage + "", "关闭", -1);
    }

    /***
     * 弹出调试信息对话框，可分享或复制内容
     * @param context  上下文
     * @param object 以对象的参数显示
     */
    public static void popNilDialog(Context context, final Object object) {
        // Silently does nothing when either argument is null, so no empty dialog is shown.
        if (context == null) {
            return;
        }
        if (object == null) {
            return;
        }
        // content is captured by the callbacks below, so share and copy act on exactly the text
        // the dialog shows.
        final String content = getMyResString(context, object);
        // Share is the positive button, copy the neutral one and close the negative one with no
        // callback; each click also dismisses, and the message is drawn at 12 sp.
        popDialog(context, "欢迎进入调试模式", content + "", "分享", "复制", "关闭",
                new DialogMethod() {

                    @Override
                    public void sure() {
                        ShareFileUtils.shareFile(context, content);
                    }

                    @Override
                    public void neutral() {
                        openCopy(context, content);
                    }
                }, 12.0f);

    }

    /**
     * No title and no callback, so both buttons only close the dialog.
     */
    public static void popDialog(Context context, Object contentMessage,
                                 Object sureButton, Object negativeButton) {
        popDialog(context, null, contentMessage, sureButton, negativeButton, null, -1);
    }

    /**
     * Only a negative button is added, with no callback; textSp controls message size from 12 sp
     * up.
     */
    public static void popDialog(Context context, Object strTitle,
                                 Object strContentMessage, Object strNegativeButtonName,
                                 float textSp) {
        popDialog(context, strTitle, strContentMessage, null,
                strNegativeButtonName, null, textSp);
    }

    /**
     * Shows a list dialog at once instead of returning it: item clicks go to onClickListener, and
     * the positive button has a null listener so it only closes the dialog. Nothing happens when
     * context is null; a null item array or a label resolving to null leaves that part out.
     */
    public static void popItemDialog(Context context, Object title,
                                     String[] item, Object positive,
                                     final DialogInterface.OnClickListener onClickListener) {
        if (context != null) {
            String titleStr = getMyResString(context, title);
            String positiveStr = getMyResString(context, positive);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (titleStr != null) {
                builder.setTitle(titleStr);
            }
            if (item != null) {
                builder.setItems(item, onClickListener);

            }
            if (positiveStr != null) {
                builder.setPositiveButton(positiveStr, null);
            }
            builder.create().show();
        }
    }

    /***
     * 将字符串资源id或对象转换为字符串
     *
     * @param context        上下文
     * @param resOrStringRes 根据整数或String表示
     * @return 返回相关数据
     */
    public static String getMyResString(Context context, Object resOrStringRes) {
        // An Integer is treated as a string resource id and looked up through context.getString,
        // which throws Resources.NotFoundException for an id that does not exist. A String is
        // returned as is and any other object through toString, so a Long 5L becomes "5" rather
        // than a resource lookup. Null context or null input returns null, which getMyDialog reads
        // as "leave this part out".
        String result = null;
        if (context == null || resOrStringRes == null) {
            return result;
        }
        if (resOrStringRes instanceof Integer) {
            result = context.getString((Integer) resOrStringRes);
        } else if (resOrStringRes instanceof String) {
            result = (String) resOrStringRes;
        } else if (resOrStringRes != null) {
            result = resOrStringRes.toString();
        }
        return result;
    }

    /**
     * Copies with the default success toast.
     */
    public static void openCopy(Context context, String content) {
        openCopy(context, content, true);
    }

    /**
     * Does nothing for a null context or null or empty content. The success toast appears only
     * after the clipboard write returns without error; any exception is logged under TAG, printed
     * and reported to the user in a dialog instead.
     */
    public static void openCopy(Context context, String content, boolean isTip) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // Android 3.0 and later write a ClipData item; older releases use the plain setText
            // form of the clipboard service.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", content);
                clipboard.setPrimaryClip(clipData);
            } else {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
            }
            // Toast is skipped when isTip is false, leaving a silent copy.
            if (isTip) {
                ToastUtils.showLong("调试内容复制成功.");
            }
        } catch (Exception e) {
            // Failures are both logged and shown, so a copy error never passes unnoticed by the
            // user.
            LogUtils.e(TAG, StringUtils.getExceptionInfo(e));
            e.printStackTrace();
            MyTipDialog.popDialog(context, "软件异常：此次复制异常，请重新下载最新版本的软件.");
        }
    }

    /**
     * Same copy path as the variant above, but the toast text is chosen by the caller; a null or
     * empty toastTip means no toast at all.
     */
    public static void openCopy(Context context, String content, String toastTip) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", content);
                clipboard.setPrimaryClip(clipData);
            } else {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
            }
            // Only a non-empty tip is shown, which lets callers pass null to copy silently.
            if (!TextUtils.isEmpty(toastTip)) {
                ToastUtils.showLong(toastTip);
            }
        } catch (Exception e) {
            // Error handling matches the boolean variant: log, print, then an error dialog.
            LogUtils.e(TAG, StringUtils.getExceptionInfo(e));
            e.printStackTrace();
            MyTipDialog.popDialog(context, "软件异常：此次复制异常，请重新下载最新版本的软件.");
        }
    }

}
