package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Banner callbacks added on top of item clicks. Every click argument may be null.
 */
interface BannerActionListener : ItemActionListener {
    fun onBannerUpdated(position: Int, genericBannerRVData: GenericBannerRVData)
    fun onBannerClicked(bannerId: Int?, deeplinkUrl: String?, tab: String?)

    /**
     * A tap on a banner (actionType 4, from BannerClickAction) or on its close button (actionType
     * 3, from GenericBannerClickHandler), with the bound banner. Does nothing unless overridden.
     */
    fun onBannerAction(actionType: Int, data: GenericBannerRVData) {}
}
