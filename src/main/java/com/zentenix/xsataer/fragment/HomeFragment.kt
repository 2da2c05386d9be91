/*
 * Shows three editor screens as child fragments in one container and switches between them from
 * three bottom menu buttons. Each tap runs setTabSelection, which restyles the menu through
 * setSelect and then, in one transaction, hides every existing child and either shows the chosen
 * one or creates and adds it under a fixed tag. Because of those tags, init can pick up children
 * that the child manager still holds, rather than adding duplicates. After the first tab is shown,
 * init also pops up a notice with the remaining free trials when the configured trial count is
 * above the stored usage count.
 */
package com.zentenix.xsataer.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zentenix.xsataer.R
import com.zentenix.xsataer.databinding.FragmentHomeBinding
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private var fragmentManager: FragmentManager? = null
    /**
     * A new transaction is begun on every tab switch and committed at the end of that same call,
     * so it is never reused between calls.
     */
    private var fragmentTransaction: FragmentTransaction? = null

    /**
     * These are null until a tab is first opened or found by tag; hideFragments and
     * setTabSelection both rely on null meaning "not yet added".
     */
    private var flowChartFragment: FlowChartFragment? = null
    private var sketchFragment: SketchFragment? = null


    private var mindMappingFragment: MindMappingFragment? = null

    override fun init(savedInstanceState: Bundle?) {

        binding.tvTitleCenter.text = PublicUtil.getAppName()
        binding.homeMenu1.setOnClickListener { setTabSelection(0) }
        binding.homeMenu2.setOnClickListener { setTabSelection(1) }
        binding.homeMenu3.setOnClickListener { setTabSelection(2) }

        // Tabs are hosted in the child manager, so they follow this fragment's lifecycle; this
        // must be set before the first setTabSelection call. Children it kept or restored are
        // taken up again, not added a second time.
        fragmentManager = childFragmentManager
        // The nullable cast turns a missing tag into null instead of throwing, so that tab is
        // created lazily later.
        flowChartFragment = childFragmentManager.findFragmentByTag("flowChart") as FlowChartFragment?
        sketchFragment = childFragmentManager.findFragmentByTag("sketch") as SketchFragment?
        mindMappingFragment = childFragmentManager.findFragmentByTag("mindMapping") as MindMappingFragment?
        setTabSelection(0)


        // The usage count is read from the FlOW_CHART key, the same key the mind-map buttons pass
        // to ensureUse; for example, with 5 trials and 2 used the dialog reports 3 left, and with
        // 5 used there is no dialog.
        val trials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
        val have = SpUtils.get(FunctionEnum.FlOW_CHART.name, 0) as Int
        if (trials > have) {
            DialogTextViewBuilder.Builder(
                context,
                "试用次数提示",
                "当前总共有试用次数${trials}次，剩余${trials - have}次",
                "我知道了"
            ).build(false)
        }
    }

    /**
     * Resets all three items first and then highlights only the chosen one; an index outside 0..2
     * leaves every item in the grey default.
     */
    private fun setSelect(i: Int) {
        setAllDefault()
        when (i) {
            0 -> {
                binding.ivMenu1.setImageResource(R.drawable.home_menu11)
                binding.tvMenu1.setTextColor(Color.parseColor("#333333"))
            }

            1 -> {
                binding.ivMenu2.setImageResource(R.drawable.home_menu21)
                binding.tvMenu2.setTextColor(Color.parseColor("#333333"))
            }

            2 -> {
                binding.ivMenu3.setImageResource(R.drawable.home_menu31)
                binding.tvMenu3.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    /**
     * Grey text plus the unselected icon for every tab; setSelect then overrides a single tab.
     */
    private fun setAllDefault() {
        binding.ivMenu1.setImageResource(R.drawable.home_menu1)
        binding.tvMenu1.setTextColor(Color.parseColor("#999999"))
        binding.ivMenu2.setImageResource(R.drawable.home_menu2)
        binding.tvMenu2.setTextColor(Color.parseColor("#999999"))
        binding.ivMenu3.setImageResource(R.drawable.home_menu3)
        binding.tvMenu3.setTextColor(Color.parseColor("#999999"))
    }

    //根据切换的tab改变相应的位置的下标的值
    private fun setTabSelection(index: Int) {
        //每次选中前，需要将另外两个fragment设置隐藏，当前fragment显示
        fragmentTransaction = fragmentManager?.beginTransaction()
        setSelect(index)
        // Hiding everything before showing or adding the chosen child leaves only that child
        // visible; an index outside 0..2 would leave all of them hidden.
        hideFragments(fragmentTransaction!!)
        when (index) {
            0 -> if (flowChartFragment == null) {

                //如果fragment为空的话就先创建再添加，有了对象以后就直接show
                flowChartFragment = FlowChartFragment()
                // The tag must match the one looked up in init, or a recreated view would add a
                // second copy.
                fragmentTransaction!!.add(R.id.fragmentContainer, flowChartFragment!!, "flowChart")
            } else {
                fragmentTransaction!!.show(flowChartFragment!!)
            }
            1 -> if (sketchFragment == null) {
                sketchFragment = SketchFragment()
                fragmentTransaction!!.add(R.id.fragmentContainer, sketchFragment!!, "sketch")
            } else {
                fragmentTransaction!!.show(sketchFragment!!)
            }


            2 -> if (mindMappingFragment == null) {
                mindMappingFragment = MindMappingFragment()
                fragmentTransaction!!.add(R.id.fragmentContainer, mindMappingFragment!!, "mindMapping")
            } else {
                fragmentTransaction!!.show(mindMappingFragment!!)
            }
        }
        // Allowing state loss lets a tap after the state is saved commit without throwing, at the
        // cost that this switch may not survive a restore.
        fragmentTransaction!!.commitAllowingStateLoss()
    }

    //隐藏全部fragment
    private fun hideFragments(fragmentTransaction: FragmentTransaction) {
        // Only children that exist are hidden; a tab that was never opened has nothing to hide.
        flowChartFragment?.let { fragmentTransaction.hide(it) }
        sketchFragment?.let { fragmentTransaction.hide(it) }
        mindMappingFragment?.let { fragmentTransaction.hide(it) }
    }


    /**
     * The cached references are dropped with the view; a rebuilt view finds its children again by tag.
     */
    override fun onDestroyView() {
        flowChartFragment = null
        sketchFragment = null
        mindMappingFragment = null
        super.onDestroyView()
    }

    override fun createObserver() {
    }
}
