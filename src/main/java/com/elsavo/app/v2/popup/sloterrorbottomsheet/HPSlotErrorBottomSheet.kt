package com.elsavo.app.v2.popup.sloterrorbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder

/** The sheet shown when a delivery slot can no longer be used: its CTA redirects, then the sheet closes. */
class HPSlotErrorBottomSheet : BaseHPBottomSheetFragment() {

    companion object {
        val TAG = HPSlotErrorBottomSheet::class.java.canonicalName

        fun dismissSheet(sheet: HPSlotErrorBottomSheet) {
            sheet.dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleTransparentBackground
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_slot_error, container, false)
    }

    /** A DISMISS (or no) action only closes the sheet; any other action is redirected first. */
    fun handleAction(action: CTAAction?) {
        if (action != null && action.actionType != "DISMISS") {
            RedirectionController.handleActivityAction(
                activity,
                RedirectionController.RedirectionRequest(
                    action.actionType,
                    GsonHolder.getGsonInstance().toJson(action.actionData),
                    arrayOf(GsonHolder.getGsonInstance().toJson(action.trackingParams))
                )
            )
        }
        dismiss()
    }

    fun performAction(action: CTAAction?) = handleAction(action)
}
