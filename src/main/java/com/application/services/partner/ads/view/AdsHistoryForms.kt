package com.application.services.partner.ads.view

import com.application.services.partner.ui.customviews.ncv.NoContentView

/*
 * The history screen's helpers under the names it calls.
 */

/** Shows the offline state over the history list; its retry loads the history again (AdsHistoryRetryAction). */
internal fun AdsHistoryFragment.showNetworkFrame() {
    binding.ncv.updateContent(stateId = NoContentView.VIEW_TYPE_NO_INTERNET, observer = AdsHistoryRetryAction(this))
}

/** The chosen filters as request parameters: filters without a key are left out, a missing value is sent empty. */
internal fun Map<String?, String?>.toRequestParams(): Map<String, String> =
    entries.mapNotNull { (key, value) -> key?.let { it to value.orEmpty() } }.toMap()

/** The history page's "no past campaigns" banner. */
internal val com.application.services.partner.promos.databinding.AdsBillingBinding.frameBinding: AdsHistoryEmptyStateViews
    get() = AdsHistoryEmptyStateViews(root)

/** The history page's button under the banner. */
internal val com.application.services.partner.promos.databinding.AdsBillingBinding.primaryButton: com.zomato.sushilib.atoms.buttons.SushiButton?
    get() = root.findViewById(com.application.services.partner.R.id.historyPrimaryButton)

/** The line above the history page's button. */
internal val com.application.services.partner.promos.databinding.AdsBillingBinding.separator: android.view.View?
    get() = root.findViewById(com.application.services.partner.R.id.historySeparator)
