/*
 * Runs one of two view updates chosen by kind, and target and data mean different things in each.
 * Kind 0 takes a Resource and a DeliveredOrdersDetailsFragment and sends change payloads for up to
 * two adapter positions. Any other kind takes a ReportingFragment and optional FabData, sets the
 * bottom padding and then attaches a tooltip to the FAB.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.uikit.customviews.zmfab.FabData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyTooltip
import lorvabex.fragment.ReportingFragment

/**
 * Posted to a fragment's view: refreshes the changed delivered order detail items,
 * or updates the reporting list padding and the FAB tooltip.
 */
class PostRunnable(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val resource = (target as Resource<*>?)
                val fragment = data as DeliveredOrdersDetailsFragment
                if (resource != null) {
                    // If the resource carries no UpdatedMealtimeDistribution, run returns at once
                    // and neither item is notified.
                    val updatedAppearanceRate: UpdatedMealtimeDistribution =
                        (resource.data as UpdatedMealtimeDistribution?)
                            ?: return
                    // The item is notified only when its position is known, and the new data goes
                    // along as the change payload.
                    updatedAppearanceRate.headerDateRangePos?.let {

                        // notifies the DateRangeRvData
                        fragment.mAdapter.notifyItemChanged(
                            /* position */
                            it,
                            /* payload */
                            updatedAppearanceRate.headerDateRangeRvData
                        )
                    }
                }
                // The same data is read again for the mealtime distribution item, so both
                // positions can change in one run.
                if (resource != null) {
                    val updatedAppearanceRate: UpdatedMealtimeDistribution =
                        (resource.data as UpdatedMealtimeDistribution?)
                            ?: return
                    updatedAppearanceRate.mealtimeDistributionPos?.let {

                        // notifies the mealtime distribution item
                        fragment.mAdapter.notifyItemChanged(
                            /* position */
                            it,
                            /* payload */
                            updatedAppearanceRate.mealtimeDistributionRvData
                        )
                    }
                }

            }

            else -> {
                val fragment = target as ReportingFragment
                val fabData = data as FabData?
                val binding = fragment.binding
                if (binding != null) {
                    val paddedView = binding.paddedView
                    if (paddedView != null) {
                        // leaves room below the list for the FAB
                        val paddingBottom: Int =
                            (binding.fab?.measuredHeight ?: 0) +
                                AppContextHolder.mContext.resources.getDimensionPixelSize(
                                    if (fabData != null) {
                                        R.dimen.sushi_spacing_loose
                                    } else {
                                        R.dimen.sushi_spacing_macro
                                    }
                                )
                        // Only the bottom padding changes. It is the FAB's measured height (0 with
                        // no FAB) plus the loose spacing when FabData is present, or the macro
                        // spacing when it is null. For example, a 120 px FAB with a 24 px spacing
                        // gives 144 px.
                        paddedView.setPadding(
                            paddedView.paddingLeft,
                            paddedView.paddingTop,
                            paddedView.paddingRight,
                            paddingBottom
                        )
                    }
                }
                // If the view model, its tooltip LiveData or its value is missing, run returns
                // before applyTooltip and no tooltip is shown. The padding has already been set by
                // then.
                fragment.binding?.fab?.applyTooltip(
                    tooltipText = (fragment.viewModel
                        ?.tooltipText
                        ?.getValue() as CharSequence?)
                        ?: return
                )
            }
        }
    }
}
