/*
 * Shows the top close button with the header's left icon when the header has one, and hides the
 * button when it has none.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData

class HeaderIconUpdater(private val activity: DetailedScratchCardActivity) : Function1<ScratchCardPageHeaderData?, Unit> {
    override fun invoke(headerData: ScratchCardPageHeaderData?) {
        // A null header changes nothing, so the button keeps its earlier visibility and icon.
        headerData?.let { header ->
            header.leftIcon?.let {
                activity.binding.closeButtonTop.visibility = View.VISIBLE
                activity.binding.closeButtonTop.setIconData(it)
            } ?: run {
                activity.binding.closeButtonTop.visibility = View.GONE
            }
        }
    }
}
