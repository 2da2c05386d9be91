// Stand-in for com.gyso.treeview.line.AngledLine (GysoTreeView library): an elbow line, down, across, down.
package com.gyso.treeview.line;

import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.gyso.treeview.adapter.DrawInfo;

public class AngledLine extends BaseLine {
    private final int color;
    private final int widthDp;

    public AngledLine(int color, int widthDp) {
        this.color = color;
        this.widthDp = widthDp;
    }

    @Override
    public void draw(DrawInfo drawInfo) {
        View from = drawInfo.getFromHolder().getView();
        View to = drawInfo.getToHolder().getView();
        float startX = (from.getLeft() + from.getRight()) / 2f;
        float startY = from.getBottom();
        float endX = (to.getLeft() + to.getRight()) / 2f;
        float endY = to.getTop();
        float midY = (startY + endY) / 2f;
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX, midY);
        path.lineTo(endX, midY);
        path.lineTo(endX, endY);
        Paint paint = drawInfo.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(widthDp * from.getResources().getDisplayMetrics().density);
        drawInfo.getCanvas().drawPath(path, paint);
    }
}
