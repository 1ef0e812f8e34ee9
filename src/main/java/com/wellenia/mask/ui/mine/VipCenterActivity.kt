/*
 * Hosts the VIP navigation graph and routes the back button: the system back runs only when
 * VipCenterFragment is showing, other destinations pop one level, and with no primary fragment
 * back is ignored.
 */
package com.wellenia.mask.ui.mine

import androidx.navigation.fragment.NavHostFragment
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseActivity

class VipCenterActivity : MaskBaseActivity() {

    override fun getLayoutId(): Int? = R.layout.activity_vip_center

    override fun onBackPressed() {
        val vipFragment = supportFragmentManager.findFragmentById(R.id.fragment_vip)
        var visibleFragment = vipFragment?.childFragmentManager?.primaryNavigationFragment
        if (visibleFragment is VipCenterFragment)
            super.onBackPressed()
        else if (visibleFragment != null)
            NavHostFragment.findNavController(visibleFragment).navigateUp()
    }

}
