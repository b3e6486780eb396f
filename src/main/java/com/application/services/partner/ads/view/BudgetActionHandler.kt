/*
 * Routes a callback to the fragment's view model by budget mode, re-applying the current amount
 * through the update call that fits NORMAL, ADD_ON or EDIT; ADD_ON also passes the current step,
 * defaulting to 0.
 */
package com.application.services.partner.ads.view

import com.application.services.partner.ads.viewmodels.AdsCreateBudgetVM.AdBudgetMode

class BudgetActionHandler(private val fragment: AdsCreateBudgetFragment) : Function1<Int, Unit?> {
    override fun invoke(value: Int): Unit? {
        // The Int argument is never read; a null view model or mode falls to else and returns
        // Unit.
        return when (fragment.viewModel?.budgetMode) {
            AdBudgetMode.NORMAL -> {
                fragment.viewModel?.updateAmount(fragment.viewModel?.amount?.toInt())
            }

            AdBudgetMode.ADD_ON -> {
                fragment.viewModel?.updateStep(fragment.viewModel?.step ?: 0,
                    fragment.viewModel?.amount?.toInt())
            }

            AdBudgetMode.EDIT -> {
                fragment.viewModel?.setAmount(fragment.viewModel?.amount?.toInt())
            }

            else -> Unit
        }
    }
}
