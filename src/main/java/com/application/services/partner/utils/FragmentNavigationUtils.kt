/*
 * Helpers an activity calls to start a view-mode switch through changeUserToMode, and to decide
 * whether a back press reaches the default handler. Both mode helpers launch inside the activity's
 * lifecycleScope, so a switch still running is cancelled if the activity is destroyed.
 * handleBackPress finds the top fragment by its back-stack entry name and lets editable screens
 * block the press. It returns the time value either unchanged or reset to 0.
 */
package com.application.services.partner.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch

object FragmentNavigationUtils {

    @JvmStatic
    fun AppCompatActivity.launchFeatureInstall(feature: String, installer: FeatureInstaller) {
        lifecycleScope.launch {
            changeUserToMode(feature, true, this@launchFeatureInstall, installer)
        }
    }

    /** Switches the app to the view mode the server asked for (changeUserToMode), relaunching it. */
    @JvmStatic
    fun changeViewMode(activity: AppCompatActivity, deepLinkViewMode: String?, dynamicFeatureManager: FeatureInstaller?) {
        // With a null installer no coroutine is launched.
        val featureInstaller = dynamicFeatureManager ?: return
        activity.lifecycleScope.launch {
            changeUserToMode(deepLinkViewMode, true, activity, featureInstaller)
        }
    }

    // Runs superBackPressed unless the current fragment is an EditableChecker that reports itself editable.
    @JvmStatic
    fun AppCompatActivity.handleBackPress(
        initialFragment: Fragment?,
        lastBackPressTimeFromActivity: Int,
        superBackPressed: () -> Unit
    ): Int {
        var lastBackPressTime = lastBackPressTimeFromActivity
        var currentFragment: Fragment? = null

        try {
            val lastEntryIndex = supportFragmentManager.backStackEntryCount - 1
            if (lastEntryIndex >= 0) {
                // Only a named top entry can be found; an unnamed one falls through to the
                // initialFragment branch.
                val tag = supportFragmentManager.getBackStackEntryAt(lastEntryIndex).name
                if (tag != null) {
                    currentFragment = supportFragmentManager.findFragmentByTag(tag)
                }
            }

            if (currentFragment != null) {
                // A fragment that is not an EditableChecker always gets the default back; an
                // editable one swallows the press.
                if (currentFragment !is EditableChecker || !currentFragment.isEditable()) {
                    superBackPressed()
                }
            } else {
                if (initialFragment is EditableChecker && initialFragment.isEditable()) {
                    return lastBackPressTime
                }
                // Empty back stack with a nonzero time: the press is consumed and the result is 0,
                // so time 5 returns 0. With time 0 the default back runs.
                if (supportFragmentManager.backStackEntryCount == 0 && lastBackPressTime != 0) {
                    return 0
                }
                superBackPressed()
            }
        } catch (th: Throwable) {
            // Any throwable from the lookup or the callbacks stops here, and the incoming time is
            // returned.
            l0.J("MerchantLogger", "Error occured", th)
        }
        return lastBackPressTime
    }
}
