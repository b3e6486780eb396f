/*
 * Loads the how-it-works bottom sheet popup config for the product details page. If the response
 * converts to a popup action, it posts that action to the view model.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

suspend fun fetchModalPopupConfigCoroutine(vm: HPProductDetailsV2VM) {
    val response = try {
        vm.repository.getPopupConfig(
            "PRODUCT_DETAILS_PAGE_V2",
            type = "HOW_IT_WORKS_BOTTOM_SHEET",
            element = null
        )
    } catch (e: Exception) {
        // Repository failures end quietly, and so do cast or conversion failures below, leaving
        // popupAction as it was.
        return
    }
    try {
        val popupPojo =
            response.data as PopupPOJO?
        val popupResponse = popupPojo?.response
        if (popupResponse != null) {
            val popupAction =
                PopupActionHandler.createPopupAction(
                    popupResponse
                )
            if (popupAction != null) {
                vm.popupAction.value = popupAction
            }
        }
    } catch (e: Exception) {

    }
}
