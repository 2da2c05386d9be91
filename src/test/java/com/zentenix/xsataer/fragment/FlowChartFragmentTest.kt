/*
 * Exercises the flow-chart editor that HomeFragment holds as a child. The tests cover adding,
 * renaming and deleting modules, the limits on the root, panning and recentring the tree, the pay
 * prompt once the free trials from the login config are spent, and saving the chart as a PNG into
 * the media store. open builds MainActivity and finds the fragment. node searches the tree for the
 * title with a given text and returns that title's parent view. input fills in and confirms the
 * newest name dialog.
 */
package com.zentenix.xsataer.fragment

import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.ly.tool.activity.PayActivity
import com.ly.tool.dialog.PayDialog
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.R
import com.zentenix.xsataer.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FlowChartFragmentTest {
    private lateinit var f: FlowChartFragment

    private fun open() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // single() fails if HomeFragment is missing or present twice, and likewise for the child
        // lookup below.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        f = home.childFragmentManager.fragments.filterIsInstance<FlowChartFragment>().single()
    }

    private fun node(name: String): View? {
        ShadowLooper.idleMainLooper()
        // Depth-first search in child order, so the first matching title wins. It gives null when
        // no title has that text, which the tests use to check removals.
        fun find(v: View): View? = when {
            v is TextView && v.id == R.id.tvTitle && v.text.toString() == name -> v.parent as View
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(f.binding.treeView)
    }

    private fun input(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName).setText(text)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
    }

    /**
     * Horizontal distance in screen pixels from the centre of the root node to the centre of the
     * tree view; 0 means the root is centred. Example: a view at x 0 and 400 wide, with the root
     * at x 150 and 100 wide, gives 150 + 50 − 0 − 200 = 0.
     */
    private fun centreOffset(): Int {
        val at = IntArray(2).also { node("我的项目")!!.getLocationOnScreen(it) }[0] + node("我的项目")!!.width / 2
        return at - IntArray(2).also { f.binding.treeView.getLocationOnScreen(it) }[0] - f.binding.treeView.width / 2
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        f.binding.treeView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    @Test
    fun editsWithinTheFreeTrialsThenAsksToPay() {
        // The login config sets FREE_TRIALS to 7, the count that the pay message quotes at the
        // end.
        CacheUtils.setLoginData(Gson().fromJson(
            """{"token":"t1","userName":"user1","configs":{"FREE_TRIALS":"7"}}""", LoginVO::class.java))
        open()
        val b = f.binding
        b.btnAddSub.performClick(); input("子一")
        // The root refuses a sibling and refuses deletion, each with a toast and no dialog.
        b.btnAddNode.performClick()
        assertEquals("根模块不能添加同级", ShadowToast.getTextOfLatestToast())
        b.btnDelete.performClick()
        assertEquals("根模块不能删除", ShadowToast.getTextOfLatestToast())

        // Selecting 子一 first makes it the target of the next add-sibling, since the root refuses
        // siblings.
        node("子一")!!.performClick()
        b.btnAddNode.performClick(); input("子二")
        // A long click opens the same name dialog for renaming; performLongClick returns true only
        // when a listener consumed it.
        assertTrue(node("子二")!!.performLongClick()); input("改名")
        assertNull(node("子二"))
        b.btnAddSub.performClick(); input("孙")
        assertNotNull(node("孙"))
        // The delete prompt names 改名, so adding the child 孙 left focus on its parent; confirming
        // removes the grandchild along with it.
        b.btnDelete.performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("是否删除名为”改名“的模块", ask.findViewById<TextView>(R.id.tvContent).text.toString())
        ask.findViewById<View>(R.id.tvOneButton).performClick()
        assertNull(node("改名"))
        assertNull(node("孙"))

        // The chart starts centred. A drag from (2,2) to (60,40) moves it sideways, and btnCenter
        // brings the root back to the middle.
        assertEquals(0, centreOffset())
        touch(MotionEvent.ACTION_DOWN, 2f, 2f); touch(MotionEvent.ACTION_MOVE, 60f, 40f); touch(MotionEvent.ACTION_UP, 60f, 40f)
        assertNotEquals(0, centreOffset())
        b.btnCenter.performClick()
        assertEquals(0, centreOffset())

        // With the trials spent, the newest dialog is a PayDialog instead of the name dialog. Its
        // text starts with the message that the 7 trials are used up, and its pay icon opens
        // PayActivity.
        b.btnAddSub.performClick()
        val pay = ShadowDialog.getLatestDialog()
        assertTrue(pay is PayDialog && pay.isShowing)
        assertTrue(pay.findViewById<TextView>(R.id.tvContent).text.startsWith("当前7次试用次数已用完"))
        pay.findViewById<View>(R.id.ivPay).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(f.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun savesTheChartToTheAlbum() {
        open()
        f.binding.btnSave.performClick()
        assertEquals("保存成功到相册，请到相册查看", ShadowToast.getTextOfLatestToast())
        // single() proves that the save made exactly one insert, into external images.
        val insert = shadowOf(f.requireContext().contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }
}
