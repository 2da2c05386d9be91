/*
 * Saves a bitmap as a PNG into shared images through MediaStore, and draws a View into a bitmap on
 * a white background. The output of viewToBitmap can be passed straight to saveBitmapToAlbum.
 */
package com.ly.tool.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 通过 MediaStore 保存图片到相册
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The file name is the current time in milliseconds followed by .png.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The Pictures/app-name subfolder is requested only from Android 10 (Q) on, where
        // RELATIVE_PATH exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + PublicUtil.getAppName());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // Counts as success only when a stream opened and compress returned true.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure after the insert deletes the new row, so no empty entry is left in the image
        // collection.
        resolver.delete(uri, null, null);
        return false;
    }

    /**
     * 把 View 绘制成图片
     */
    public static Bitmap viewToBitmap(View view) {
        // Uses the view's current width and height, so the view must already be laid out; a zero
        // size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent areas of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
