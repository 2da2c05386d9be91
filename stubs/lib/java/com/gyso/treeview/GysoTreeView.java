// Stand-in for com.gyso.treeview.GysoTreeView (GysoTreeView library): shows a TreeModel through its adapter.
package com.gyso.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gyso.treeview.adapter.DrawInfo;
import com.gyso.treeview.adapter.TreeViewAdapter;
import com.gyso.treeview.adapter.TreeViewHolder;
import com.gyso.treeview.layout.BoxDownTreeLayoutManager;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public class GysoTreeView extends FrameLayout {
    private final TreeViewEditor editor = new TreeViewEditor(this);
    private final Map<NodeModel<?>, TreeViewHolder<?>> holders = new LinkedHashMap<>();
    private final Map<NodeModel<?>, Point> positions = new HashMap<>();
    private final ViewGroup content;
    private final int touchSlop;
    private TreeViewAdapter adapter;
    private BoxDownTreeLayoutManager layoutManager;
    private boolean followMid = true;
    private boolean dragging;
    private float downX, downY, lastX, lastY;

    public GysoTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        content = new ViewGroup(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measureChildren(unspecified, unspecified);
                Point size = new Point();
                if (layoutManager != null && !holders.isEmpty()) {
                    Map<NodeModel<?>, View> views = new HashMap<>();
                    for (Map.Entry<NodeModel<?>, TreeViewHolder<?>> entry : holders.entrySet()) {
                        views.put(entry.getKey(), entry.getValue().getView());
                    }
                    size = layoutManager.layout(adapter.getTreeModel(), views, positions);
                }
                setMeasuredDimension(size.x, size.y);
            }

            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                for (Map.Entry<NodeModel<?>, TreeViewHolder<?>> entry : holders.entrySet()) {
                    Point p = positions.get(entry.getKey());
                    View view = entry.getValue().getView();
                    if (p != null) {
                        view.layout(p.x, p.y, p.x + view.getMeasuredWidth(), p.y + view.getMeasuredHeight());
                    }
                }
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                for (Map.Entry<NodeModel<?>, TreeViewHolder<?>> entry : holders.entrySet()) {
                    TreeViewHolder<?> from = holders.get(entry.getKey().parentNode);
                    if (from != null) {
                        DrawInfo info = new DrawInfo(canvas, from, entry.getValue());
                        adapter.onDrawLine(info).draw(info);
                    }
                }
                super.dispatchDraw(canvas);
            }
        };
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(TreeViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(this::refresh);
        refresh();
    }

    public TreeViewAdapter getAdapter() {
        return adapter;
    }

    public void setTreeLayoutManager(BoxDownTreeLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        content.requestLayout();
    }

    public TreeViewEditor getEditor() {
        return editor;
    }

    /** Makes a view for each new node, drops the views of removed ones and binds them all again. */
    private void refresh() {
        TreeModel<?> model = adapter.getTreeModel();
        List<NodeModel<?>> nodes = model == null ? Collections.emptyList() : (List) model.allNodes();
        Set<NodeModel<?>> shown = new HashSet<>(nodes);
        holders.entrySet().removeIf(entry -> {
            if (shown.contains(entry.getKey())) {
                return false;
            }
            content.removeView(entry.getValue().getView());
            return true;
        });
        for (NodeModel<?> node : nodes) {
            TreeViewHolder holder = holders.get(node);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(content, node);
                holders.put(node, holder);
                content.addView(holder.getView());
            }
            adapter.onBindViewHolder(holder);
        }
        content.requestLayout();
        content.invalidate();
    }

    void focusMidLocation() {
        followMid = true;
        content.setTranslationX((getWidth() - content.getWidth()) / 2f);
        content.setTranslationY((getHeight() - content.getHeight()) / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (followMid) {
            focusMidLocation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** A drag pans the tree. */
    private boolean track(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (dragging) {
                    content.setTranslationX(content.getTranslationX() + x - lastX);
                    content.setTranslationY(content.getTranslationY() + y - lastY);
                    followMid = false;
                }
                lastX = x;
                lastY = y;
                break;
        }
        return dragging;
    }
}
