/*
 * Handles the continue tap on the budget screen. It first opens the billing screen for this
 * budget, then sends an analytics event carrying the same budget details.
 */
package com.application.services.partner.ads.screens.videoads.budget

import android.view.View
import com.application.services.partner.ads.screens.videoads.billing.VideoAdsBillingFragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import kotlin.jvm.internal.Lambda

class ContinueClickListener(val budgetFragment: VideoAdsBudgetFragment) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clicked: View) {
        // Every argument is read from the view model when the tap happens. The billing screen
        // therefore gets whichever subscription type code is selected at that moment.
        budgetFragment.showFragmentInActivity(
            VideoAdsBillingFragment.newInstance( // open billing fragment
                budgetId = budgetFragment.viewModel.budgetId,
                subscriptionTypeCode = budgetFragment.viewModel.stateHolder.stateFlow.value.selectedSubscriptionTypeCode,
                budgetType = budgetFragment.viewModel.budgetType,
                isBudgetCompleted = budgetFragment.viewModel.isCompleted,
                null
            )
        )

        // This is sent after the billing screen is requested. It repeats the selected code, budget
        // id and type passed to billing, together with the partner resource id.
        AnalyticsEvent(
            "impression_ads_budget_continue_tap",
            "subscription_ads_budget_screen",
            PartnerSettings.resId,
            budgetFragment.viewModel.stateHolder.stateFlow.value.selectedSubscriptionTypeCode,
            budgetFragment.viewModel.budgetId,
            budgetFragment.viewModel.budgetType
        ).send()
    }
}
