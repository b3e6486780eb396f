/*
 * Places a checkout order through the repository, then either shows a popup or navigates by
 * posting to the view model's live data. A popup action built from the response takes priority;
 * otherwise the checkout CTA's action type picks between a redirect for phone or location actions
 * and the delivery details screen. A response that is not a success posts nothing.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController

suspend fun proceedToCheckoutCoroutine(viewModel: HPCartV4VM) {
    val response = viewModel.repository.placeOrder("CHECKOUT")
    if (response.isSuccess) {
        val popupPOJO = response.data
        val popupAction = popupPOJO?.response?.let { PopupActionHandler.createPopupAction(it) }
        if (popupAction != null) {
            viewModel.popupActionLiveData.value = popupAction
        } else {
            val checkoutCTA = (viewModel.interactor as HPCartV4Interactor).checkoutCta
            val actionType = checkoutCTA?.action?.actionType
            // For example, VERIFY_LOCATION sends that same type with the CTA's action data and
            // tracking params as JSON, while a null or any other type goes to delivery details.
            val action =
                when (actionType) {
                    "ADD_PHONE_NUMBER",
                    "VERIFY_LOCATION",
                    "ADD_LOCATION",
                    -> {
                        RedirectionController.RedirectionRequest(
                            actionType,
                            JsonUtils.toJsonString((viewModel.interactor as HPCartV4Interactor).checkoutCta?.action?.actionData),
                            trackingParams = JsonUtils.toJsonString((viewModel.interactor as HPCartV4Interactor).checkoutCta?.action?.trackingParams),
                        )
                    }

                    else -> {
                        // The checkout response and payment options are packed under the intent
                        // keys that form the delivery details JSON payload.
                        val json =
                            JsonUtils.pairsToJson(
                                arrayOf(
                                    Pair("intent_checkout_response", (viewModel.interactor as HPCartV4Interactor).checkoutItemsOutput.data?.response),
                                    Pair("intent_hp_payment_options", (viewModel.interactor as HPCartV4Interactor).paymentOptions),
                                ),
                            )
                        RedirectionController.RedirectionRequest(
                            "CHECKOUT_DELIVERY_DETAILS",
                            JsonUtils.toJsonString(json),
                            arrayOf("cart",
                            (viewModel.interactor as HPCartV4Interactor).selectedPaymentInstrument,
                            (viewModel.interactor as HPCartV4Interactor).savedPaymentInstrument),
                        )
                    }
                }
            viewModel.navigationLiveData.value = action
        }
    }
}
