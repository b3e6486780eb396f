/*
 * Handles a CTA on a dismiss banner. For a DISMISS action, it removes the matching banner from the
 * view model's homeList and publishes the shortened list. When the action data names an endpoint,
 * it then calls the dismiss API on the view model's scope and dispatcher.
 */
package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import kotlinx.coroutines.launch

class DismissBannerActionHandler(
    private val action: CTAAction,
    private val vm: HPHomeVM,
    private val config: HPDismissBannerWidgetConfig
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        if (action.actionType == "DISMISS") {
            val list = vm.homeList
            // Matches on banner equality, so only the first widget with the same banner is
            // removed; other action types and banners already gone do nothing.
            val i = list.indexOfFirst { widget -> widget is HPDismissBannerWidgetConfig && widget.banner == config.banner }
            if (i != -1) {
                list.removeAt(i)
                val homeUiState = HPHomeVM.HomeUiState(
                    homeWidgetList = extractWidgetConfigs(list)
                )
                vm.homeUiStateLiveData.setValue(homeUiState)
                val apiDetails = action.actionData?.toJsonObject()
                val endPoint = apiDetails?.get("Endpoint")?.asString
                val key = apiDetails?.get("Key")?.asString
                val value = apiDetails?.get("Value")?.asString
                // Key and Value may be null; only a missing or blank Endpoint skips the API call.
                if (!endPoint.isNullOrBlank()) {
                    vm.viewModelScope.launch(vm.dispatcher) {
                        vm.callDismissApi(endPoint, key, value)
                    }
                }
            }
        }
    }
}
