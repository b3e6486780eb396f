/*
 * Turns non-null popup data into a redirection request of type UNIVERSAL_LIST_BOTTOM_SHEET that
 * carries the data as JSON, and lets RedirectionController handle it for the fragment; null data
 * is ignored.
 */
package com.elsavo.app.v2.serviceable

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController

class UniversalListPopupHandler(private val fragment: HPServiceableFragment) : (UniversalListPopupData?) -> Unit {
    override fun invoke(data: UniversalListPopupData?) {
        if (data != null) {
            val action = RedirectionController.RedirectionRequest(
                "UNIVERSAL_LIST_BOTTOM_SHEET",
                JsonUtils.toJson(data),
                emptyArray(),
            )
            RedirectionController.handleFragmentAction(fragment, action)
        }
    }
}
