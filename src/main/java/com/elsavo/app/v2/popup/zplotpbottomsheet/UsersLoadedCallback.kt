/*
 * Shows a loaded user list: it first makes the sheet's container visible, then hands the whole
 * list, whose entries may be null, to the sheet's adapter.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.OwnerData

class UsersLoadedCallback(private val sheet: ZPLOTPBottomSheet): (ArrayList<OwnerData?>) -> Unit {
    override fun invoke(usersList: ArrayList<OwnerData?>) {
        sheet.binding.container.visibility = true.toVisibility()
        sheet.iWidgetAdapter.setData(usersList)
    }
}
