/*
 * Handles a click on the orders-page banner. It reads the banner kept in the view model's
 * interactor and posts a redirection request with the banner's action type, its action data as
 * JSON from the shared Gson, and its tracking parameters as a string.
 */
package com.elsavo.app.v2.orderlising

import android.view.View
import com.google.gson.Gson
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder

class OrderListClickAction(
    private val fragment: HPOrderListingFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        val vm = fragment.viewModel
        val interactor = vm.interactor
        val actionType = interactor.communications?.imageBanner?.actionType
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        vm.redirectionLiveData.value = RedirectionController.RedirectionRequest(
            actionType,
            GsonHolder.gson!!.toJson(interactor.communications?.imageBanner?.actionData),
            emptyArray(),
            JsonUtils.jsonToString(interactor.communications?.imageBanner?.trackingParams)
        )
    }
}
