/*
 * Hosts two fragments in a ViewPager2 that only a two-item bottom menu drives. Swiping is switched
 * off, and each menu item sets the current page. A page-change callback then repaints the menu so
 * the selected item gets its highlighted icon and green text. Leaving through the back button
 * takes two presses within 2000 ms.
 */
package com.zentenix.xsataer.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jaeger.library.StatusBarUtil
import com.zentenix.xsataer.R
import com.zentenix.xsataer.base.BaseAdActivity
import com.zentenix.xsataer.databinding.ActivityMainBinding
import com.zentenix.xsataer.fragment.HomeFragment
import com.zentenix.xsataer.fragment.SettingFragment
import com.ly.tool.util.ToastUtils

class MainActivity : BaseAdActivity<ActivityMainBinding>() {

    /**
     * Builds both fragments once, when the adapter is created, and hands back that same instance
     * for its position, so page 0 is HomeFragment and page 1 is SettingFragment.
     */
    class AdapterFragmentPager(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragments : MutableList<Fragment> = arrayListOf()

        init {
            fragments.add(HomeFragment())
            fragments.add(SettingFragment())
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
    private val adapterFragmentPager : AdapterFragmentPager = AdapterFragmentPager(this)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Resetting both items first leaves only the newly selected one highlighted; a
                // position other than 0 or 1 would leave both in the default look.
                setAllMenuDefault()
                when (position){
                    0 -> {
                        binding.ivMenu1.setImageResource(R.drawable.menu11)
                        binding.tvMenu1.setTextColor(Color.parseColor("#06B450"))
                    }
                    1 -> {
                        binding.ivMenu2.setImageResource(R.drawable.menu21)
                        binding.tvMenu2.setTextColor(Color.parseColor("#06B450"))
                    }
                }
            }
        })
        binding.pager.adapter = adapterFragmentPager
        binding.pager.offscreenPageLimit = 3  //notice 缓存fragment
        binding.pager.setUserInputEnabled(false) //禁止viewpager滑动

        binding.llMenu1.setOnClickListener {
            binding.pager.setCurrentItem(0)
        }
        binding.llMenu2.setOnClickListener {
            binding.pager.setCurrentItem(1)
        }
    }

    private fun setAllMenuDefault(){
        binding.ivMenu1.setImageResource(R.drawable.menu1)
        binding.tvMenu1.setTextColor(Color.parseColor("#99A0AE"))
        binding.ivMenu2.setImageResource(R.drawable.menu2)
        binding.tvMenu2.setTextColor(Color.parseColor("#99A0AE"))
    }

    override fun createObserver() {

    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private var clickTime = 0L
    override fun onBackPressed() {
        // Example: a hint at 10000 ms stores 10000; a press at 11500 is 1500 ms later and exits,
        // while one at 12500 is 2500 ms later and shows the hint again.
        if (System.currentTimeMillis() - clickTime > 2000){
            ToastUtils.show("再按一次退出应用")
            clickTime = System.currentTimeMillis()
        }else{
            super.onBackPressed()
        }
    }
}
