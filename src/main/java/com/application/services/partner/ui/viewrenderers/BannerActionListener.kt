package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Banner callbacks added on top of item clicks. Every click argument may be null.
 */
interface BannerActionListener : ItemActionListener {
    fun onBannerUpdated(position: Int, genericBannerRVData: GenericBannerRVData)
    fun onBannerClicked(bannerId: Int?, deeplinkUrl: String?, tab: String?)
}
