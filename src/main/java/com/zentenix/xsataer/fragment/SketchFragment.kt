/*
 * Runs a drawing board screen whose buttons forward to the drawing view's pen, eraser, clear, undo
 * and redo methods. A photo button lets the user pick an image, which is decoded and set as the
 * board's picture. Saving renders the drawing view to a bitmap, stores it in the album and shows a
 * success or failure toast. On versions below Android 11, saving first runs through the read/write
 * permission helper.
 */
package com.zentenix.xsataer.fragment

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.zentenix.xsataer.databinding.FragmentSketchBinding
import com.ly.tool.base.BaseFragment
import com.ly.tool.ext.ensureWriteAndReadPermission
import com.ly.tool.ext.toast
import com.ly.tool.util.FileUtils

class SketchFragment : BaseFragment<FragmentSketchBinding>() {

    /**
     * 从相册选择图片，作为画板的底图
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // A cancelled pick gives a null uri and does nothing; use closes the stream even if
            // decoding throws.
            requireContext().contentResolver.openInputStream(uri)?.use {
                binding.drawing.setPicture(BitmapFactory.decodeStream(it))
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.sketchStroke.setOnClickListener { binding.drawing.pen() }
        binding.sketchEraser.setOnClickListener { binding.drawing.eraser() }
        binding.sketchErase.setOnClickListener { binding.drawing.clear() }
        binding.sketchUndo.setOnClickListener { binding.drawing.undo() }
        binding.sketchRedo.setOnClickListener { binding.drawing.redo() }
        binding.sketchPhoto.setOnClickListener { pickPhoto.launch("image/*") }

        binding.sketchSave.setOnClickListener {
            // From API 30 (Build.VERSION_CODES.R) the album save runs directly; older versions
            // wrap it in the permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                save()
            } else {
                ensureWriteAndReadPermission {
                    save()
                }
            }
        }
    }

    fun save() {
        // The bitmap is taken from the drawing view as currently shown, so it includes any picture
        // that was set.
        val success = FileUtils.saveBitmapToAlbum(context, FileUtils.viewToBitmap(binding.drawing))
        requireContext().toast(if (success) "保存成功到相册，请到相册查看" else "保存失败，请重试")
    }

    override fun createObserver() {

    }
}
