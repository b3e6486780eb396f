/*
 * Sets the close icon from the page header's leftIcon. A null header leaves the icon as it was.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData

class PageHeaderIconCallback(private val activity: DetailedScratchCardActivityV2) : (ScratchCardPageHeaderData?) -> Unit {
    override fun invoke(data: ScratchCardPageHeaderData?) {
        data?.run {
            activity.binding().closeIcon.setIconData(leftIcon)
        }
    }
}
