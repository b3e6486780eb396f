/*
 * Keeps the scheduled-items listing screen's state as observable events and builds its repository
 * and interactor on viewModelScope. Body clicks go either to an in-screen CTA event or to a
 * generic redirection. Postback params restored from saved state are placed on the interactor,
 * where the loader reads them on the next fetch.
 */
package com.elsavo.app.v2.orderscheduling.itemlisting

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.beans.ListingEmptyState
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig

class ScheduledItemsListingViewModel(app: Application) :
    BaseHPVM<ScheduledItemsRepository, ItemsListingInteractor>(app) {

    val widgetConfigs = SingleLiveEvent<List<HPWidgetConfig>>()
    val emptyState = SingleLiveEvent<ListingEmptyState>()
    val toolbarData = SingleLiveEvent<OrderSchedulingToolbarData>()
    val ctaActionEvent = SingleLiveEvent<CTAAction>()

    /* The loader and the error under the names the listing loader uses. */
    val loading: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    val error: SingleLiveEvent<HPError>
        get() = errorEvent

    init {
        // Both receive viewModelScope, the scope that is cancelled when this view model is
        // cleared.
        repository = ScheduledItemsRepository(scope = viewModelScope)
        interactor = ItemsListingInteractor(scope = viewModelScope)
    }

    override fun onEvent(data: Any?, eventName: String?) {
        when (eventName) {
            "BODY_CLICK" -> handleCtaAction(data as? CTAAction)
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // A null bundle or a missing key leaves postbackParams null, so the next fetch sends no
        // postbackParams entry.
        interactor.postbackParams = savedInstanceState?.getString("PostbackParams")
    }

    /** Loads the listing (see ResumeListingLoader). */
    suspend fun loadItemsListing() = ResumeListingLoader(this).load()

    fun handleCtaAction(action: CTAAction?) {
        when {
            // Order-scheduling actions stay on this screen through ctaActionEvent. Any other
            // action that has a type becomes a redirection request with its data serialised to
            // JSON. A null action or a null type does nothing.
            action?.actionType == "ORDER_SCHEDULING" -> ctaActionEvent.setValue(action)

            action != null && action.actionType != null -> redirectionEvent.value = RedirectionController.RedirectionRequest(action.actionType, JsonUtils.toJsonString(action.actionData))
        }
    }
}
