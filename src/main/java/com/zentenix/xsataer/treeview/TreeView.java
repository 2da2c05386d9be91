/*
 * Shows a tree of string nodes as one TextView per node, placed by a TreeLayoutManager, joined by
 * curved lines and pannable by dragging when it is larger than the view. setTreeModel and the edit
 * methods change the model and keep nodeViews in step with it. onMeasure asks the layout manager
 * for node positions and the tree size, onLayout offsets the views by padding and vertical
 * centring, and dispatchDraw draws the connectors under the views. Clicking or long-clicking a
 * node makes it the single focused node, which the add methods use as their anchor.
 */
package com.zentenix.xsataer.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentenix.xsataer.treeview.model.DensityUtils;
import com.zentenix.xsataer.treeview.model.NodeModel;
import com.zentenix.xsataer.treeview.model.TreeModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 思维导图：每个节点显示为一个文本视图，节点之间画连线，点击或长按的节点成为当前焦点节点
 */
public class TreeView extends ViewGroup {

    /**
     * Shared by the connectors, the node borders and the filled background of the focused node.
     */
    private static final int LINE_COLOR = Color.parseColor("#06B652");

    private TreeModel<String> treeModel;
    private TreeLayoutManager treeLayoutManager;
    private NodeModel<String> currentFocusNode;
    private TreeViewItemClick treeViewItemClick;
    private TreeViewItemLongClick treeViewItemLongClick;
    private final Map<NodeModel<String>, TextView> nodeViews = new LinkedHashMap<>();
    /**
     * Top-left of each node relative to the tree, refilled on every measure.
     */
    private final Map<NodeModel<String>, Point> positions = new HashMap<>();
    /**
     * Kept from the last measure for the vertical centring in onLayout and the scroll limits in
     * scrollWithin.
     */
    private final Point treeSize = new Point();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final int touchSlop;
    private float downX, downY;
    private int downScrollX, downScrollY;
    private boolean dragging;

