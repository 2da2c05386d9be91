/*
 * A drawing surface that records finger strokes as path and paint pairs over an optional bitmap,
 * with pen and eraser modes and undo and redo stacks. Each stroke keeps the paint made when it
 * began, so switching tools later leaves old strokes unchanged. onDraw paints white, then the
 * picture fitted and centred, then all strokes in a separate layer.
 */
package com.zentenix.xsataer.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

class SketchView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val strokes = ArrayList<Pair<Path, Paint>>()
    private val undone = ArrayList<Pair<Path, Paint>>()
    private var erasing = false
    private var picture: Bitmap? = null

    fun pen() {
        erasing = false
    }

    fun eraser() {
        erasing = true
    }

    fun setPicture(bitmap: Bitmap?) {
        picture = bitmap
        invalidate()
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            undone.add(strokes.removeAt(strokes.size - 1))
            invalidate()
        }
    }

    fun redo() {
        if (undone.isNotEmpty()) {
            strokes.add(undone.removeAt(undone.size - 1))
            invalidate()
        }
    }

    fun clear() {
        strokes.clear()
        undone.clear()
        picture = null
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Starting a stroke empties the redo stack, so undone strokes cannot come back
                // after new drawing.
                strokes.add(Path().apply { moveTo(event.x, event.y) } to newPaint())
                undone.clear()
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(event.x, event.y)
            else -> return true
        }
        invalidate()
        return true
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // Widths are 3 dp for the pen and 20 dp for the eraser; at density 2 that is 6 px and 40
        // px.
        val density = resources.displayMetrics.density
        if (erasing) {
            //橡皮擦只擦除笔迹，不擦除底图
            strokeWidth = 20 * density
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            strokeWidth = 3 * density
            color = Color.BLACK
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        picture?.let {
            // Fit inside: a 2000x1000 bitmap in a 1080x1920 view gets scale min(0.54, 1.92) =
            // 0.54, is drawn at 1080x540 and sits 690 px from the top.
            val scale = min(width / it.width.toFloat(), height / it.height.toFloat())
            val left = (width - it.width * scale) / 2
            val top = (height - it.height * scale) / 2
            canvas.drawBitmap(it, null, RectF(left, top, left + it.width * scale, top + it.height * scale), null)
        }
        // The strokes go into their own layer, so the CLEAR eraser wipes only earlier strokes
        // there and leaves the picture below intact.
        val layer = canvas.saveLayer(null, null)
        for ((path, paint) in strokes) {
            canvas.drawPath(path, paint)
        }
        canvas.restoreToCount(layer)
    }
}
