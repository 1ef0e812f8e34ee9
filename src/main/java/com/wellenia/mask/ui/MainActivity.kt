/*
 * Hosts the main navigation graph in R.id.fragment_main and shares MainViewModel's msgEvent
 * channel with its fragments. At startup it may post a "perfectData" message, and on back press it
 * picks an action from the current navigation destination. For the main fragment, the game
 * fragments and the bottle fragment, back is not passed to the default handling; instead a message
 * is posted, or the task is moved back, and the observing fragment decides what happens.
 */
package com.wellenia.mask.ui

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseActivity
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.bottle.BottleMainFragment
import com.wellenia.mask.ui.game.GameBubbleFragment
import com.wellenia.mask.ui.game.GameDotFragment
import com.wellenia.mask.ui.game.GameNearTenFragment
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : MaskBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_main

    private val viewModel by viewModel<MainViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val openPage: String = getString("openPage")
        // Only the exact value "perfectData" posts the message; an empty or any other value posts
        // nothing.
        if (!TextUtils.isEmpty(openPage) && openPage == "perfectData") {
            viewModel.defUI.msgEvent.postValue(Message(0, "perfectData"))
        }
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_main)
        val primaryNavigationFragment =
            navHostFragment?.childFragmentManager?.primaryNavigationFragment

        // A missing nav host gives a null fragment, which falls through to the default branch.
        when (primaryNavigationFragment) {
            is MainFragment -> {
                // Sends the whole task to the background instead of finishing, so the activity
                // stays alive.
                moveTaskToBack(false)
            }
            is GameBubbleFragment, is GameDotFragment, is GameNearTenFragment -> {
                // The press is consumed here, so nothing pops until whatever observes
                // "updateGameScore" acts.
                viewModel.defUI.msgEvent.postValue(Message(0, "updateGameScore"))
            }
            is BottleMainFragment -> {
                viewModel.defUI.msgEvent.postValue(Message(0, "exitBottle"))
            }
            else -> {
                // Hides any open keyboard before the default back handling pops or finishes.
                KeyboardUtils.hideSoftInput(this)
                super.onBackPressed()
            }
        }
    }
}
