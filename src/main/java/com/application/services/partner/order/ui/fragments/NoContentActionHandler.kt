/*
 * Handles a tap on the no-content view according to its state type. Types 1, 2 and 8 refetch
 * orders as a retry. Type 6 logs a go-online tap and moves both view models to new states. Any
 * other type opens the primary button's deeplink if it has one.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2

class NoContentActionHandler(val fragment: OrderFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        val type: Int? = data?.type
        // A null data or null type goes to the deeplink branch, where the missing URL means
        // nothing happens.
        if (type == 2 || type == 8 || type == 1) {
            fragment.ordersViewModel?.fetchOrders(LoadState.RETRY)
        } else if (type != 6) {
            val url: String? = data?.primaryBtnData?.deeplink
            if (url != null) {
                // Blank URLs, including whitespace-only ones, are dropped instead of opened.
                val deeplink: String? = if (!url.isBlank()) url else null
                if (deeplink != null) {
                    androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(fragment, ListUtils2.getIntentForUrl(deeplink), 2)
                }
            }
        } else {
            // The second event attribute is DISABLED when the delivery toggle is disabled in
            // preferences, and OFF otherwise.
            val analyticsEvent = AnalyticsEvent(
                "res_offline_homescreen_go_online_tap",
                arrayOf(AppPreferences2.getResId(), if (AppPreferences2.isDisableDeliveryToggle()) "DISABLED" else "OFF")
            )
            analyticsEvent.send()
            val restaurantViewModel = fragment.restaurantViewModel
            if (restaurantViewModel != null) {
                restaurantViewModel.showErrorState(1, "")
            }
            // The restaurant error state is set before the type 5 no-content view is shown; a null
            // view model just skips its own step.
            fragment.ordersViewModel?.showNoContent(NoContentViewStateMapper.forType(5))
        }
    }
}
