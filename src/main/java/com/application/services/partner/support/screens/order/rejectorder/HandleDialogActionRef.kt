/*
 * Maps a dialog action to the reject-order sheet: the account-manager type opens
 * AccountManagerBottomSheet in the sheet's child fragment manager, and the email type hands the
 * action data to AppUtils2.sendEmail.
 */
package com.application.services.partner.support.screens.order.rejectorder

import com.application.services.partner.screens.accountmanager.AccountManagerBottomSheet
import com.application.services.partner.utils.AppUtils2

class HandleDialogActionRef(private val _this: SupportRejectOrderBottomSheet) : (String?, String?) -> Unit {

    override fun invoke(actionType: String?, actionData: String?) {
        handleDialogAction(
            actionType = actionType,
            actionData = actionData
        )
    }

    private fun handleDialogAction(
        actionType: String?,
        actionData: String?
    ) {
        // Any other or null action type is ignored, and the email action is skipped when the sheet
        // has no context.
        when (actionType) {
            "type_am_details" -> AccountManagerBottomSheet().show(_this.childFragmentManager, "AccountManagerBottomSheet")
            "action_email" -> _this.context?.let { context ->
                AppUtils2.sendEmail(context, actionData, null, null)
            }
        }
    }
}
