/*
 * Backs a ViewPager with pages kept in two parallel lists, fragments and titles, so an index in
 * one always matches the other. Pages live in the child fragment manager of the given fragment.
 */
package com.calrolix.library.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager 的 Fragment 适配器，页面按 addFragment 的顺序排列；只有当前页会进入 resumed 状态
 */
@Suppress("DEPRECATION")
class BaseFragmentAdapter<F : Fragment>(fragment: Fragment) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    //Fragment 集合
    private val fragmentSet: MutableList<Fragment> = ArrayList()

    //标题集合
    private val titleSet: MutableList<CharSequence?> = ArrayList()

    override fun getItem(position: Int): Fragment = fragmentSet[position]

    override fun getCount(): Int = fragmentSet.size

    override fun getPageTitle(position: Int): CharSequence? = titleSet[position]

    /**
     * 添加 Fragment
     */
    fun addFragment(fragment: Fragment, title: CharSequence? = null) {
        fragmentSet.add(fragment)
        // Added even when null, so the title list stays as long as the fragment list.
        titleSet.add(title)
    }
}
