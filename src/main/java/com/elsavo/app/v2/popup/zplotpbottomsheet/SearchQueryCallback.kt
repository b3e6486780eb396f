/*
 * Sends each search string to the sheet's view model to fetch matching users.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

class SearchQueryCallback(private val sheet: ZPLOTPBottomSheet): (String) -> Unit {
    override fun invoke(searchString: String) {
        sheet.viewModel.getZPLUsers(searchString)
    }
}
