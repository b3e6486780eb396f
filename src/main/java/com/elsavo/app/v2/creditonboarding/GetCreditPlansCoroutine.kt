/*
 * Loads the credit plans and turns each one into a plan item widget that carries its position and
 * a reference back to this view model. On success, the widgets replace widgetConfigs and are
 * posted to planWidgetsLiveData. When data is missing, the repository error goes to errorEvent
 * instead.
 */
package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpselectcreditplans.HPSelectCreditPlanItemWidgetConfig

suspend fun CreditOnboardViewModel.getCreditPlansCoroutine()
{
    repository.getCreditPlans().apply {
        data?.let { plansPojo ->
            val plans = plansPojo.response?.creditPlans?:arrayListOf()
            val widgets = arrayListOf<HPWidgetConfig>()
            plans.forEachIndexed { index, plan ->
                // a single plan is shown pre-selected
                val widgetConfig = HPSelectCreditPlanItemWidgetConfig(plan, plan.isSelected, plans.size == 1)
                widgetConfig.index = index
                widgetConfig.viewModel = this@getCreditPlansCoroutine
                widgets.add(widgetConfig)
            }

            // When there is exactly one plan, it counts as chosen without any check action.
            if(plans.size == 1)
            {
                interactor.selectedPlan = plans[0]
            }

            widgetConfigs.apply {
                clear()
                addAll(widgets)
            }

            planWidgetsLiveData.value = widgets
        }?:run{
            errorEvent.value = error
        }
    }

}
