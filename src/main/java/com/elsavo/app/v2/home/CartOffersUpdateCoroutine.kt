/*
 * Waits one second, then swaps the first cart-offers or offers widget in homeList for the given
 * config at the same index and republishes the home UI state built from the edited list.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import kotlinx.coroutines.delay

suspend fun HPHomeVM.updateCartOffers(config: HPWidgetConfig?) {

    delay(1000)
    val list = this.homeList
    val i = list.indexOfFirst { widget ->
        (widget is HPCartOffersWidgetConfig) || (widget is HpOffersWidgetConfig)
    }

    // If no such widget exists or config is null, homeList and the UI state stay unchanged.
    if (i != -1) {
        config?.let {
            list.removeAt(i)
            list.add(i, config)
            homeUiStateLiveData.setValue(
                HPHomeVM.HomeUiState(
                    homeWidgetList = extractWidgetConfigs(list)
                )
            )
        }

    }
}
