/*
 * For a DISMISS or test dismiss action, removes the first dynamic banner whose banner equals this
 * config's from homeList and republishes the UI state; no API call follows.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig

class DynamicBannerDismissHandler(
    private val action: CTAAction,
    private val vm: HPHomeVM,
    private val config: HPDynamicBannerWidgetConfig
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        if (action.actionType == "DISMISS" || action.actionType == "BACKEND_BANNER_DISMISS_HOME_PAGE_TEST") {
            val list = vm.homeList
            val i = list.indexOfFirst { widget ->
                widget is HPDynamicBannerWidgetConfig && widget.banner == config.banner
            }

            // A banner already missing from the list publishes nothing.
            if (i != -1) {
                list.removeAt(i)
                val homeUiState = HPHomeVM.HomeUiState(
                    homeWidgetList = extractWidgetConfigs(list)
                )
                vm.homeUiStateLiveData.setValue(homeUiState)
            }
        }
    }
}
