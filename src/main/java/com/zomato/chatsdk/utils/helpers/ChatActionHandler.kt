/*
 * Routes an ActionItemData by its actionType. hide_keyboard and dismiss_page act on activity, and
 * open_generic_form_bottom_sheet shows a form sheet on currentActivity. Every other type,
 * including null data, goes to ChatClickActionHandler with currentActivity as the context.
 */
package com.zomato.chatsdk.utils.helpers

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ChatActionHandler {
    fun handleAction(
        activity: FragmentActivity,
        data: ActionItemData?,
        currentActivity: FragmentActivity?
    ) {
        // Null data gives a null actionType and falls to the else branch.
        when (data?.actionType) {
            "hide_keyboard" -> activity.hideKeyboardFromActivity(currentActivity)
            "dismiss_page" -> activity.finish()
            "open_generic_form_bottom_sheet" -> {
                (data.actionData as? GenericFormBottomSheetData)?.let { configData ->
                    val fragmentActivity = currentActivity as? AppCompatActivity
                    // The sheet is shown only when currentActivity is an AppCompatActivity that is
                    // neither finishing nor destroyed; otherwise the action does nothing. Action
                    // data that is not GenericFormBottomSheetData is ignored the same way.
                    val finalActivity =
                        fragmentActivity?.takeUnless { it.isFinishing or it.isDestroyed }
                    finalActivity?.let { activity ->

                        val isBottomSheetAlreadyAdded =
                            activity.supportFragmentManager
                                .findFragmentByTag("GenericFormBottomSheet")
                                ?.isAdded
                        // If a sheet is already added under the same tag, this returns from
                        // handleAction, so no second sheet is shown.
                        if (isBottomSheetAlreadyAdded == true) return
                        GenericFormBottomSheet
                            .newInstance(
                                data = configData,
                                tag = "CHAT"
                            )
                            .show(activity.supportFragmentManager, "GenericFormBottomSheet")
                    }
                }
            }
            else -> {
                ChatClickActionHandler.handleClickAction(
                    data = data,
                    context = currentActivity
                )
            }
        }
    }
}
