/*
 * After a successful switch, redirects to HOME with a default tab, then toasts and dismisses the
 * sheet.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Bundle
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.tabs.HPTabsInteractor

class SwitchSuccessHandler(private val sheet: HPSwitchOutletBottomSheet) : (Boolean?) -> Unit {
    override fun invoke(switched: Boolean?) {
        // The argument key "credit" picks CreditIntroTab's simple name; any other key or no key
        // picks HomeTab's.
        val suffix =
            if (sheet.arguments?.getString("switch_outlet_data_key") == "credit") HPTabsInteractor.Tab.CreditIntroTab::class.java.simpleName
            else HPTabsInteractor.Tab.HomeTab::class.java.simpleName
        val bundle = Bundle().apply {
            putString("DEFAULT_TAB_VALUE", suffix)
        }
        RedirectionController.handleFragmentAction(
            sheet, RedirectionController.RedirectionRequest(
                actionType = "HOME",
                args = arrayOf(bundle)
            )
        )
        // The sheet is dismissed only after the toast call returns.
        sheet.showToast(HPToastPOJO("Outlet switched successfully")).also { sheet.dismiss() }
    }
}
