/*
 * Copies the holder's current tracking ID to the clipboard on tap and shows a short confirmation
 * toast.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.utils.copyToClipboard
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.showShortToast

class TrackingIdCopyListener(
    private val holder: ViewBindingViewHolder<ExpandableTimelineTileData>,
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // A missing item or tracking ID copies an empty string rather than skipping the copy.
        clickedView.context?.let { context ->
            copyToClipboard(
                context,
                holder.item?.trackingDetails?.trackingId.nullToEmpty()
            )
        }
        // The toast appears whenever the context exists, even if the copied ID was empty; its text
        // comes from the app-wide context.
        clickedView.context?.showShortToast(AppContextHolder.mContext.resources.getString(R.string.tracking_id_copied))
    }
}
