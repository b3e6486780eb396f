package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.application.services.partner.utils.NoConnectivityException
import com.zomato.commons.common.Event
import kotlinx.coroutines.launch

/**
 * Shared by the two pages of the turn-off flow (reason, then return time). The toggle itself is
 * sent by the host sheet, which posts its outcome here: a failed toggle on [toggleStatus], a done
 * one on [toggleEvent], each handled once.
 */
class TurnOffOutletViewModel(
    val repo: ResStatusToggleBottomSheetRepo,
    val outletAutoTurnOnUseCase: OutletAutoTurnOnUseCase
) : BaseViewModel() {

    val toggleStatus = MutableLiveData<Event<ResStatusToggleResponse>>()

    val toggleEvent = MutableLiveData<Event<ResStatusToggleResponse>>()

    /** True while a toggle request is in flight; the scheduled-off warning screen shows its loader from it. */
    val loadingState = MutableLiveData(false)

    /**
     * The pages' config (offline reasons, return-time options, headers, strip banner): loading, then
     * the server's answer. Both pages share it, so the return-time page gets it without a new load.
     */
    val offlineReasons = MutableLiveData<Resource<RestaurantOff>>()

    /** The pages' no-content state when the config fails: 1 without internet, 2 otherwise; null while it loads or once loaded. */
    val noContentState = MutableLiveData<Int?>()

    /** Loads the pages' config (the offline reasons). */
    fun fetchOfflineReasons() {
        noContentState.value = null
        offlineReasons.value = Resource.loading()
        viewModelScope.launch {
            repo.fetchOfflineReasons()
                .onSuccess { offlineReasons.value = Resource.success(it) }
                .onFailure {
                    offlineReasons.value = Resource.error(it.message, null, it)
                    noContentState.value = if (it is NoConnectivityException) 1 else 2
                }
        }
    }

    /** Loads the config again (the no-content view's retry). */
    fun retry() = fetchOfflineReasons()
}
