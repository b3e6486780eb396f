/*
 * Combines item-action and video callbacks with a hook that receives create-info row data to bind
 * payment modes.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.video.VideoInteractionListener

interface AdsViewRenderersListener: ItemActionListener, VideoInteractionListener {
    fun bindPaymentModes(data: AdsCreateInfoRowRVData)
}
