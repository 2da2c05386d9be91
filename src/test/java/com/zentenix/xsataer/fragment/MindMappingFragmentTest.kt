/*
 * Tests the mind-map tab, reached through HomeFragment's third menu item. The tests cover editing
 * within the free trials, laying out children to the right of their parent, wrapping long names,
 * dragging a map taller than the view, and saving to the album. Native graphics mode gives real
 * text measuring, which the line-count and width checks depend on. node reads the tree's direct
 * children and returns the first whose text matches.
 */
package com.zentenix.xsataer.fragment

import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.ly.tool.dialog.PayDialog
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.R
import com.zentenix.xsataer.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MindMappingFragmentTest {
    private lateinit var f: MindMappingFragment

    private fun open() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.homeMenu3.performClick()
        ShadowLooper.idleMainLooper()
        f = home.childFragmentManager.fragments.filterIsInstance<MindMappingFragment>().single()
    }

    private fun node(name: String): TextView? {
        ShadowLooper.idleMainLooper()
        val tree = f.binding.treeview
        // The cast assumes every direct child of the tree view is a TextView; a child of any other
        // type throws ClassCastException.
        return (0 until tree.childCount).map { tree.getChildAt(it) as TextView }.firstOrNull { it.text.toString() == name }
    }

    private fun input(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName).setText(text)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
    }

    @Test
    fun editsTheMindMapWithinTheFreeTrials() {
        CacheUtils.setLoginData(Gson().fromJson(
            """{"token":"t1","userName":"user1","configs":{"FREE_TRIALS":"7"}}""", LoginVO::class.java))
        open()
        val b = f.binding
        b.btnAddNode.performClick()
        assertEquals("根节点不能添加同级节点！", ShadowToast.getTextOfLatestToast())
        b.btnDeleteMid.performClick()
        assertEquals("根节点不能删除！", ShadowToast.getTextOfLatestToast())

        b.btnAddSub.performClick(); input("子一")
        node("子一")!!.performClick()
        b.btnAddNode.performClick(); input("子二")
        val root = node("我的计划")!!
        val one = node("子一")!!
        val two = node("子二")!!
        // Siblings share a left edge, stack downwards and sit right of the root, and the root is
        // vertically centred on the pair within 1 pixel. Example: one.top 100 and two.bottom 300
        // give 200, matching a root from 180 to 220.
        assertEquals(one.left, two.left)
        assertTrue(root.right < one.left && one.bottom < two.top)
        assertEquals((one.top + two.bottom) / 2f, (root.top + root.bottom) / 2f, 1f)

        assertTrue(two.performLongClick())
        // The rename dialog opens prefilled with the node's current name.
        assertEquals("子二", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etName).text.toString())
        input("改名")
        assertNull(node("子二"))
        // 80 repeated characters make a long node. It must sit right of its parent, wrap to more
        // than one line, and be at most 720 dp wide with 1 pixel of rounding room. At density 2
        // the cap is 1441 px.
        b.btnAddSub.performClick(); input("孙".repeat(80))
        val grandchild = node("孙".repeat(80))!!
        assertTrue(grandchild.left > node("改名")!!.right && grandchild.lineCount > 1)
        assertTrue(grandchild.width <= 720 * f.resources.displayMetrics.density + 1)

        b.btnDeleteMid.performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("是否删除名为”改名“的模块", ask.findViewById<TextView>(R.id.tvContent).text.toString())
        ask.findViewById<View>(R.id.tvOneButton).performClick()
        assertNull(node("改名"))
        assertNull(node("孙".repeat(80)))
        // Deleting the focused node hands focus back to the root, leaving only the root and 子一 as
        // children.
        assertEquals("我的计划", b.treeview.currentFocusNode.value)
        assertEquals(2, b.treeview.childCount)

        // By here the 7 trials from the login config are spent, so adding shows a PayDialog.
        b.btnAddSub.performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is PayDialog && it.isShowing })
    }

    @Test
    fun dragsAMapTallerThanTheViewToReachItsLowerNodes() {
        // 30 trials leave room for the twelve adds below.
        CacheUtils.setLoginData(Gson().fromJson(
            """{"token":"t1","userName":"user1","configs":{"FREE_TRIALS":"30"}}""", LoginVO::class.java))
        open()
        val b = f.binding
        val tree = b.treeview
        b.btnAddSub.performClick(); input("枝一")
        b.btnAddSub.performClick(); input("枝二")
        node("枝一")!!.performClick()
        // Nine children under 枝一 make the map tall enough that 枝二 starts at or below the bottom
        // edge of the view.
        for (i in 1..9) {
            b.btnAddSub.performClick(); input("B$i")
        }
        val two = node("枝二")!!
        assertTrue(two.top - tree.scrollY >= tree.height)

        // Coordinates are in the tree view's own space and both event times are 0.
        fun touch(action: Int, x: Float, y: Float) =
            tree.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        val x = tree.width - 2f
        val from = tree.height - 2f
        touch(MotionEvent.ACTION_DOWN, x, from)
        touch(MotionEvent.ACTION_MOVE, x, from - 40)
        // Dragging up by two.bottom − height + 20 should bring 枝二 fully into view. Example: height
        // 800 and bottom 900 give a 120 drag, leaving the bottom at 900 − 120 = 780.
        touch(MotionEvent.ACTION_MOVE, x, from - (two.bottom - tree.height + 20))
        touch(MotionEvent.ACTION_UP, x, from - (two.bottom - tree.height + 20))
        ShadowLooper.idleMainLooper()
        assertTrue(two.top - tree.scrollY >= 0 && two.bottom - tree.scrollY <= tree.height)

        // Converts the node centre from content coordinates to view coordinates by subtracting the
        // scroll; a down and up with no move in between is a tap.
        val tapX = (two.left + two.right) / 2f - tree.scrollX
        val tapY = (two.top + two.bottom) / 2f - tree.scrollY
        touch(MotionEvent.ACTION_DOWN, tapX, tapY)
        touch(MotionEvent.ACTION_UP, tapX, tapY)
        ShadowLooper.idleMainLooper()
        assertEquals("枝二", tree.currentFocusNode.value)
        b.btnAddSub.performClick(); input("叶")
        // 叶 becomes 枝二's only child and is placed to its right.
        assertEquals(listOf("叶"), tree.currentFocusNode.childNodes.map { it.value })
        assertTrue(node("叶")!!.left > two.right)
    }

    @Test
    fun savesTheMindMapToTheAlbum() {
        open()
        f.binding.btnSaveMid.performClick()
        assertEquals("保存成功到相册，请到相册查看", ShadowToast.getTextOfLatestToast())
        // single() shows the save made exactly one insert into external images.
        val insert = shadowOf(f.requireContext().contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
    }
}
