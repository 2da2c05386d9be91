/*
 * Covers the sketch tab: a pen stroke and an eraser stroke, undo and redo, a picked picture drawn
 * under the strokes, saving a PNG to the album, and clearing everything. Results are read through
 * Robolectric's ShadowCanvas, which records each drawn path with its paint and describes drawn
 * bitmaps, rather than from pixels.
 */
package com.zentenix.xsataer.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import com.zentenix.xsataer.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SketchFragmentTest {

    @Test
    fun drawsErasesUndoesOverAPictureAndSaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.homeMenu2.performClick()
        ShadowLooper.idleMainLooper()
        val b = home.childFragmentManager.fragments.filterIsInstance<SketchFragment>().single().binding

        // Each stroke is a vertical line at x, from y 10 through 60 to 90; the view must consume
        // every event or the assertion fails.
        fun stroke(x: Float) {
            val t = SystemClock.uptimeMillis()
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
                assertTrue(b.drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0)))
            }
        }
        // Draws the view into a new bitmap-backed canvas and returns its shadow, so each call sees
        // only what a single draw produced.
        fun screen(): ShadowCanvas {
            val canvas = Canvas(Bitmap.createBitmap(b.drawing.width, b.drawing.height, Bitmap.Config.ARGB_8888))
            b.drawing.draw(canvas)
            return Shadow.extract(canvas)
        }

        stroke(20f)
        b.sketchEraser.performClick()
        stroke(20f)
        var s = screen()
        // Eraser paths are told apart from pen paths by a non-null xfermode and a wider stroke
        // than the black pen.
        assertEquals(2, s.pathPaintHistoryCount)
        assertEquals(Color.BLACK, s.getDrawnPathPaint(0).color)
        assertNull(s.getDrawnPathPaint(0).xfermode)
        assertNotNull(s.getDrawnPathPaint(1).xfermode)
        assertTrue(s.getDrawnPathPaint(1).strokeWidth > s.getDrawnPathPaint(0).strokeWidth)

        // Undo drops the last path from the next draw and redo brings it back; each count comes
        // from a fresh canvas.
        b.sketchUndo.performClick()
        assertEquals(1, screen().pathPaintHistoryCount)
        b.sketchRedo.performClick()
        assertEquals(2, screen().pathPaintHistoryCount)
        // sketchStroke switches back to the pen, so the third path has no xfermode.
        b.sketchStroke.performClick()
        stroke(40f)
        s = screen()
        assertEquals(3, s.pathPaintHistoryCount)
        assertNull(s.getDrawnPathPaint(2).xfermode)

        b.sketchPhoto.performClick()
        // The photo button starts a GET_CONTENT pick for a result. The test answers it with a
        // content URI whose registered stream holds a 40 by 20 PNG.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        // The picture is expected scaled to the view's width and centred vertically. 40 by 20 is
        // 2:1, so its height is w/2 and its top is (height − w/2)/2; a 400 by 600 view gives 200
        // high at y 200.
        val w = b.drawing.width.toFloat()
        val picture = "Bitmap at (0.0,${(b.drawing.height - w / 2) / 2}) with height=${w / 2} and width=$w"
        s = screen()
        assertTrue(s.description.contains(picture))
        // The picture is drawn before any path, so strokes stay on top, and it adds nothing to the
        // path count.
        assertTrue(s.description.indexOf(picture) < s.description.indexOf("Path"))
        assertEquals(3, s.pathPaintHistoryCount)

        // An output stream is registered for the URI that the insert is expected to produce,
        // ending in 1, so the saved bytes can be checked as non-empty.
        val album = ByteArrayOutputStream()
        shadowOf(main.contentResolver).registerOutputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album)
        b.sketchSave.performClick()
        assertEquals("保存成功到相册，请到相册查看", ShadowToast.getTextOfLatestToast())
        val insert = shadowOf(main.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(album.size() > 0)

        // sketchErase clears both the paths and the picture.
        b.sketchErase.performClick()
        s = screen()
        assertEquals(0, s.pathPaintHistoryCount)
        assertFalse(s.description.contains("Bitmap at"))
    }
}
