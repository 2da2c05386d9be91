/*
 * Edits a mind map shown in a tree view that starts with a single fixed root node. The
 * add-sibling, add-child and delete buttons, and a long press that renames, all act on the tree
 * view's currently focused node. Each of these first goes through ensureUse with the FlOW_CHART
 * key. Saving renders the content layout to a bitmap and writes it to the album, asking for
 * storage permission first on versions before Android R.
 */
package com.zentenix.xsataer.fragment

import android.os.Build
import android.os.Bundle
import com.zentenix.xsataer.databinding.FragmentMindMappingBinding
import com.zentenix.xsataer.treeview.RightTreeLayoutManager
import com.zentenix.xsataer.treeview.model.DensityUtils
import com.zentenix.xsataer.treeview.model.NodeModel
import com.zentenix.xsataer.treeview.model.TreeModel
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.dialog.DialogInputText
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.ensureWriteAndReadPermission
import com.ly.tool.ext.toast
import com.ly.tool.util.FileUtils

class MindMappingFragment : BaseFragment<FragmentMindMappingBinding>() {

    /**
     * Assigned near the end of init, after the listeners are set, and then handed to the tree
     * view.
     */
    private lateinit var treeModel: TreeModel<String>

    override fun init(savedInstanceState: Bundle?) {

        binding.btnAddNode.setOnClickListener {
            requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                //添加同级节点
                if (binding.treeview.currentFocusNode.parentNode == null) {
                    requireContext().toast("根节点不能添加同级节点！")
                } else {
                    DialogInputText(requireContext(), null).setListener {
                        binding.treeview.addNode(it)
                    }.show()
                }
            }
        }
        binding.btnAddSub.setOnClickListener {
            requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                //添加下级节点
                DialogInputText(requireContext(), null).setListener {
                    binding.treeview.addSubNode(it)
                }.show()
            }
        }
        // Deletion needs a confirmation; the first button ("删除") triggers oneClick, and the root
        // is refused as it is for siblings.
        binding.btnDeleteMid.setOnClickListener {
            requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                //删除中间节点
                if (binding.treeview.currentFocusNode.parentNode == null) {
                    requireContext().toast("根节点不能删除！")
                } else {
                    DialogTextViewBuilder.Builder(context, "删除提示", "是否删除名为”${binding.treeview.currentFocusNode.value}“的模块", "删除")
                        .twoButton("取消").listener(object : DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                //删除当前节点
                                binding.treeview.deleteNode(binding.treeview.currentFocusNode)
                            }
                        }).build(false)
                }
            }
        }

        // Saving is not gated by ensureUse, unlike the editing actions.
        binding.btnSaveMid.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                save()
            } else {
                ensureWriteAndReadPermission {
                    save()
                }
            }

        }

        binding.treeview.setTreeViewItemLongClick {
            requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                // The input dialog is prefilled with the focused node's current value, and the
                // edited text replaces it.
                DialogInputText(requireContext(), binding.treeview.currentFocusNode.value).setListener {
                    binding.treeview.changeNodeValue(binding.treeview.currentFocusNode, it)
                }.show()
            }
        }


        // 20dp spacing between layers and between sibling nodes, with a 720dp cap on node width,
        // all converted to pixels for the layout manager.
        val layerMargin = DensityUtils.dp2px(context, 20f)
        val nodeMargin = DensityUtils.dp2px(context, 20f)
        val maxNodeWidth = DensityUtils.dp2px(context, 720f)
        binding.treeview.setTreeLayoutManager(
            RightTreeLayoutManager(
                layerMargin,
                nodeMargin,
                maxNodeWidth
            )
        )

        //创建根节点
        val rootNode = NodeModel<String>("我的计划")
        treeModel = TreeModel(rootNode)
        binding.treeview.setTreeModel(treeModel)
        // Plain clicks are deliberately given an empty handler.
        binding.treeview.setTreeViewItemClick {

        }
    }

    fun save() {
        // Only what is drawn inside rlContent ends up in the saved image, and the toast reports
        // whether the album write succeeded.
        val success = FileUtils.saveBitmapToAlbum(context, FileUtils.viewToBitmap(binding.rlContent))
        requireContext().toast(if (success) "保存成功到相册，请到相册查看" else "保存失败，请重试")

    }

    override fun createObserver() {

    }
}
