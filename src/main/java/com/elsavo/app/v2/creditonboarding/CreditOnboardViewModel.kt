/*
 * Holds the credit onboarding flow's screen state as one-shot events plus one live plan list,
 * which the onboarding screens observe. Its init gives it an HPCreditOnboardingRepository built on
 * viewModelScope and a fresh HPCreditOnboardInteractor. Extension coroutines in this package call
 * the repository and post into these events. handleWidgetAction answers plan taps by storing the
 * chosen plan in the interactor, flagging only its widget as selected in widgetConfigs, and
 * posting the list again.
 */
package com.elsavo.app.v2.creditonboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditOnboardOTPPOJO
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.SuccessModalPopUp
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpselectcreditplans.HPSelectCreditPlanItemWidgetConfig
import androidx.lifecycle.viewModelScope

class CreditOnboardViewModel(app: Application) : BaseHPVM<HPCreditOnboardingRepository,HPCreditOnboardInteractor>(app)
{
    //region onboard page live data events
    val onboardEvent = SingleLiveEvent<CreditOnboardPOJO>()

    val dataEvent = SingleLiveEvent<Any>()

    val loadingEvent = SingleLiveEvent<Boolean>()

    val finishEvent = SingleLiveEvent<Boolean>()

    /**
     * Unlike the SingleLiveEvent fields, this MutableLiveData keeps its last list, so a newly
     * attached observer still receives the current plans.
     */
    val planWidgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    val planCheckedEvent = SingleLiveEvent<Boolean>()

    /** The plans page was confirmed (its continue button): the terms page follows. */
    val isShowProgressLD = SingleLiveEvent<Boolean>()
    //endregion

    //region credit otp page live data
    val otpEvent = SingleLiveEvent<CreditOnboardOTPPOJO>()

    val successModalEvent = SingleLiveEvent<SuccessModalPopUp>()

    val otpErrorEvent = SingleLiveEvent<String>()
    //endregion

    init
    {
        repository = HPCreditOnboardingRepository(viewModelScope)
        interactor = HPCreditOnboardInteractor()
    }

    /**
     * getCreditPlansCoroutine replaces this list's contents, and handleWidgetAction changes
     * isSelected on its items in place.
     */
    val widgetConfigs = arrayListOf<HPWidgetConfig>()

    override fun handleWidgetAction(actionData: Any?, actionType: String?) {
        when(actionType) {
            "action_plan_check" -> {
                // For this action, actionData must be an HPSelectCreditPlanItemWidgetConfig,
                // because the cast throws on any other type.
                with(actionData as HPSelectCreditPlanItemWidgetConfig) {
                    interactor.selectedPlan = creditPlan
                    planCheckedEvent.value = true
                    interactor.run{
                        // mark only the widget of the chosen plan as selected
                        widgetConfigs.forEach { widgetConfig ->
                            (widgetConfig as? HPSelectCreditPlanItemWidgetConfig)?.apply {
                                // Example: with widgets for plan ids 1, 2 and 3 and plan 2 tapped,
                                // only widget 2 ends up true. Two null ids also compare equal.
                                isSelected = this.creditPlan?.planId == this@with.creditPlan?.planId
                            }
                        }
                    }
                    // The list is posted again so that observers redraw the new selection states.
                    planWidgetsLiveData.value = widgetConfigs.extractWidgetConfigs()
                }
            }


        }
    }



}
