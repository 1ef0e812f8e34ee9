/*
 * Activity for the authentication screens in activity_auth. Back always finishes it instead of
 * returning to an earlier screen.
 */
package com.wellenia.mask.ui.auth

import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseActivity

class AuthActivity : MaskBaseActivity() {

    override fun getLayoutId(): Int? = R.layout.activity_auth

    override fun onBackPressed() {
        // Back leaves from both screens, as their back arrows do: popping AuthSuccessFragment
        // would show AuthFragment, which moves a verified user straight on to it again.
        finish()
    }

}
