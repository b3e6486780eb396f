/*
 * On every event, shows the manager's exit popup over the sheet's activity.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import com.elsavo.app.v2.utilities.ElsaVoManager

class SwitchRedirectHandler(private val sheet: HPSwitchOutletBottomSheet):(Boolean?)->Unit {
    override fun invoke(redirect: Boolean?) {
        ElsaVoManager.showPopup(sheet.requireActivity(), isExit = true)
    }
}
