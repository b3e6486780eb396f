/*
 * Handles the two buttons of an alert dialog shown by the stories screen. Settings dismisses the
 * dialog and opens the system accessibility settings through the story fragment's result launcher.
 * Exit dismisses it and finishes the fragment's activity.
 */
package com.zomato.android.zcommons.zStories

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog.ZCustomAlertDialogListener
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog

internal class AccessibilityDialogListener(
    private val activity: FragmentActivity?,
    private val storyFragment: ZStoriesParentFragment
) : ZCustomAlertDialogListener {
    override fun onSettingsClick(dialog: ZCustomAlertDialog?) {
        // Both handlers do nothing, leaving the dialog open, when the activity is null, finishing
        // or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog?.dismiss()
            // If the launcher is null, the dialog is still dismissed but no screen opens.
            storyFragment.activityResultLauncher?.launch(
                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            )
        }
    }

    override fun onExitClick(dialog: ZCustomAlertDialog?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog?.dismiss()
            storyFragment.activity?.finish()
        }
    }
}
