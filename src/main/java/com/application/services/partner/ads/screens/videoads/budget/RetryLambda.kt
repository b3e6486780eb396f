/*
 * Reloads the budget screen's data through the fragment whenever a retry is requested.
 */
package com.application.services.partner.ads.screens.videoads.budget

import kotlin.jvm.internal.Lambda

class RetryLambda(val budgetFragment: VideoAdsBudgetFragment) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(value: Int) { budgetFragment.loadBudgetData() }
}
