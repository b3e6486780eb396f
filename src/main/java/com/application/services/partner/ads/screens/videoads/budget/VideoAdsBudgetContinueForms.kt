package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.ads.screens.videoads.billing.VideoAdsBillingFragment
import com.application.services.partner.analytics.AnalyticsEvent

/*
 * The budget screen's values under the names its continue button reads (the screen fills them
 * from its arguments under other names: see VideoAdsBudgetFragment.onStubViewCreated).
 */

/** The product the budget is for ("arg_product_id", kept as selectedAdId). */
internal val VideoAdsBudgetViewModel.budgetId: String?
    get() = selectedAdId

/** The flow the budget is chosen in ("flow_type", kept as selectedBudgetId). */
internal val VideoAdsBudgetViewModel.budgetType: String?
    get() = selectedBudgetId

/** Whether the payment goes through the gateway ("use_gateway", kept as isMuted). */
internal val VideoAdsBudgetViewModel.isCompleted: Boolean
    get() = isMuted

/** What holds the screen's state (the view model itself, with its stateFlow). */
internal val VideoAdsBudgetViewModel.stateHolder: VideoAdsBudgetViewModel
    get() = this

/**
 * The billing step of the budget chosen on the budget screen, under the budget screen's names:
 * [budgetId] is the product, [subscriptionTypeCode] the chosen card, [budgetType] the flow,
 * [isBudgetCompleted] the gateway flag (the arguments the billing screen reads).
 */
internal fun VideoAdsBillingFragment.Companion.newInstance(
    budgetId: String?,
    subscriptionTypeCode: String?,
    budgetType: String?,
    isBudgetCompleted: Boolean,
    selectedDurationId: Int?,
): VideoAdsBillingFragment = newInstance(budgetId, subscriptionTypeCode, budgetType, isBudgetCompleted, selectedDurationId)

/**
 * The event [eventName] with the values [eventProps] (each sent as its text); [isSpmV2] marks it as
 * one of the analytics reports (the budget screen's impression).
 */
internal fun AnalyticsEvent(
    eventName: String,
    eventProps: Array<out Any?>,
    isSpmV2: Boolean,
): AnalyticsEvent = AnalyticsEvent(
    eventName = eventName,
    tags = eventProps.map { it?.toString() }.toTypedArray(),
    reportsAnalytics = isSpmV2,
)