    public TreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(DensityUtils.dp2px(context, 2));
    }

    public void setTreeLayoutManager(TreeLayoutManager treeLayoutManager) {
        this.treeLayoutManager = treeLayoutManager;
        requestLayout();
    }

    public void setTreeModel(TreeModel<String> treeModel) {
        this.treeModel = treeModel;
        removeAllViews();
        nodeViews.clear();
        // Focus is reset first so that focus below has no old node to restyle; the root ends up
        // focused.
        currentFocusNode = null;
        addNodeViews(treeModel.getRootNode());
        focus(treeModel.getRootNode());
    }

    TreeModel<String> getTreeModel() {
        return treeModel;
    }

    /**
     * Used by the layout manager to measure and read the views; gives null for a node that has no
     * view.
     */
    TextView findNodeView(NodeModel<String> node) {
        return nodeViews.get(node);
    }

    public NodeModel<String> getCurrentFocusNode() {
        return currentFocusNode;
    }

    //在焦点节点之后添加同级节点
    public void addNode(String value) {
        // The new node goes right after the focused one: with focus at index 1, it is inserted at
        // 2. Focus itself does not move.
        NodeModel<String> parent = currentFocusNode.getParentNode();
        NodeModel<String> node = new NodeModel<>(value);
        parent.addChildNode(parent.getChildNodes().indexOf(currentFocusNode) + 1, node);
        addNodeViews(node);
    }

    //给焦点节点添加子节点
    public void addSubNode(String value) {
        NodeModel<String> node = new NodeModel<>(value);
        currentFocusNode.addChildNode(currentFocusNode.getChildNodes().size(), node);
        addNodeViews(node);
    }

    //删除节点及其下级节点，焦点移到其父节点
    public void deleteNode(NodeModel<String> node) {
        NodeModel<String> parent = node.getParentNode();
        parent.removeChildNode(node);
        removeNodeViews(node);
        // If the deleted node was focused, its view is already gone, so the containsKey check in
        // focus skips restyling it.
        focus(parent);
    }

    public void changeNodeValue(NodeModel<String> node, String value) {
        node.setValue(value);
        nodeViews.get(node).setText(value);
    }

    public void setTreeViewItemClick(TreeViewItemClick treeViewItemClick) {
        this.treeViewItemClick = treeViewItemClick;
    }

    public void setTreeViewItemLongClick(TreeViewItemLongClick treeViewItemLongClick) {
        this.treeViewItemLongClick = treeViewItemLongClick;
    }

    /**
     * Builds views for the node and, recursively, for its whole subtree, so a subtree added to the
     * model gets all its views in one call.
     */
    private void addNodeViews(NodeModel<String> node) {
        TextView view = new TextView(getContext());
        int horizontalPadding = DensityUtils.dp2px(getContext(), 12);
        int verticalPadding = DensityUtils.dp2px(getContext(), 8);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setText(node.getValue());
        setNodeStyle(view, false);
        view.setOnClickListener(item -> {
            focus(node);
            if (treeViewItemClick != null) {
                treeViewItemClick.onItemClick(item);
            }
        });
        view.setOnLongClickListener(item -> {
            focus(node);
            if (treeViewItemLongClick != null) {
                treeViewItemLongClick.onLongClick(item);
            }
            // Returning true consumes the long press, so the click listener does not also run for
            // it.
            return true;
        });
        nodeViews.put(node, view);
        addView(view);
        for (NodeModel<String> child : node.getChildNodes()) {
            addNodeViews(child);
        }
    }

    private void removeNodeViews(NodeModel<String> node) {
        removeView(nodeViews.remove(node));
        for (NodeModel<String> child : node.getChildNodes()) {
            removeNodeViews(child);
        }
    }

    private void focus(NodeModel<String> node) {
        if (currentFocusNode != null && nodeViews.containsKey(currentFocusNode)) {
            setNodeStyle(nodeViews.get(currentFocusNode), false);
        }
        currentFocusNode = node;
        setNodeStyle(nodeViews.get(node), true);
    }

    private void setNodeStyle(TextView view, boolean focused) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dp2px(getContext(), 6));
        background.setStroke(DensityUtils.dp2px(getContext(), 1), LINE_COLOR);
        background.setColor(focused ? LINE_COLOR : Color.WHITE);
        view.setBackground(background);
        view.setTextColor(focused ? Color.WHITE : Color.parseColor("#333333"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        positions.clear();
        treeSize.set(0, 0);
        if (treeModel != null && treeLayoutManager != null) {
            // The layout manager measures the child views itself; without a model or a manager,
            // the tree measures as 0 by 0.
            Point size = treeLayoutManager.onTreeLayout(this, positions);
            treeSize.set(size.x, size.y);
        }
        setMeasuredDimension(
                resolveSize(treeSize.x + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(treeSize.y + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 树比视图矮时竖直居中
        int left = getPaddingLeft();
        // Example: content height 1000 with a 600-high tree gives top = 200. A taller tree gives 0
        // and is reached by scrolling.
        int top = getPaddingTop() + Math.max(0, (b - t - getPaddingTop() - getPaddingBottom() - treeSize.y) / 2);
        for (Map.Entry<NodeModel<String>, TextView> entry : nodeViews.entrySet()) {
            Point position = positions.get(entry.getKey());
            // A view that the layout manager gave no position is left where it was.
            if (position == null) {
                continue;
            }
            View view = entry.getValue();
            view.layout(left + position.x, top + position.y,
                    left + position.x + view.getMeasuredWidth(), top + position.y + view.getMeasuredHeight());
        }
        // A new tree size or view size can leave the old scroll out of range, so it is clamped
        // again.
        scrollWithin(getScrollX(), getScrollY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taps that stay under the touch slop remain with the node views. Once a drag starts, the
        // gesture is taken from them, so they do not also register a click.
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        // Always true, so a drag that starts on empty space keeps receiving move events.
        return true;
    }

    //拖动平移比视图大的导图
    private boolean drag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downScrollX = getScrollX();
            downScrollY = getScrollY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The |= keeps dragging on for the rest of the gesture. With a slop of 16, a move of
            // (10, 12) has length 15.6 and does not start a drag.
            dragging |= Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop;
            if (dragging) {
                // The scroll follows the finger from where it was at down: moving the finger 50 px
                // right scrolls 50 px less, so the content moves with the finger.
                scrollWithin(downScrollX + (int) (downX - ev.getX()), downScrollY + (int) (downY - ev.getY()));
            }
        }
        return dragging;
    }

    private void scrollWithin(int x, int y) {
        // Negative when the tree fits in the view; the clamp below then pins the scroll to 0.
        int maxX = treeSize.x + getPaddingLeft() + getPaddingRight() - getWidth();
        int maxY = treeSize.y + getPaddingTop() + getPaddingBottom() - getHeight();
        scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Map.Entry<NodeModel<String>, TextView> entry : nodeViews.entrySet()) {
            NodeModel<String> parent = entry.getKey().getParentNode();
            if (parent == null) {
                continue;
            }
            View from = nodeViews.get(parent);
            View to = entry.getValue();
            float startX = from.getRight();
            float startY = (from.getTop() + from.getBottom()) / 2f;
            float endX = to.getLeft();
            float endY = (to.getTop() + to.getBottom()) / 2f;
            float midX = (startX + endX) / 2f;
            linePath.reset();
            linePath.moveTo(startX, startY);
            // Each line runs from the middle of the parent's right edge to the middle of the
            // child's left edge. Putting both control points at midX makes it leave and arrive
            // horizontally.
            linePath.cubicTo(midX, startY, midX, endY, endX, endY);
            canvas.drawPath(linePath, linePaint);
        }
        // The lines are drawn first so the node views paint over their ends.
        super.dispatchDraw(canvas);
    }
}
