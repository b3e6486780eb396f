/*
 * Handles clicks on an action item in a GenericFormBottomSheet by passing the action to the sheet,
 * tracking a view of the sheet's bottom sticky snippet, and then closing the sheet. Every other
 * listener callback is an empty no-op.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.location.LocationViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class ActionCallbackListener(private val sheet: GenericFormBottomSheet) : LocationViewHolder.LocationItemListener {
    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        sheet.handleAction(actionItemData, true)
        // With no provider or tracker, tracking is skipped, but the action has already been
        // handled and the dismiss check below still runs.
        val tracker = AtomicLibUtils.provider?.getTracker()
        tracker?.trackView(sheet.presenter?.bottomStickySnippetData?.value)
        // Dismiss only while the sheet is attached to a live activity
        val fragment: Fragment? = if (sheet.isAdded) sheet else null
        fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            sheet.dismissSheet()
        }
    }

    /**
     * Exceptions reported through this listener are dropped.
     */
    override fun logAndPrintException(nfe: Exception) {}

    override fun onTitleClicked() {}

    override fun onSubtitleClicked() {}

    override fun onSubtitle2Clicked() {}

    override fun onSubtitle3Clicked() {}

    override fun onSubtitle4Clicked() {}

    override fun onButtonClicked() {}

    override fun onInfoContainerClicked() {}

    override fun onAnimationFinished() {}

}
