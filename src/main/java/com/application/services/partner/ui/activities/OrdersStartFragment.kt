package com.application.services.partner.ui.activities

import androidx.fragment.app.Fragment
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.appupdate.featureNavigation
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

/**
 * The orders fragment that [TabbedMainActivity] lays over its tabs at start-up: the orders
 * module's new-orders list (its V2 form under the V2 orders UI, read from the stored "ui_version"
 * as TabbedMainActivity.orderConfigVersion does), or null while the orders module is not installed.
 */
internal fun injectOrdersStartFragment(viewModel: TabbedActivityViewModel): Fragment? {
    val version = PartnerSettings.getInt("ui_version", OrderConfig.Version.V1.number)
    val fragmentId = if (version == OrderConfig.Version.V2.number) {
        "NewOrdersListOrderFragmentV2"
    } else {
        "NewOrdersListOrderFragment"
    }
    return OrderingStateAndCurlRecorder.featureNavigation(viewModel.featureManager, "zmfeatureorder")?.createFragment(fragmentId, null)
}
