// Stand-in for com.gyso.treeview.adapter.DrawInfo (GysoTreeView library): what a line is drawn with.
package com.gyso.treeview.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawInfo {
    private final Canvas canvas;
    private final TreeViewHolder<?> fromHolder;
    private final TreeViewHolder<?> toHolder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawInfo(Canvas canvas, TreeViewHolder<?> fromHolder, TreeViewHolder<?> toHolder) {
        this.canvas = canvas;
        this.fromHolder = fromHolder;
        this.toHolder = toHolder;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public TreeViewHolder<?> getFromHolder() {
        return fromHolder;
    }

    public TreeViewHolder<?> getToHolder() {
        return toHolder;
    }

    public Paint getPaint() {
        return paint;
    }
}
