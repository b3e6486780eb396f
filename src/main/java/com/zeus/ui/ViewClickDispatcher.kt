package com.zeus.ui

import android.view.View
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet.Companion.hideKeyboard
import com.zomato.android.zcommons.otpBottomSheet.ConfirmOtpCallback
import com.zomato.android.zcommons.utils.dispatchClickAction
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * Click listener that runs the click handler [actionId] names on [target]; 15 is the submit
 * button of the OTP sheet ([BaseOTPBottomSheet]).
 */
class ViewClickDispatcher(private val target: Any, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            else -> {
                val sheet = target as BaseOTPBottomSheet
                val button = sheet.bottomSheetData?.bottomButton?.button
                AtomicLibUtils.providers?.getTracker()?.trackClick(button)
                val clickAction = button?.clickAction
                // The typed code travels with the verify call, next to the call's own payload.
                (clickAction?.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                    val payload = apiCallActionData.additionalPayload ?: HashMap()
                    payload[OTP_KEY] = sheet.otpEditText.text?.toString().orEmpty()
                    apiCallActionData.additionalPayload = payload
                }
                sheet.hideKeyboard()
                dispatchClickAction(
                    sheet.commonsTag,
                    clickAction,
                    sheet.activity,
                    ConfirmOtpCallback(sheet),
                    sheet.context,
                    ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }
    }

    companion object {
        /** Key of the typed code in the verify call's payload. */
        const val OTP_KEY = "otp"
    }
}
