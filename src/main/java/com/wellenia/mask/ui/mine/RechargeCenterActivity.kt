/*
 * Activity whose layout holds a navigation host with id fragment_recharge, and whose back button
 * is routed by the host's current destination.
 */
package com.wellenia.mask.ui.mine

import androidx.navigation.fragment.NavHostFragment
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseActivity

class RechargeCenterActivity : MaskBaseActivity() {
    override fun getLayoutId(): Int? {
        return R.layout.activity_recharge_center
    }

    override fun onBackPressed() {
        // 获取navHostFragment下的当前fragment，
        // 判断当前fragment是不是RechargeCenterFragment，如果是，交给默认的返回处理，
        // 否则，通过NavController执行退回动作
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_recharge)
        val currentFragment =
            navHostFragment?.childFragmentManager?.primaryNavigationFragment
        if (currentFragment is RechargeCenterFragment) {
            super.onBackPressed()
        } else if (currentFragment != null) {
            NavHostFragment.findNavController(currentFragment).navigateUp()
        }
    }
}
