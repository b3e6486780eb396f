/*
 * Passes a looked-up owner, or null, straight to the sheet as its selected owner.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

import com.elsavo.app.v2.beans.OwnerData

class OwnerDataCallback(private val sheet: ZPLOTPBottomSheet): (OwnerData?) -> Unit {
    override fun invoke(ownerOfAddress: OwnerData?) = sheet.setSelectedOwner(ownerOfAddress)
}
