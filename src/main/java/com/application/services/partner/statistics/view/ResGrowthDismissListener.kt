/*
 * On a dismiss tap, asks the home fragment's view model to remove the growth tips and observes the
 * result on the view lifecycle. It also logs a dismiss event with the current tip summary, score
 * and banner id. Both success and error reload the statistics home, and an error also shows a
 * toast.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.MetricDetailDelegate
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

/**
 * Handles action triggered when user taps "Dismiss growth tips".
 */
class ResGrowthDismissListener(
    private val fragment: StatisticsHomeFragment
) : MetricDetailDelegate.CardActionListener {

    override fun onAction() {

        // Every emission, loading included, turns the swipe refresh indicator on before the status
        // is checked.
        fragment.fragmentViewModel.removeGrowthTips()
            .observe(fragment.viewLifecycleOwner) { resource ->

                fragment.binding?.swipeRefreshLayout?.isRefreshing = true

                when (resource.status) {
                    Resource.Status.SUCCESS ->
                        fragment.fragmentViewModel.loadStatisticsHome(fragment.context)

                    Resource.Status.ERROR -> {
                        // The message from the resource is shown when present; a null message
                        // falls back to the generic error string from the app context.
                        fragment.context?.showShortToast(
                            resource.message
                                ?: AppContextHolder.mContext
                                    .resources.getString(R.string.something_went_wrong)
                        )

                        fragment.fragmentViewModel.loadStatisticsHome(fragment.context)
                    }

                    else -> {}
                }
            }

        // If the tips or any of their fields are missing, the event logs a null summary and "0"
        // for both score and id.
        val data = fragment.getResGrowthViewModel()?.currentTips

        AnalyticsEvent(
            "res_growth_dismiss_tap",
            arrayOf(
                "mx_stats",
                PartnerSettings.getResId(),
                data?.profileSummary?.summary,
                data?.bannerInfo?.score?.toString() ?: "0",
                data?.bannerInfo?.id?.toString() ?: "0"
            )
        ).trackEvent()
    }
}
