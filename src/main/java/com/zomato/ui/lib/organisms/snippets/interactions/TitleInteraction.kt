package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Taps on a title row: its button, and a deeplink its button carries.
 */
interface TitleInteraction {
    fun titleButtonClicked(data: TitleRvData?)

    fun fireDeeplink(deeplink: String?)

    /**
     * A tap on the row's top or bottom image: fires the deeplink that its action carries.
     */
    fun onTitleActionItemClicked(actionItemData: ActionItemData, trackingData: BaseTrackingData?, changeSpmTracking: Boolean?) {
        (actionItemData.actionData as? DeeplinkActionData)?.url?.let { fireDeeplink(it) }
    }
}
