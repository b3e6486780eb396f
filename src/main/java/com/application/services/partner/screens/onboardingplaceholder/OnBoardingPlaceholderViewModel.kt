/*
 * Holds onboarding screen state: getOnBoardingDetailsCoroutine uses repo and curator to fill
 * detailsLiveData, and the view model also serves as the list's item-action listener. Button taps
 * push a non-blank deeplink to toastMessageEvents and send an analytics event carrying the button
 * text.
 */
package com.application.services.partner.screens.onboardingplaceholder

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.onboardingplaceholder.data.OnBoardingPlaceholderRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Job

class OnBoardingPlaceholderViewModel(
    val repo: OnBoardingPlaceholderRepo,
    val curator: SnippetCurator
) : BaseViewModel(), ItemActionListener {

    var loadJob: Job? = null

    val detailsLiveData: MutableLiveData<Resource<List<ListItem>>> = MutableLiveData()
    /**
     * Refers to the same instance as detailsLiveData, so observers of either one receive identical
     * updates.
     */
    val details : MutableLiveData<Resource<List<ListItem>>> = detailsLiveData

    override fun onItemChanged(item: ListItem?, position: Int, tag: String?) {
        //do nothing
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if(item is ButtonData){
            // A null, empty or whitespace-only deeplink becomes null, so no toast event is emitted
            // for it, but the analytics event below is still sent.
            val deeplink = item.deeplink.takeIf { it.isNullOrBlank().not() }
            deeplink?.let { toastMessageEvents.setValue(it) }
            AnalyticsEvent("onboarding_placeholder_action_tap",
                arrayOf("source_onboarding_placeholder", PartnerSettings.resId, PartnerSettings.userId, item.text.toString())
            ).send()
        }
    }
}
