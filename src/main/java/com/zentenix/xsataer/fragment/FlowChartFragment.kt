/*
 * Hosts an editable tree diagram whose nodes each carry a FlowChartInfo. A single selectNode
 * field, shared by the fragment's buttons and the inner Adapter, marks which node the add-sibling,
 * add-child, delete and rename actions act on. init wires the layout and buttons, then seeds a
 * TreeModel holding one root and makes that root the selection. Each edit changes the tree model
 * and then calls notifyDataSetChange, so the adapter rebinds every node and moves the highlight.
 * Saving renders the whole tree view into a bitmap and stores it in the photo album.
 */
package com.zentenix.xsataer.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gyso.treeview.adapter.DrawInfo
import com.gyso.treeview.adapter.TreeViewAdapter
import com.gyso.treeview.adapter.TreeViewHolder
import com.gyso.treeview.layout.BoxDownTreeLayoutManager
import com.gyso.treeview.line.AngledLine
import com.gyso.treeview.line.BaseLine
import com.gyso.treeview.model.NodeModel
import com.gyso.treeview.model.TreeModel
import com.zentenix.xsataer.R
import com.zentenix.xsataer.bean.FlowChartInfo
import com.zentenix.xsataer.databinding.FragmentFlowChartBinding
import com.zentenix.xsataer.databinding.ItemFlowChartBinding
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.dialog.DialogInputText
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.ensureWriteAndReadPermission
import com.ly.tool.ext.toast
import com.ly.tool.util.FileUtils

class FlowChartFragment : BaseFragment<FragmentFlowChartBinding>() {

    lateinit var selectNode: NodeModel<FlowChartInfo>

    override fun init(savedInstanceState: Bundle?) {

        // This instance only feeds the layout manager; the adapter draws edges with its own line
        // of the same colour and width 6.
        val angledLine = AngledLine(Color.parseColor("#06B652"), 6)
        //画布管理，设置节点间的间距
        val layoutManager = BoxDownTreeLayoutManager(context, 20, 20, angledLine)

        val adapter = Adapter()
        binding.treeView.adapter = adapter
        binding.treeView.setTreeLayoutManager(layoutManager)
        binding.btnAddNode.setOnClickListener {
            requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                // The root has no parent to attach a sibling to, so a toast is shown instead of
                // the input dialog.
                if (binding.treeView.adapter.treeModel.rootNode == selectNode) {
                    requireContext().toast("根模块不能添加同级")
                } else {
                    DialogInputText(requireContext(), null)
                        .setListener { text ->
                            val treeModel = binding.treeView.adapter.treeModel
                            // The new node goes under the selected node's parent, which makes it a
                            // sibling; the selection itself does not change.
                            treeModel.addNode(
                                selectNode.parentNode, NodeModel(
                                    FlowChartInfo(text)
                                )
                            )
                            // Rebinding is what makes the new node visible on screen.
                            adapter.notifyDataSetChange()
                        }.show()
                }

            }
        }

        binding.btnAddSub.setOnClickListener {
            requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                DialogInputText(requireContext(), null)
                    .setListener { text ->
                        val treeModel = binding.treeView.adapter.treeModel
                        // Unlike the sibling button, this needs no root check, because any node,
                        // the root included, can take children.
                        treeModel.addNode(
                            selectNode, NodeModel(
                                FlowChartInfo(text)
                            )
                        )
                        adapter.notifyDataSetChange()
                    }.show()
            }
        }

        binding.btnCenter.setOnClickListener {
            binding.treeView.editor.focusMidLocation()
        }

        binding.btnDelete.setOnClickListener {
            requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                // The root is never removed, so the tree always keeps at least one node to select.
                if (selectNode == binding.treeView.adapter.treeModel.rootNode) {
                    requireContext().toast("根模块不能删除")
                } else {
                    DialogTextViewBuilder.Builder(context,
                        "删除提示",
                        "是否删除名为”${selectNode.value.name}“的模块",
                        "删除")
                        .twoButton("取消")
                        .listener(object : DialogTextViewBuilder.ListenerRealize(){
                            override fun oneClick() {
                                super.oneClick()

                                // The node is removed through the editor rather than the adapter.
                                binding.treeView.editor.removeNode(selectNode)
                                // Moving the selection to the root keeps selectNode from still
                                // pointing at the node that was just removed.
                                selectNode = binding.treeView.adapter.treeModel.rootNode as NodeModel<FlowChartInfo>
                                adapter.notifyDataSetChange()
                            }
                        })
                        .build(false)
                }
            }
        }

        binding.btnSave.setOnClickListener {
            // From Android R upward the image is saved directly; on older versions save runs only
            // inside the callback of the storage-permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                save()
            }else{
                ensureWriteAndReadPermission {
                    save()
                }
            }
        }

        // The starting tree is a single root node with a fixed title.
        val rootNode = NodeModel(FlowChartInfo("我的项目"))
        val model = TreeModel(rootNode)

        selectNode = rootNode
        adapter.treeModel = model

        // Nodes cannot be moved by dragging; the tree's structure changes only through the
        // buttons.
        binding.treeView.editor.requestMoveNodeByDragging(false)
    }

    fun save() {
        // The bitmap is a capture of the tree view, and the boolean result picks which toast is
        // shown.
        val success = FileUtils.saveBitmapToAlbum(
            context,
            FileUtils.viewToBitmap(binding.treeView)
        )
        requireContext().toast(if (success) "保存成功到相册，请到相册查看" else "保存失败，请重试")
    }

    override fun createObserver() {

    }

    /**
     * treeView业务
     */
    inner class Adapter : TreeViewAdapter<FlowChartInfo>() {
        /**
         * This is the single line object returned for every edge.
         */
        private val angledLine = AngledLine(Color.parseColor("#06B652"), 6)

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            model: NodeModel<FlowChartInfo>
        ): TreeViewHolder<FlowChartInfo> {
            val itemBinding = ItemFlowChartBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup,
                false)
            return TreeViewHolder(itemBinding.root, model)
        }

        override fun onBindViewHolder(holder: TreeViewHolder<FlowChartInfo>) {
            //获取绑定组件
            val itemView = holder.view
            val model = holder.node
            val llRootLayout = itemView.findViewById<View>(R.id.llRootLayout)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            // Only the node that equals selectNode gets the frame_theme_selector1 background;
            // every other node uses the plain selector.
            llRootLayout.setBackgroundResource(if (model != selectNode) R.drawable.frame_theme_selector else R.drawable.frame_theme_selector1)
            tvTitle.setText(model.value.name)
            // A tap only changes the selection; a full rebind then clears the old highlight and
            // draws the new one.
            llRootLayout.setOnClickListener {
                selectNode = model
                notifyDataSetChange()
            }

            // A long press first selects the node, then opens the input dialog filled with its
            // current name and writes the edited text back into that node's FlowChartInfo.
            llRootLayout.setOnLongClickListener {
                requireContext().ensureUse(FunctionEnum.FlOW_CHART.name) {
                    selectNode = model
                    notifyDataSetChange()

                    DialogInputText(requireContext(), selectNode.value.name)
                        .setListener { text ->
                            selectNode.value.name=text
                            notifyDataSetChange()
                        }.show()
                }
                // Returning true consumes the long press, so the click listener does not also run
                // for it.
                true
            }
        }

        /**
         * Every edge is drawn with the same line, whatever DrawInfo is passed in.
         */
        override fun onDrawLine(drawInfo: DrawInfo): BaseLine {
            return angledLine
        }
    }


}
