package com.application.services.partner.menu.addons

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.model.MenuOOSData

/**
 * The timing screen's result ("OOS_request", its "oos_data") on the add-ons details screen: a
 * chosen stock change is sent for the add-on; a cancelled one redraws the row so its switch goes
 * back. [type] is the screen's result kind (0: the add-on rows).
 */
class OOSRequestActionListener(
    private val fragment: MenuAddOnsOOSDetailsFragment,
    private val type: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val data = result.getParcelable<MenuOOSData>("oos_data") ?: return
        if (data.operationType == null || data.operationType == OOSTimingsFragment.OOSOperationType.OPERATION_CANCEL) {
            fragment.adapter.notifyItemChanged(data.itemPosition ?: -1)
        } else {
            fragment.viewModel.markAddOnOOS(data)
        }
    }
}
