package com.elsavo.app.v2.zpl

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.zplotpbottomsheet.ZPLOTPBottomSheet

/**
 * Carries out a CTA's action: the change CTA opens the owners sheet (its pick comes back as the
 * "fragment_zpl_result_request_key" result); any other action goes through the app's redirection.
 */
class ActionEventHandler(private val activity: HPZPLDeviceActivity) : (CTAAction) -> Unit {
    override fun invoke(action: CTAAction) {
        val viewModel = activity.viewModel
        if (action == viewModel.cta?.action) {
            ZPLOTPBottomSheet.newInstance(viewModel.currentState?.metaInfo)
                .show(activity.supportFragmentManager, ZPLOTPBottomSheet.TAG)
            return
        }
        RedirectionController.handleActivityAction(
            activity,
            RedirectionController.RedirectionRequest(
                action.actionType,
                action.actionData?.toString(),
                trackingParams = action.trackingParams?.toString()
            )
        )
    }
}
