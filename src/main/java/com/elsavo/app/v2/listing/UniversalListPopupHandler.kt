/*
 * Turns non-null universal list popup data into a redirection request and routes it through
 * RedirectionController from the listing fragment. The request uses the
 * UNIVERSAL_LIST_BOTTOM_SHEET type and carries the data serialized to a JSON string. Null data is
 * ignored.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController

class UniversalListPopupHandler(private val fragment: HPListingFragment) : (UniversalListPopupData?) -> Unit {

    override fun invoke(it: UniversalListPopupData?) {
        if (it != null) {
            // Convert the popup data into a redirection action and route it.
            RedirectionController.RedirectionRequest(
                actionType = "UNIVERSAL_LIST_BOTTOM_SHEET",
                actionData = JsonUtils.toJson(it)
            ).let { action ->
                RedirectionController.handleFragmentAction(fragment, action)
            }
        }
    }
}
