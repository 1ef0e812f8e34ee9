/*
 * Hosts the login navigation and overrides back handling. Back closes the activity only when the
 * primary navigation fragment is EntranceFragment. Otherwise it navigates up inside the graph.
 */
package com.wellenia.mask.ui.login

import androidx.navigation.fragment.NavHostFragment
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseActivity

class LoginMainActivity : MaskBaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_login_main

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_login)
        val navHostFragment = fragment?.childFragmentManager?.primaryNavigationFragment

        if (navHostFragment is EntranceFragment) {
            super.onBackPressed()
        } else if (navHostFragment != null) {
            NavHostFragment.findNavController(navHostFragment).navigateUp()
        }
    }

}
