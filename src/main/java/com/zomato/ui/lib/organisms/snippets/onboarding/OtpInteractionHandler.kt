/*
 * Declares the callbacks a host implements to receive two bottom-button click actions and text
 * changes, each with an optional click action and parent action context.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

interface OtpInteractionHandler {
    fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, parent: ActionContext?)
    fun handleOtpTypeBottomButton2ClickAction(clickAction: ActionItemData?, parent: ActionContext?)
    /**
     * Along with the action, a text change carries an editable type string, the last position, an
     * optional payload and tracking data.
     */
    fun handleOtpTypeTextChange(
        clickAction: ActionItemData?,
        parent: ActionContext?,
        editableType: String,
        lastPosition: Int,
        payload: Map<String, Any>?,
        eventName: BaseTrackingData?,
        additionalTrackingInfo: Map<String, String?>?
    )
}
