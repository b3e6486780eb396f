/*
 * Opens a universal list bottom sheet by serializing the popup data to JSON and routing it through
 * RedirectionController.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController

class PopupSheetHandler(
    private val fragment: HPQLDetailFragment
) : Function1<UniversalListPopupData?, Unit> {

    override fun invoke(data: UniversalListPopupData?) {
        // Null data does nothing, so no empty sheet is requested.
        val safeData = data ?: return

        val request = RedirectionController.RedirectionRequest(
            actionType = "UNIVERSAL_LIST_BOTTOM_SHEET",
            actionData = JsonUtils.toJson(safeData),
            args = emptyArray()
        )

        RedirectionController.handleFragmentAction(fragment, request)
    }
}
