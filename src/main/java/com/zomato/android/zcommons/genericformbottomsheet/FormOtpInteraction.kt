package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpInteractionHandler

/**
 * The form's OTP snippets: their button taps and text changes go to the form's presenter.
 */
class FormOtpInteraction(private val presenter: GenericFormPresenter) : OtpInteractionHandler {

    override fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, parent: ActionContext?) {
        presenter.handleOtpTypeBottomButton1ClickAction(clickAction, parent)
    }

    override fun handleOtpTypeBottomButton2ClickAction(clickAction: ActionItemData?, parent: ActionContext?) {
        presenter.handleOtpTypeBottomButton2ClickAction(clickAction, parent)
    }

    override fun handleOtpTypeTextChange(
        clickAction: ActionItemData?,
        parent: ActionContext?,
        editableType: String,
        lastPosition: Int,
        payload: Map<String, Any>?,
        eventName: BaseTrackingData?,
        additionalTrackingInfo: Map<String, String?>?
    ) {
        presenter.handleOtpTypeTextChange(
            clickAction,
            parent,
            editableType,
            lastPosition,
            payload,
            eventName,
            additionalTrackingInfo?.mapValues { it.value.orEmpty() }
        )
    }
}
