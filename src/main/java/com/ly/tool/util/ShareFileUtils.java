/*
 * Shares text, a text file or a PNG through the system chooser. A file share first writes into a
 * share folder under the app cache. It then gets a content URI from the FileProvider whose
 * authority is the package name plus .fileprovider, and grants read permission on the intent. The
 * file names are fixed, so each new share of the same kind overwrites the earlier file.
 */
package com.ly.tool.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 系统分享：文本、图片、文件
 */
public class ShareFileUtils {

    private static File cacheFile(Context context, String name) {
        File dir = new File(context.getCacheDir(), "share");
        // The mkdirs result is not used; a folder that already exists is fine.
        dir.mkdirs();
        return new File(dir, name);
    }

    private static void startShare(Context context, String title, Intent intent) {
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            // Needed when the chooser is started outside an Activity, the same rule NetUtil
            // follows.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static void shareUri(Context context, String title, File file, String type) {
        // The authority must match a FileProvider declared for this package whose paths cover the
        // cache share folder, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without having file access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startShare(context, title, intent);
    }

    /**
     * 把文本内容存成文件后分享
     */
    public static void shareFile(Context context, String content) {
        File file = cacheFile(context, "share.txt");
        // The content is written as UTF-8; on failure a toast shows and nothing is shared.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("分享失败");
            return;
        }
        shareUri(context, "分享", file, "text/plain");
    }

    public static void shareImg(Context context, String title, Bitmap bitmap) {
        File file = cacheFile(context, "share.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written at quality 100, which PNG ignores because the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("分享失败");
            return;
        }
        shareUri(context, title, file, "image/png");
    }

    public static void shareText(Context context, String title, String text) {
        // Plain text goes inline as EXTRA_TEXT, so no file is needed.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startShare(context, title, intent);
    }
}
